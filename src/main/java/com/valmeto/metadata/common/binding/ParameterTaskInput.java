package com.valmeto.metadata.common.binding;

import com.valmeto.metadata.common.binding.impl.ParameterTaskInputImpl;

/**
 * Represents task inputs that via a parameter handle receives its data from the corresponding
 * parameter at runtime. An example for such a complex task type would be a custom activity
 * that makes use of a parameter to receive data at runtime.
 */
public interface ParameterTaskInput extends TaskInput {

	class Properties extends TaskInput.Properties{
		/**
		 * The property field starts out null until the static block calls initIProperties.
		 */
		public static com.valmeto.imf.icore.IProperty PARAMETER = null;
		static{
			ParameterTaskInputImpl.initIProperties();
		}
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getParameterTaskInputIClass();
	
	com.valmeto.metadata.common.parameter.Parameter getParameter();
	void setParameter(com.valmeto.metadata.common.parameter.Parameter _parameter);

}// ParameterTaskInput
