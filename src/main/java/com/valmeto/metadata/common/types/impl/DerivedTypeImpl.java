/*
 * Creates derived-type objects: TypeImpl's constructor runs first, and this constructor then
 * replaces its IClass with the derived-type IClass.
 */
package com.valmeto.metadata.common.types.impl;

import com.valmeto.metadata.common.types.DerivedType;
import com.valmeto.metadata.common.types.TypesIPackage;

/**
 * Concrete derived type; it adds no properties.
 */
public class DerivedTypeImpl extends TypeImpl implements DerivedType {

	public DerivedTypeImpl() {
		super();
		assert iObjInfo != null;
		iSetIClass(TypesIPackage.I_INSTANCE.getDerivedTypeIClass());
	}
}
