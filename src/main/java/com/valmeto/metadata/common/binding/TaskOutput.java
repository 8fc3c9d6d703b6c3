/*
 * Base type for task outputs, typed through TypedElement; OutputBinding, RollupTaskOutputTarget
 * and the forwarding output subtypes refer to outputs through it.
 */
package com.valmeto.metadata.common.binding;

/**
 * Represents basic task outputs. 
 */
public interface TaskOutput extends com.valmeto.metadata.common.types.TypedElement {

	class Properties extends com.valmeto.metadata.common.types.TypedElement.Properties{
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getTaskOutputIClass();

}// TaskOutput
