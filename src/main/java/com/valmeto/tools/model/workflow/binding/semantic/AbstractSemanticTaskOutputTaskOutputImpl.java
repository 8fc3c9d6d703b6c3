/*
 * Models a task output fed from another task output, handing the referenced TaskOutput to the
 * adaptee.
 */
package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;

/**
 * Default implementation for workflow task output from task output  
 **/
public class AbstractSemanticTaskOutputTaskOutputImpl extends SemanticTaskOutputImpl implements TaskOutputTaskOuput
{

	/**
	 * The adaptee must implement TaskOutputTaskOuput, or this cast throws ClassCastException.
	 */
	@Override
	public TaskOutputTaskOuput getAdaptee()
	{
		return (TaskOutputTaskOuput)super.getAdaptee();
	}

	/**
	 * Also serves as the output driver returned by the SemanticTaskOutputTaskOutputImpl subclass.
	 */
	@Override
	public TaskOutput getTaskOutput()
	{
		return getAdaptee().getTaskOutput();
	}

	@Override
	public void setTaskOutput(TaskOutput taskOutput){
		getAdaptee().setTaskOutput(taskOutput);
	}

}
