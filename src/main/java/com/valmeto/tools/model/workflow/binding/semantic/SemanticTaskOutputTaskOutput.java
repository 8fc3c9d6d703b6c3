package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;

/**
 * Workflow task output implementation that maps from task output 
 * The semantic version apples runtime context an late binding scenarios 
 *
 */
public interface SemanticTaskOutputTaskOutput extends TaskOutputTaskOuput
{
}
