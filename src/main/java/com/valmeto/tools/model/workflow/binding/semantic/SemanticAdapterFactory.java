package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.imf.utils.IAdapterFactory;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskInputTaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.tools.model.common.impl.SemanticNamedElementImpl;

/**
 * Creates the semantic adapters of task inputs and outputs. It is listed in
 * META-INF/services, so the adapter lookup finds it through the service loader.
 **/
public class SemanticAdapterFactory implements IAdapterFactory
{

	/**
	 * Answers SemanticTaskInput requests for a TaskInput and SemanticTaskOutput requests for a
	 * TaskOutput with the most specific adapter for the object's class; null otherwise.
	 */
	@Override
	public Object getAdapter(Object adaptable, Class<?> adapterType)
	{
		SemanticNamedElementImpl adapter = null;
		
		// Both checks must hold. adapterType is compared by identity, so any other Class, even a
		// subtype or supertype, gets null.
		if (adapterType == SemanticTaskInput.class && adaptable instanceof TaskInput)
		{
			adapter = createTaskInputAdapter((TaskInput)adaptable);
		}
		else if (adapterType == SemanticTaskOutput.class && adaptable instanceof TaskOutput)
		{
			adapter = createTaskOutputAdapter((TaskOutput)adaptable);
		}
		
		if (adapter != null)
		{
			// Every returned adapter gets its adaptee here, so the create methods need not set it.
			adapter.setAdaptee(adaptable);
		}
		
		return adapter;
	}

	private static SemanticNamedElementImpl createTaskInputAdapter(TaskInput input)
	{
		// The first matching branch wins. A new subtype must be tested before any type it extends,
		// and an object matching two branches gets the earlier adapter.
		if (input instanceof TokenizedTaskInput)
		{
			return new SemanticTokenizedTaskInputImpl();
		}
		else if (input instanceof ParameterTaskInput)
		{
			return new SemanticParameterTaskInputImpl();
		}
		else if (input instanceof BoxedReceiverTaskInput)
		{
			return new SemanticBoxedReceiverTaskInputImpl();
		}
		else if (input instanceof TaskInputTaskInput)
		{
			return new SemanticTaskInputTaskInputImpl();
		}
		
		// Any other TaskInput gets the generic adapter, so this never returns null.
		return new SemanticTaskInputImpl();
	}

	private static SemanticNamedElementImpl createTaskOutputAdapter(TaskOutput output)
	{
		if (output instanceof TaskOutputTaskOuput)
		{
			return new SemanticTaskOutputTaskOutputImpl();
		}
		
		// Any TaskOutput other than TaskOutputTaskOuput gets the generic output adapter.
		return new SemanticTaskOutputImpl();
	}

}
