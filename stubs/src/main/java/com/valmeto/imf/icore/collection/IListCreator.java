/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.collection;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IReflectiveObject;

/** Makes the lists behind the generated collection properties. */
public final class IListCreator {
	private IListCreator() {
	}

	/** A containment list owned by owner under property; elementType is not checked here. */
	public static IMFAbstractList<?> createBaseList(Object owner, IProperty property, IClass elementType) {
		return new IMFAbstractList<Object>((IReflectiveObject) owner, property) {
		};
	}
}
