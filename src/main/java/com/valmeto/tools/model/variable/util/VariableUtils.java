package com.valmeto.tools.model.variable.util;

import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.variable.VariableValue;
import com.valmeto.metadata.seed.variable.WorkflowSystemVariableSeed;

public class VariableUtils {

	/**
	 * Separator between prefix and name: ("StartTime", "sys") gives "sys.StartTime".
	 */
	private static final String NAMESPACE_SEPARATOR = ".";

	private VariableUtils(){}

	/**
	 *
	 * Tells whether the object is a variable, user defined or predefined
	 * @param object
	 * @return true for a Variable
	 */
	public static boolean isVariable(Object object){
		return object instanceof Variable;
	}

	/**
	 *
	 * Tells whether the object is a variable value
	 * @param object
	 * @return true for a VariableValue
	 */
	public static boolean isVariableValue(Object object){
		return object instanceof VariableValue;
	}

	/**
	 *
	 * Tells whether the object is a predefined variable
	 * @param object
	 * @return true for a PredefinedVariable
	 */
	public static boolean isPredefinedVariable(Object object){
		return object instanceof PredefinedVariable;
	}

	/**
	 *
	 * Gets the namespace of a predefined variable; all of them belong to the workflow system namespace
	 * @param variable
	 * @return the namespace prefix
	 */
	public static String getVariableNamespace(PredefinedVariable variable){
		// The argument is ignored, so every predefined variable, and null, gets the same prefix.
		return WorkflowSystemVariableSeed.getNamespace().getPrefix();
	}

	/**
	 *
	 * Prepends the namespace to a predefined variable's name, as in its token
	 * @param name
	 * @param namespace
	 * @return <code>namespace.name</code>
	 */
	public static String appendNameSpaceToPredefinedVariable(String name, String namespace){
		// The name comes first in the parameters but last in the result. There is no null check,
		// so a null namespace gives "null.name".
		return namespace + NAMESPACE_SEPARATOR + name;
	}

}
