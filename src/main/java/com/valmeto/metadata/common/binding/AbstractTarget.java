package com.valmeto.metadata.common.binding;

/**
 * Abstract Target's are the abstraction for the target component of a
 * Binding. Certain types of targets require additional objects or metadata
 * in order to be resolved. Those can be provided as additional properties
 * of this class.
 */
public interface AbstractTarget {

	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getAbstractTargetIClass();

}
