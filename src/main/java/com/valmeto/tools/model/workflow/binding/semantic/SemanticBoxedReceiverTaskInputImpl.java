package com.valmeto.tools.model.workflow.binding.semantic;

/**
 * The receiver task input implementation that has semantic behavior enabling late binding and generic run-time context access
 *
 */
public class SemanticBoxedReceiverTaskInputImpl extends AbstractSemanticBoxedReceiverTaskInputImpl implements SemanticBoxedReceiverTaskInput
{

	/**
	 * The driver is the boxed receiver object, so it is null when none is set.
	 */
	@Override
	public Object getTaskInputDriver()
	{
		return getBoxedReceiverObject();
	}

}
