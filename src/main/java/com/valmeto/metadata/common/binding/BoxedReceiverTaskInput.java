package com.valmeto.metadata.common.binding;

import com.valmeto.metadata.common.binding.impl.BoxedReceiverTaskInputImpl;

/**
 * Represents task inputs that are part of a complex task type. An example for such a complex
 * task type would be a variable assignment task that is part of a workflow.
 */
public interface BoxedReceiverTaskInput extends TaskInput {

	class Properties extends TaskInput.Properties{
		/**
		 * The property field starts out null. The static block below calls initIProperties when
		 * Properties is first initialized.
		 */
		public static com.valmeto.imf.icore.IProperty BOXED_RECEIVER_OBJECT = null;
		static{
			BoxedReceiverTaskInputImpl.initIProperties();
		}
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getBoxedReceiverTaskInputIClass();
	
	com.valmeto.metadata.common.property.BoxedReceiverObject getBoxedReceiverObject();
	void setBoxedReceiverObject(com.valmeto.metadata.common.property.BoxedReceiverObject _boxedReceiverObject);

}// BoxedReceiverTaskInput
