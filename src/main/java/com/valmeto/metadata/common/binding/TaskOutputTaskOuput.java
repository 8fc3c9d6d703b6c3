package com.valmeto.metadata.common.binding;

import com.valmeto.metadata.common.binding.impl.TaskOutputTaskOuputImpl;

/**
 * Represents task outputs that are forwarded as inputs of a nested task. An example for such a complex
 * task type would be a while activity that contains a sub workflow with a task that contains a custom activity.
 */
public interface TaskOutputTaskOuput extends TaskOutput {

	class Properties extends TaskOutput.Properties{
		/**
		 * The property field starts out null until the static block calls initIProperties.
		 */
		public static com.valmeto.imf.icore.IProperty TASK_OUTPUT = null;
		static{
			TaskOutputTaskOuputImpl.initIProperties();
		}
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getTaskOutputTaskOuputIClass();
	
	TaskOutput getTaskOutput();
	void setTaskOutput(TaskOutput _taskOutput);

}// TaskOutputTaskOuput
