package com.valmeto.metadata.common.types;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.types.impl.TypesIPackageImpl;

/**
 * The Interface TypesIPackage.
 * <br>
 * Contains the Metapackage information.
 * <br>
 */
public interface TypesIPackage extends IPackage {
	
    static final String I_NAME              = "types";
    static final String I_COMMENT           = "";
    static final String I_NS_PREFIX         = "com.valmeto.metadata.common";
    /**
     * This equals I_NS_PREFIX, then ".", then I_NAME.
     */
    static final String I_QUALIFIED_NAME    = "com.valmeto.metadata.common.types";

	/**
	 * Package metadata is built once through TypesIPackageImpl.init; every ICLASS constant in
	 * this package reads from it.
	 */
	static final TypesIPackage I_INSTANCE = TypesIPackageImpl.init();
	
	/**
	 * Each getter backs the ICLASS constant of the interface with the same name.
	 */
	IClass getNamedElementIClass();
	IClass getTypedElementIClass();
	IClass getTypeIClass();
	IClass getDerivedTypeIClass();

}
