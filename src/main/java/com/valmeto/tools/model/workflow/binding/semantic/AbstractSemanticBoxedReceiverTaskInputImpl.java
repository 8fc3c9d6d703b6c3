/*
 * Exposes a receiver-object task input by passing its getter and setter through to the wrapped
 * adaptee, so the boxed receiver object is held there; this class adds no fields of its own.
 */
package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.property.BoxedReceiverObject;

/**
 * Default implementation for workflow task input from receiver object
 *
 */
public class AbstractSemanticBoxedReceiverTaskInputImpl extends SemanticTaskInputImpl implements BoxedReceiverTaskInput
{

	/**
	 * The cast throws ClassCastException when the adaptee is not a BoxedReceiverTaskInput, and
	 * both accessors below go through it.
	 */
	@Override
	public BoxedReceiverTaskInput getAdaptee()
	{
		return (BoxedReceiverTaskInput)super.getAdaptee();
	}

	@Override
	public BoxedReceiverObject getBoxedReceiverObject()
	{
		return getAdaptee().getBoxedReceiverObject();
	}

	@Override
	public void setBoxedReceiverObject(BoxedReceiverObject boxedReceiverObject){
		getAdaptee().setBoxedReceiverObject(boxedReceiverObject);
	}

}
