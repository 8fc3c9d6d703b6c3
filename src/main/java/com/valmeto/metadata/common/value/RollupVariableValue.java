/*
 * Declares a value that refers to a Variable, with its IClass taken from the value package
 * singleton. Properties.VARIABLE starts null, and loading the nested Properties class runs
 * RollupVariableValueImpl.initIProperties to set up the property mapping.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.value.impl.RollupVariableValueImpl;
import com.valmeto.metadata.common.variable.Variable;

public interface RollupVariableValue extends AbstractValue
{
    static final IClass ICLASS = ValueIPackage.I_INSTANCE.getRollupVariableValueIClass();

    // Attribute and Reference accessor declarations
    
    public	Variable	getVariable();
	public	void	setVariable(Variable variable);
	

    public static class Properties
    {
    	public static IProperty VARIABLE = null;
    	static
		{
			RollupVariableValueImpl.initIProperties();
		}
    }
}
