package com.valmeto.metadata.common.binding;

/**
 * Abstract Value's are the abstraction for the source/value component of a
 * Binding. Certain types of values require additional objects or metadata
 * in order to be resolved. Those can be provided as additional properties
 * of this class.
 */
public interface AbstractValue {

	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getAbstractValueIClass();

}
