package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.TokenizedTaskInput;

/**
 * Workflow task input implementation that maps from tokenized parameter 
 * The semantic version apples runtime context an late binding scenarios 
 *
 */
public interface SemanticTokenizedTaskInput extends TokenizedTaskInput
{
}
