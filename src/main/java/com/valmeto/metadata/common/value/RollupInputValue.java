/*
 * Declares a value that refers to a TaskInput, with its IClass taken from the value package
 * singleton. Properties.INPUT starts null, and loading the nested Properties class runs
 * RollupInputValueImpl.initIProperties.
 */
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.value.impl.RollupInputValueImpl;

public interface RollupInputValue extends AbstractValue
{
    static final IClass ICLASS = ValueIPackage.I_INSTANCE.getRollupInputValueIClass();

    // Attribute and Reference accessor declarations
    
    public	TaskInput	getInput();
	public	void	setInput(TaskInput input);
	

    public static class Properties
    {
    	public static IProperty INPUT = null;
    	static
		{
			RollupInputValueImpl.initIProperties();
		}
    }
}
