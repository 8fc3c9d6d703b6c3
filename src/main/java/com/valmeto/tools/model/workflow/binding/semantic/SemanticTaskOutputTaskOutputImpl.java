package com.valmeto.tools.model.workflow.binding.semantic;

/**
 * The task output output implementation that has semantic behavior enabling late binding and generic run-time context access
 *
 */
public class SemanticTaskOutputTaskOutputImpl extends AbstractSemanticTaskOutputTaskOutputImpl implements SemanticTaskOutputTaskOutput
{

	/**
	 * Overrides the base, returning the source task output instead of the adaptee.
	 */
	@Override
	public Object getTaskOutputDriver()
	{
		return getTaskOutput();
	}
}
