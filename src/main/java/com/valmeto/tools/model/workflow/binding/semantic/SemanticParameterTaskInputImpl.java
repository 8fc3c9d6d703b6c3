package com.valmeto.tools.model.workflow.binding.semantic;

/**
 * The parameter task input implementation that has semantic behavior enabling late binding and generic run-time context access
 *
 */
public class SemanticParameterTaskInputImpl extends AbstractSemanticParameterTaskInputImpl implements SemanticParameterTaskInput
{

	/**
	 * The driver is the bound parameter, so it is null when none is set.
	 */
	@Override
	public Object getTaskInputDriver()
	{
		return getParameter();
	}

}
