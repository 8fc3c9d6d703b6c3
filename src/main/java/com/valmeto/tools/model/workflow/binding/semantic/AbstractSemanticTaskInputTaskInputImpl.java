/*
 * Models a task input fed from another task input, passing getTaskInput and setTaskInput through
 * to the adaptee; the referenced TaskInput is stored there, not in this wrapper.
 */
package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskInputTaskInput;

/**
 * Default implementation for workflow task input from task input  
 **/
public class AbstractSemanticTaskInputTaskInputImpl extends SemanticTaskInputImpl implements TaskInputTaskInput
{

	/**
	 * Requires a TaskInputTaskInput adaptee, or the cast fails.
	 */
	@Override
	public TaskInputTaskInput getAdaptee()
	{
		return (TaskInputTaskInput)super.getAdaptee();
	}

	@Override
	public TaskInput getTaskInput()
	{
		return getAdaptee().getTaskInput();
	}

	@Override
	public void setTaskInput(TaskInput taskInput){
		getAdaptee().setTaskInput(taskInput);
	}

}
