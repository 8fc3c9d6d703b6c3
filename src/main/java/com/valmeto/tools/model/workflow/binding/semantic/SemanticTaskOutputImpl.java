package com.valmeto.tools.model.workflow.binding.semantic;

/**
 * The task output that has semantic behavior enabling late binding and generic run-time context access
 *
 */
public class SemanticTaskOutputImpl extends AbstractSemanticTaskOutputImpl implements SemanticTaskOutput
{

	/**
	 * The base output drives itself, so the adaptee is returned rather than null.
	 */
	@Override
	public Object getTaskOutputDriver()
	{
		return getAdaptee();
	}

}
