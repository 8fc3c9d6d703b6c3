package com.valmeto.common.workflow.binding.utils;

import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableValue;
import com.valmeto.metadata.seed.variable.SystemVariableDefaultValues;

public class VariableUtils {
	
	private VariableUtils(){}
	
	/**
	 * 
	 * Creates a UserVariable with the specified name, type and initial Value
	 * @param name
	 * @param type
	 * @param initialValue
	 * @return the created user variable
	 */
	public static UserVariable createUserVariable(String name, Type type, VariableValue initialValue){
		UserVariable variable= (UserVariable) UserVariable.ICLASS.create();
		variable.setName(name);
		variable.setType(type);
		variable.setInitialValue(initialValue);
		return variable;
	}
	
	/**
	 * 
	 * Creates a UserVariable with the specified name and type, initialized to the default value of the type
	 * @param name
	 * @param type
	 * @return the created user variable
	 */
	public static UserVariable createUserVariable(String name, Type type){
		UserVariable variable= (UserVariable) UserVariable.ICLASS.create();
		variable.setName(name);
		variable.setType(type);
		variable.setInitialValue(SystemVariableDefaultValues.getDefaultVariableValue(type));
		return variable;
	}

}
