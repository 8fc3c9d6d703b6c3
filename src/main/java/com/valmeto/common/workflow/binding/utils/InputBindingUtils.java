package com.valmeto.common.workflow.binding.utils;

import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.variable.BooleanVariableValue;
import com.valmeto.metadata.common.variable.DateVariableValue;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.StringVariableValue;
import com.valmeto.metadata.common.variable.VariableValue;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;

import java.util.Collections;
import java.util.List;

public class InputBindingUtils {
	
	private InputBindingUtils(){}

	/**
	 * 
	 * Gets the empty collection of bindings
	 * @return Empty list of inputbindings
	 */
	public static List<InputBinding> getEmptyCollectionOfBindings(){
		// The returned list is immutable, so callers must copy it before adding bindings.
		return Collections.emptyList();
	}
	
	/**
	 * 
	 * Creates a resolved input binding
	 * @param input
	 * @param unrolledValue
	 * @return input binding
	 */
	public static InputBinding createResolvedInputBinding(TaskInput input, VariableValue unrolledValue){
		return createInputBinding(input, rollupLiteralValue(unrolledValue));
		
	}
	
	/**
	 * 
	 * Creates an input binding
	 * @param input
	 * @param rolledValue
	 * @return an input binding
	 */
	public static InputBinding createInputBinding(TaskInput input, AbstractValue rolledValue){
		// The instance comes from the metadata IClass rather than a constructor, so the cast
		// relies on ICLASS creating an InputBinding.
		InputBinding binding=(InputBinding) InputBinding.ICLASS.create();
		binding.setInput(input);
		binding.setValue(rolledValue);
		return binding;
	}
	
	/**
	 * Creates an RollupLiteralValue in metadata which represents a value
	 * @param value
	 * @return the rollup literal value wrapping the specified value
	 */
	public static RollupLiteralValue rollupLiteralValue(VariableValue value){
		RollupLiteralValue toReturn=(RollupLiteralValue) RollupLiteralValue.ICLASS.create();
		toReturn.setValue(value);
		return toReturn;
	}
	
	/**
	 * Gets the type for the specified literal value which is a variable value
	 * @param value a variable value
	 * @return variable type, or null if the value type is not supported
	 */
	public static Type getLiteralValueType(VariableValue value){
		if (value instanceof BooleanVariableValue){
			return VariableTypeSeed.booleanDT;
		}
		if (value instanceof IntegerVariableValue){
			return VariableTypeSeed.integerDT;
		}
		if (value instanceof DateVariableValue){
			return VariableTypeSeed.dateDT;
		}
		if (value instanceof StringVariableValue){
			return VariableTypeSeed.stringDT;
		}
		return null;
			
	}
	
	/**
	 * 
	 * Validates whether the conversion from parameter to variable is valid for this input binding
	 * @param variableType
	 * @param parameter
	 * @return True if the conversion is valid, else false
	 */
	public static boolean isValidParameterToVariableTypeConversion(Type variableType, Parameter parameter){
		if (VariableParameterConversionUtils.convertParameterTypeToWorkflowType(parameter).equals(variableType)){
			return true;
		}
		return false;
	}
}
