package com.valmeto.common.workflow.binding.utils;

import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.seed.variable.WorkflowSystemVariableSeed;

public class TokenizedTaskInputUtils {

	private TokenizedTaskInputUtils(){
	}

	/**
	 *
	 * Creates a tokenized task input using parameter
	 * @param parameter
	 * @return the tokenized task input
	 */
	public static TokenizedTaskInput createTokenizedTaskInput(Parameter parameter){
		String name = parameter.getName();
		return createTokenizedTaskInput(name, BindingTokenizerUtils.getTokenHandler(Parameter.ICLASS).generateWrappedToken(name), VariableParameterConversionUtils.convertParameterTypeToWorkflowType(parameter.getType()));
	}

	/**
	 *
	 * Creates a tokenized task input using user defined variable
	 * @param variable
	 * @return the tokenized task input
	 */
	public static TokenizedTaskInput createTokenizedTaskInput(UserVariable variable){
		String name = variable.getName();
		return createTokenizedTaskInput(name, BindingTokenizerUtils.getTokenHandler(Variable.ICLASS).generateWrappedToken(name), variable.getType());
	}

	/**
	 *
	 * Creates a tokenized task input using predefined Variable
	 * @param variable
	 * @return the tokenized task input
	 */
	public static TokenizedTaskInput createTokenizedTaskInput(PredefinedVariable variable){
		String name = variable.getName();
		return createTokenizedTaskInput(name, BindingTokenizerUtils.getTokenHandler(Variable.ICLASS).generateWrappedToken(WorkflowSystemVariableSeed.getNamespace().getPrefix()+"."+name), variable.getType());
	}


	/**
	 *
	 * Creates a tokenized task input
	 * @param name
	 * @param token
	 * @param type
	 * @return the tokenized task input
	 */
	public static TokenizedTaskInput createTokenizedTaskInput(String name, String token, Type type){
		TokenizedTaskInput taskInput=(TokenizedTaskInput) TokenizedTaskInput.ICLASS.create();
		taskInput.setName(name);
		taskInput.setToken(token);
		taskInput.setType(type);
		return taskInput;
	}

}
