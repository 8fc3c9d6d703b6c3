/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.internal.IDatatypeInternal;

/** The core datatypes that properties are typed with. */
public final class ICoreDatatypes {
	public static final IDatatype I_BOOLEAN = new CoreDatatype(0, "boolean");
	public static final IDatatype I_INTEGER = new CoreDatatype(1, "integer");
	public static final IDatatype I_STRING = new CoreDatatype(2, "string");
	public static final IDatatype I_DATE = new CoreDatatype(3, "date");

	private ICoreDatatypes() {
	}

	private static final class CoreDatatype implements IDatatype, IDatatypeInternal {
		private final int typeId;
		private final String name;

		CoreDatatype(int typeId, String name) {
			this.typeId = typeId;
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public int getTypeId() {
			return typeId;
		}
	}
}
