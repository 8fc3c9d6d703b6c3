/*
 * A variable type that only binds new instances to the predefined-variable IClass; all of its
 * behaviour is inherited from VariableImpl.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.VariableIPackage;

/**
 * A system-supplied variable; it adds no properties.
 */
public class PredefinedVariableImpl extends VariableImpl implements PredefinedVariable {

	public PredefinedVariableImpl() {
		super();
		assert iObjInfo != null;
		// Attaches the IClass once iObjInfo exists.
		iSetIClass(VariableIPackage.I_INSTANCE.getPredefinedVariableIClass());
	}
}
