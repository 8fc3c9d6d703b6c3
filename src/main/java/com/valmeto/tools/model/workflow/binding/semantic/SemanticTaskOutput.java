package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.semantic.core.SemanticObject;

/**
 *
 * The semantic task output  
 * The semantic version apples runtime context an late binding scenarios
 *
 */
public interface SemanticTaskOutput extends SemanticObject
{
	
	/**
	 * Returns the object behind this output; it may be null.
	 */
	public Object getTaskOutputDriver();
	
}
