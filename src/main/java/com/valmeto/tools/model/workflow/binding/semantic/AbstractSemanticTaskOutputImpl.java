/*
 * Root of the task output hierarchy, mirroring the input root: the declared type and the anonymous
 * derived type pass straight through to the adaptee, which must be a TaskOutput.
 */
package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.types.DerivedType;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.tools.model.common.impl.SemanticNamedElementImpl;

/**
 * Root implementation for workflow task outputs 
 **/
public class AbstractSemanticTaskOutputImpl extends SemanticNamedElementImpl implements TaskOutput
{

	/**
	 * Used by each accessor below; SemanticTaskOutputImpl also returns this adaptee as its output
	 * driver.
	 */
	@Override
	public TaskOutput getAdaptee()
	{
		return (TaskOutput)super.getAdaptee();
	}

	@Override
	public DerivedType getAnonymousType()
	{
		return getAdaptee().getAnonymousType();
	}

	@Override
	public Type getType()
	{
		return getAdaptee().getType();
	}

	@Override
	public void setAnonymousType(DerivedType anonymousType){
		getAdaptee().setAnonymousType(anonymousType);
	}

	@Override
	public void setType(Type type){
		getAdaptee().setType(type);
	}

}
