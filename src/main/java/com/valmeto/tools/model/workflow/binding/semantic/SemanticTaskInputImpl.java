package com.valmeto.tools.model.workflow.binding.semantic;

/**
 * 
 * The workflow task input base semantic implementation
 * The struct instances are unbound 
 *
 */
public class SemanticTaskInputImpl extends AbstractSemanticTaskInputImpl implements SemanticTaskInput
{

	/**
	 * Unbound base inputs have no driver; subclasses return their source instead.
	 */
	@Override
	public Object getTaskInputDriver()
	{
		return null;
	}

}
