package com.valmeto.metadata.common.binding;

/**
 * Represents task outputs that are part of a complex task type. An example for such a complex
 * task type would be a variable assignment task that is part of a workflow.
 */
public interface BaseTaskOutput extends TaskOutput {

	class Properties extends TaskOutput.Properties{
		
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getBaseTaskOutputIClass();

}// BaseTaskOutput
