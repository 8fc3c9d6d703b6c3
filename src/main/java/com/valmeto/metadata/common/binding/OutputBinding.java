package com.valmeto.metadata.common.binding;

import com.valmeto.metadata.common.binding.impl.OutputBindingImpl;

/**
 * Binding's are the assignments of values to targets. The value can be any type of value resolvable at runtime. The target
 * can be a simple literal or the result of a calculation (e.g. a string concatenation, etc).
 */
public interface OutputBinding {

	class Properties{
		/**
		 * These property fields start out null until the static block calls initIProperties.
		 */
		public static com.valmeto.imf.icore.IProperty OUTPUT = null;
		public static com.valmeto.imf.icore.IProperty TARGET = null;
		static{
			OutputBindingImpl.initIProperties();
		}
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getOutputBindingIClass();
	
	TaskOutput getOutput();
	void setOutput(TaskOutput _output);

	/**
	 * The target receives the output. OutputBindingUtils sets it to a rollup variable target.
	 */
	AbstractTarget getTarget();
	void setTarget(AbstractTarget _target);

}// OutputBinding
