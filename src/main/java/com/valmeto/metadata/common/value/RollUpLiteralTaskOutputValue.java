/*
 * Declares the typed contract for a task output that carries one VariableValue, with its IClass
 * taken from the value package singleton. Properties.VALUE starts null; loading the nested
 * Properties class runs RollUpLiteralTaskOutputValueImpl.initIProperties, which fills it.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.value.impl.RollUpLiteralTaskOutputValueImpl;
import com.valmeto.metadata.common.variable.VariableValue;

public interface RollUpLiteralTaskOutputValue extends TaskOutput
{
    static final IClass ICLASS = ValueIPackage.I_INSTANCE.getRollUpLiteralTaskOutputValueIClass();

    // Attribute and Reference accessor declarations
    
    public	VariableValue	getValue();
	public	void	setValue(VariableValue value);
	

    public static class Properties extends TaskOutput.Properties
    {
    	public static IProperty VALUE = null;
    	static
		{
			RollUpLiteralTaskOutputValueImpl.initIProperties();
		}
    }
}
