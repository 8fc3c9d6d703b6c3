/*
 * Declares a value that holds a VariableValue, with its IClass taken from the value package
 * singleton. Properties.VALUE starts null, and loading the nested Properties class runs
 * RollupLiteralValueImpl.initIProperties to set up the property mapping.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.value.impl.RollupLiteralValueImpl;
import com.valmeto.metadata.common.variable.VariableValue;

public interface RollupLiteralValue extends AbstractValue
{
    static final IClass ICLASS = ValueIPackage.I_INSTANCE.getRollupLiteralValueIClass();

    // Attribute and Reference accessor declarations
    
    public	VariableValue	getValue();
	public	void	setValue(VariableValue value);
	

    public static class Properties
    {
    	public static IProperty VALUE = null;
    	static
		{
			RollupLiteralValueImpl.initIProperties();
		}
    }
}
