package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;

/**
 * A variable supplied by the workflow system; it adds no properties.
 */
public interface PredefinedVariable extends Variable {
	
	final IClass ICLASS = VariableIPackage.I_INSTANCE.getPredefinedVariableIClass();
	
	/**
	 * Declares nothing of its own, and the inherited static constants are reachable through this
	 * name as well.
	 */
	public class Properties extends Variable.Properties {
	}
}
