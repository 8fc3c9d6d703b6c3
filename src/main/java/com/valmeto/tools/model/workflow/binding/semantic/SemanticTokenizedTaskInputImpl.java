package com.valmeto.tools.model.workflow.binding.semantic;

/**
 * The tokenized task input implementation that has semantic behavior enabling late binding and generic run-time context access
 *
 */
public class SemanticTokenizedTaskInputImpl extends AbstractSemanticTokenizedTaskInputImpl implements SemanticTokenizedTaskInput
{
	/**
	 * The driver is the token string itself, so it is null when no token is set.
	 */
	@Override
	public Object getTaskInputDriver()
	{
		return getToken();
	}
}
