package com.valmeto.metadata.common.binding;

/**
 * Represents task inputs that are part of a complex task type. An example for such a complex
 * task type would be a variable assignment task that is part of a workflow.
 */
public interface TaskInput extends com.valmeto.metadata.common.types.TypedElement {
	
	/**
	 * It adds no properties beyond TypedElement, so the input's type comes from there.
	 */
	class Properties extends com.valmeto.metadata.common.types.TypedElement.Properties{
	}
	
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getTaskInputIClass();

} // TaskInput
