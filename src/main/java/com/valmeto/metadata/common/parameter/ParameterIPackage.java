/*
 * Describes the parameter metamodel package by name, prefix and qualified name, and exposes its
 * single Parameter IClass.
 */
package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.parameter.impl.ParameterIPackageImpl;

/**
 * The Interface ParameterIPackage.
 * <br>
 * Contains the Metapackage information.
 * <br>
 */
public interface ParameterIPackage extends IPackage {
	
    static final String I_NAME              = "parameter";
    static final String I_COMMENT           = "";
    static final String I_NS_PREFIX         = "com.valmeto.metadata.common";
    static final String I_QUALIFIED_NAME    = "com.valmeto.metadata.common.parameter";

	/**
	 * First access runs ParameterIPackageImpl.init(), which returns the package already registered
	 * under I_QUALIFIED_NAME or builds and registers one.
	 */
	static final ParameterIPackage I_INSTANCE = ParameterIPackageImpl.init();
	
	IClass getParameterIClass();

}
