package com.valmeto.tools.model.workflow.binding.semantic;

import com.valmeto.semantic.core.SemanticObject;

/**
 *
 * The semantic workflow task input  
 * The semantic version apples runtime context an late binding scenarios 
 *
 */
public interface SemanticTaskInput extends SemanticObject
{
	
	
	/**
	 * Returns the object that supplies this input's value; it may be null.
	 */
	public Object getTaskInputDriver();
	
}
