package com.valmeto.metadata.common.types;

import com.valmeto.imf.icore.IClass;

/**
 * A type derived from another type; it adds no properties.
 */
public interface DerivedType extends Type {
	
	final IClass ICLASS = TypesIPackage.I_INSTANCE.getDerivedTypeIClass();
	
	/**
	 * This class is empty, so DerivedType.Properties.NAME resolves to the constant in
	 * NamedElement.Properties.
	 */
	public class Properties extends Type.Properties {
	}
}
