/*
 * Gives parameter task inputs their Parameter accessors by passing both through to the adaptee,
 * which must implement ParameterTaskInput.
 */
package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;

/**
 * Default implementation for workflow parameter task input 
 **/
public class AbstractSemanticParameterTaskInputImpl extends SemanticTaskInputImpl implements ParameterTaskInput
{

	/**
	 * Narrows the inherited adaptee; a mismatched adaptee fails here with ClassCastException, and
	 * each accessor below inherits that failure.
	 */
	@Override
	public ParameterTaskInput getAdaptee()
	{
		return (ParameterTaskInput)super.getAdaptee();
	}

	@Override
	public Parameter getParameter()
	{
		return getAdaptee().getParameter();
	}

	@Override
	public void setParameter(Parameter parameter){
		getAdaptee().setParameter(parameter);
	}

}
