package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.TaskInputTaskInput;

/**
 * Workflow task input implementation that maps from task input 
 * The semantic version apples runtime context an late binding scenarios 
 *
 */
public interface SemanticTaskInputTaskInput extends TaskInputTaskInput
{
}
