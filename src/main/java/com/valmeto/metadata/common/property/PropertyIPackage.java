/*
 * Property metapackage: naming constants, a shared singleton, and lookups of the metadata class
 * for each boxed receiver type.
 */
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.property.impl.PropertyIPackageImpl;

/**
 * The Interface PropertyIPackage.
 * <br>
 * Contains the Metapackage information.
 * <br>
 */
public interface PropertyIPackage extends IPackage {
	
    /**
     * These are compile-time constants, so reading them neither initializes the interface nor
     * calls init below.
     */
    static final String I_NAME              = "property";
    static final String I_COMMENT           = "";
    static final String I_NS_PREFIX         = "com.valmeto.metadata.common";
    static final String I_QUALIFIED_NAME    = "com.valmeto.metadata.common.property";

	/**
	 * Built when this interface is first initialized; every ICLASS field in these files reads it.
	 */
	static final PropertyIPackage I_INSTANCE = PropertyIPackageImpl.init();
	
	IClass getBoxedReceiverObjectIClass();
	IClass getBooleanBoxedReceiverObjectIClass();
	IClass getIntegerBoxedReceiverObjectIClass();
	IClass getStringBoxedReceiverObjectIClass();

}
