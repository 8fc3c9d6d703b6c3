package com.valmeto.metadata.common.binding;

import com.valmeto.metadata.common.binding.impl.TaskInputTaskInputImpl;

/**
 * Represents task inputs that are forwarded as inputs of a nested task. An example for such a complex
 * task type would be a while activity that contains a sub workflow with a task that contains a custom activity.
 */
public interface TaskInputTaskInput extends TaskInput {

	class Properties extends TaskInput.Properties{
		/**
		 * The property field starts out null until the static block calls initIProperties.
		 */
		public static com.valmeto.imf.icore.IProperty TASK_INPUT = null;
		static{
			TaskInputTaskInputImpl.initIProperties();
		}
	}
	static final com.valmeto.imf.icore.IClass ICLASS = com.valmeto.metadata.common.binding.BindingIPackage.I_INSTANCE.getTaskInputTaskInputIClass();
	
	TaskInput getTaskInput();
	void setTaskInput(TaskInput _taskInput);

}// TaskInputTaskInput
