package com.valmeto.metadata.common.types.impl;

import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.types.TypesIPackage;

/**
 * Concrete named type; it adds no properties, so reflective access is handled by NamedElementImpl.
 */
public class TypeImpl extends NamedElementImpl implements Type {

	public TypeImpl() {
		super();
		assert iObjInfo != null;
		// This runs after super(); the DerivedTypeImpl constructor overwrites it again.
		iSetIClass(TypesIPackage.I_INSTANCE.getTypeIClass());
	}
}
