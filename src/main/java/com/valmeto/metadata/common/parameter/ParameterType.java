package com.valmeto.metadata.common.parameter;

/**
 * The data type of a parameter.
 */
public enum ParameterType {
	/**
	 * First constant, ordinal 0; also the default for Parameter's type property.
	 */
	STRING,
	INTEGER
}
