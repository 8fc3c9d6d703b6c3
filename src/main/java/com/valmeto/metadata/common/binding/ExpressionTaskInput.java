package com.valmeto.metadata.common.binding;

import com.valmeto.metadata.common.binding.impl.ExpressionTaskInputImpl;

/**
 * Represents task inputs that are part of a complex task type. An example for such a complex
 * task type would be a variable assignment task that is part of a workflow.
 */
public interface ExpressionTaskInput extends TaskInput {

	class Properties extends TaskInput.Properties{
		/**
		 * The property field starts out null until the static block calls initIProperties.
		 */
		public static com.valmeto.imf.icore.IProperty OPERAND_NAME = null;
		static{
			ExpressionTaskInputImpl.initIProperties();
		}
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getExpressionTaskInputIClass();
	
	String getOperandName();
	void setOperandName(String _operandName);

}// ExpressionTaskInput
