/*
 * Root of the task input hierarchy: the declared type and the anonymous derived type are read and
 * written through the adaptee, which must be a TaskInput, with no copy kept in this class.
 */
package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.types.DerivedType;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.tools.model.common.impl.SemanticNamedElementImpl;

/**
 * Root implementation for workflow task input. 
 **/
public class AbstractSemanticTaskInputImpl extends SemanticNamedElementImpl implements TaskInput
{

	/**
	 * Each accessor below calls this, so an adaptee of the wrong type surfaces as
	 * ClassCastException on first use.
	 */
	@Override
	public TaskInput getAdaptee()
	{
		return (TaskInput)super.getAdaptee();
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
