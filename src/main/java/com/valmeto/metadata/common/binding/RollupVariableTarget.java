/*
 * A binding target naming a variable; OutputBindingUtils.createRollupVariableTarget makes one
 * through ICLASS and sets the variable, for use as an OutputBinding target.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.metadata.common.binding.impl.RollupVariableTargetImpl;
import com.valmeto.metadata.common.variable.Variable;

/**
 * A rollup target that represents a variable
 */
public interface RollupVariableTarget extends AbstractTarget {

	static class Properties{
		public static com.valmeto.imf.icore.IProperty VARIABLE = null;
		static{
			// Replaces the null VARIABLE handle when Properties first loads.
			RollupVariableTargetImpl.initIProperties();
		}
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getRollupVariableTargetIClass();
	
	Variable getVariable();
	void setVariable(Variable _variable);

}// RollupVariableTarget
