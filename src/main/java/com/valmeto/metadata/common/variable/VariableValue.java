package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;

/**
 * Base of the literal values a variable can hold; it has no properties of its own.
 */
public interface VariableValue {
	
	/**
	 * Each value subinterface declares its own ICLASS, which hides this one under that interface's
	 * name.
	 */
	final IClass ICLASS = VariableIPackage.I_INSTANCE.getVariableValueIClass();
	
}
