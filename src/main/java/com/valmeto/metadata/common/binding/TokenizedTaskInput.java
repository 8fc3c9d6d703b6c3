package com.valmeto.metadata.common.binding;

import com.valmeto.metadata.common.binding.impl.TokenizedTaskInputImpl;

/**
 * Represents task inputs that refer to inputs using a tokenized form (e.g. ${name}, etc). An example for such a complex
 * task type would be a workflow, where the referenced task port would be identified by the tokenized reference .
 */
public interface TokenizedTaskInput extends TaskInput {

	class Properties extends TaskInput.Properties{
		/**
		 * The property field starts out null until the static block calls initIProperties.
		 */
		public static com.valmeto.imf.icore.IProperty TOKEN = null;
		static{
			TokenizedTaskInputImpl.initIProperties();
		}
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getTokenizedTaskInputIClass();
	
	/**
	 * TokenizedTaskInputUtils sets this token to the wrapped form of the name, not the bare name.
	 */
	String getToken();
	void setToken(String _token);

}// TokenizedTaskInput
