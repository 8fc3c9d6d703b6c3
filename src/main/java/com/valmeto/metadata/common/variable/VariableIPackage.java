/*
 * Publishes the variable package's fixed naming constants and its one shared instance, which
 * VariableIPackageImpl.init() builds when this interface is first initialised. The eight accessors
 * return the IClass of each class in the package, and the ICLASS constants of the variable
 * interfaces are read from them. Touching any of those constants therefore first brings the
 * package into existence.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.variable.impl.VariableIPackageImpl;

/**
 * The Interface VariableIPackage.
 * <br>
 * Contains the Metapackage information.
 * <br>
 */
public interface VariableIPackage extends IPackage {
	
    static final String I_NAME              = "variable";
    static final String I_COMMENT           = "";
    static final String I_NS_PREFIX         = "com.valmeto.metadata.common";
    static final String I_QUALIFIED_NAME    = "com.valmeto.metadata.common.variable";

	static final VariableIPackage I_INSTANCE = VariableIPackageImpl.init();
	
	IClass getVariableIClass();
	IClass getUserVariableIClass();
	IClass getPredefinedVariableIClass();
	IClass getVariableValueIClass();
	IClass getBooleanVariableValueIClass();
	IClass getIntegerVariableValueIClass();
	IClass getStringVariableValueIClass();
	IClass getDateVariableValueIClass();

}
