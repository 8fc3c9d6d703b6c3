package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;

/**
 * Workflow task input implementation with maps from Java receiver object to the workflow task input.
 * The semantic version apples runtime context and late binding of behavior 
 *
 */
public interface SemanticBoxedReceiverTaskInput extends BoxedReceiverTaskInput
{

}
