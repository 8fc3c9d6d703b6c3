/*
 * Declares a value that refers to a Parameter, with its IClass taken from the value package
 * singleton. Properties.PARAMETER starts null, and loading the nested Properties class runs
 * RollupParameterValueImpl.initIProperties to set up the property mapping.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.value.impl.RollupParameterValueImpl;

public interface RollupParameterValue extends AbstractValue
{
    static final IClass ICLASS = ValueIPackage.I_INSTANCE.getRollupParameterValueIClass();

    // Attribute and Reference accessor declarations
    
    public	Parameter	getParameter();
	public	void	setParameter(Parameter parameter);
	

    public static class Properties
    {
    	public static IProperty PARAMETER = null;
    	static
		{
			RollupParameterValueImpl.initIProperties();
		}
    }
}
