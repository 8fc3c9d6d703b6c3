package com.valmeto.tools.model.workflow.binding.semantic;

/**
 * The task input input implementation that has semantic behavior enabling late binding and generic run-time context access
 *
 */
public class SemanticTaskInputTaskInputImpl extends AbstractSemanticTaskInputTaskInputImpl implements SemanticTaskInputTaskInput
{

	/**
	 * The driver is the upstream task input this input is taken from.
	 */
	@Override
	public Object getTaskInputDriver()
	{
		return getTaskInput();
	}
}
