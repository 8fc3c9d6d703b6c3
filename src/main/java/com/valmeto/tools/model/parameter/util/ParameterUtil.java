package com.valmeto.tools.model.parameter.util;

import com.valmeto.metadata.common.parameter.Parameter;

public class ParameterUtil {

	/**
	 * Private constructor: the class only has static helpers.
	 */
	private ParameterUtil(){}

	/**
	 *
	 * Tells whether the object is a parameter
	 * @param object
	 * @return true for a Parameter, false otherwise (null included)
	 */
	public static boolean isParameter(Object object){
		return object instanceof Parameter;
	}

}
