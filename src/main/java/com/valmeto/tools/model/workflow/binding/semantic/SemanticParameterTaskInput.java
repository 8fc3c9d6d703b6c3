package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.ParameterTaskInput;

/**
 * Workflow task input implementation with maps from parameter to the workflow task input.
 * The semantic version applies runtime context and late binding of behavior 
 *
 */
public interface SemanticParameterTaskInput extends ParameterTaskInput
{
}
