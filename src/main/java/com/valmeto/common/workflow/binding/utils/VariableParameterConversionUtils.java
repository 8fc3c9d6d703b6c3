package com.valmeto.common.workflow.binding.utils;

import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;

public class VariableParameterConversionUtils {
	
	private VariableParameterConversionUtils(){}
	
	/**
	 * Gets the corresponding workkflow type for the specified parameter
	 * @param parameter
	 * @return workflow type
	 */
	public static Type convertParameterTypeToWorkflowType(Parameter parameter){
		return convertParameterTypeToWorkflowType(parameter.getType());
		
	}
	
	/**
	 * 
	 * Converts the specified parameter "Type" to the corresponding workflow variable type.
	 * Every parameter type currently maps to the string type.
	 * @param type
	 * @return workflow variable type
	 */
	public static Type convertParameterTypeToWorkflowType(ParameterType type){
		
		return VariableTypeSeed.stringDT;
	}

}
