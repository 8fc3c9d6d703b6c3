/*
 * A binding target that points at a task output, alongside RollupVariableTarget, which points at a
 * variable.
 */
package com.valmeto.metadata.common.binding;

import com.valmeto.metadata.common.binding.impl.RollupTaskOutputTargetImpl;

/**
 * A rollup target that represents a task output
 */
public interface RollupTaskOutputTarget extends AbstractTarget {

	static class Properties{
		public static com.valmeto.imf.icore.IProperty OUTPUT = null;
		static{
			// Sets OUTPUT, which is null until then, when Properties is first loaded.
			RollupTaskOutputTargetImpl.initIProperties();
		}
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getRollupTaskOutputTargetIClass();
	
	TaskOutput getOutput();
	void setOutput(TaskOutput _output);

}// RollupTaskOutputTarget
