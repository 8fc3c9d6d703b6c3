/*
 * Pairs a task input with the value assigned to it; InputBindingUtils creates one through ICLASS
 * and sets both properties.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.metadata.common.binding.impl.InputBindingImpl;

/**
 * Value's assigned to inputs
 */
public interface InputBinding {

	class Properties{
		public static com.valmeto.imf.icore.IProperty INPUT = null;
		public static com.valmeto.imf.icore.IProperty VALUE = null;
		static{
			// Fills the null INPUT and VALUE handles when Properties is first loaded.
			InputBindingImpl.initIProperties();
		}
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getInputBindingIClass();
	
	TaskInput getInput();
	void setInput(TaskInput _input);

	AbstractValue getValue();
	void setValue(AbstractValue _value);

}// InputBinding
