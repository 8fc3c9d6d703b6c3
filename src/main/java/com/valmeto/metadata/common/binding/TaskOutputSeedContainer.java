/*
 * Holds a list of base task outputs, exposed only through getOutputs and hasOutputs, with no
 * setter.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.metadata.common.binding.impl.TaskOutputSeedContainerImpl;

/**
 * Represents a container for base task outputs.
 */
public interface TaskOutputSeedContainer {

	class Properties{
		public static com.valmeto.imf.icore.IProperty OUTPUTS = null;
		static{
			// Sets the null OUTPUTS handle once, when Properties is first loaded.
			TaskOutputSeedContainerImpl.initIProperties();
		}
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getTaskOutputSeedContainerIClass();
	
	java.util.List<com.valmeto.metadata.common.binding.BaseTaskOutput> getOutputs();
	boolean hasOutputs();

}// TaskOutputSeedContainer
