/*
 * Describes the binding metadata package: its names, one shared package instance, and an accessor
 * that returns the IClass of each binding type. Binding interfaces read their ICLASS constants
 * from I_INSTANCE through these accessors, so the instance must exist before any ICLASS is used.
 */
package com.valmeto.metadata.common.binding;

/**
 * This is the package interface for the Binding package.
 */
public interface BindingIPackage extends com.valmeto.imf.icore.IPackage {
	
	String I_NAME = "binding";
	String I_COMMENT = "";
	/**
	 * Joining this prefix, a dot and I_NAME gives I_QUALIFIED_NAME below.
	 */
	String I_NS_PREFIX = "com.valmeto.metadata.common";
	String I_QUALIFIED_NAME = "com.valmeto.metadata.common.binding";
	
	/**
	 * Built by init() when this interface is first initialized; ICLASS constants such as
	 * InputBinding.ICLASS read from it.
	 */
	BindingIPackage I_INSTANCE = com.valmeto.metadata.common.binding.impl.BindingIPackageImpl.init();
	
	// -----------------------------------------------
	// IClass Accessor methods:
	// -----------------------------------------------
	
	com.valmeto.imf.icore.IClass getAbstractTargetIClass();
	
	com.valmeto.imf.icore.IClass getAbstractValueIClass();
	
	com.valmeto.imf.icore.IClass getInputBindingIClass();
	
	com.valmeto.imf.icore.IClass getOutputBindingIClass();
	
    com.valmeto.imf.icore.IClass getTaskOutputSeedContainerIClass();
    
	com.valmeto.imf.icore.IClass getRollupTaskOutputTargetIClass();
	
	com.valmeto.imf.icore.IClass getRollupVariableTargetIClass();
	
	com.valmeto.imf.icore.IClass getTaskInputIClass();
	
	com.valmeto.imf.icore.IClass getTaskOutputIClass();
	
	com.valmeto.imf.icore.IClass getBaseTaskOutputIClass();
	
	com.valmeto.imf.icore.IClass getBoxedReceiverTaskInputIClass();
	
	com.valmeto.imf.icore.IClass getExpressionTaskInputIClass();
	
	com.valmeto.imf.icore.IClass getParameterTaskInputIClass();
	
	com.valmeto.imf.icore.IClass getTaskInputTaskInputIClass();
	
	com.valmeto.imf.icore.IClass getTaskOutputTaskOuputIClass();
	
	com.valmeto.imf.icore.IClass getTokenizedTaskInputIClass();
	
} // BindingIPackage
