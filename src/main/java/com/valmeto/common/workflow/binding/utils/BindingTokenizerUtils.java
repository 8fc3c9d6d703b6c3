package com.valmeto.common.workflow.binding.utils;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.utils.IClassUtils;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.variable.Variable;

public class BindingTokenizerUtils {

	private static final String TOKEN_START = "${";
	private static final String TOKEN_END = "}";
	private static final char NAMESPACE_SEPARATOR = '.';

	/**
	 * Both handlers wrap names the same way; getTokenHandler tells them apart only by meta-class.
	 */
	private static final TokenHandler PARAMETER_TOKEN_HANDLER = new TokenHandler();
	private static final TokenHandler VARIABLE_TOKEN_HANDLER = new TokenHandler();

	private BindingTokenizerUtils(){}

	/**
	 * Wraps the names of one kind of referenced element into tokens.
	 */
	public static class TokenHandler {

		private TokenHandler(){}

		/**
		 * Wraps a token, e.g. <code>name</code> gives <code>${name}</code>
		 * @param unwrapped the bare token
		 * @return the wrapped token
		 */
		public String generateWrappedToken(String unwrapped){
			// A null argument gives "${null}", because Java string concatenation writes null that
			// way.
			return TOKEN_START + unwrapped + TOKEN_END;
		}
	}

	/**
	 *
	 * Gets the token handler for the specified meta-class
	 * @param cls Parameter, Variable or a subclass of either
	 * @return the token handler, or null for any other meta-class
	 */
	public static TokenHandler getTokenHandler(IClass cls){
		// Parameter is tested first, so a meta-class matching both gets the parameter handler;
		// callers must handle null for any other meta-class.
		if (IClassUtils.isSameOrAncestorMetaClass(cls, Parameter.ICLASS)){
			return PARAMETER_TOKEN_HANDLER;
		}
		if (IClassUtils.isSameOrAncestorMetaClass(cls, Variable.ICLASS)){
			return VARIABLE_TOKEN_HANDLER;
		}
		return null;
	}

	/**
	 *
	 * Removes the token wrapper, e.g. <code>${name}</code> gives <code>name</code>
	 * @param wrappedToken
	 * @return the unwrapped token, or the argument itself if it is not wrapped
	 */
	public static String unwrapToken(String wrappedToken){
		// Any string that passes both checks is at least three characters long, so the substring
		// bounds are never reversed; "${}" gives "".
		if (wrappedToken.startsWith(TOKEN_START) && wrappedToken.endsWith(TOKEN_END)){
			return wrappedToken.substring(TOKEN_START.length(), wrappedToken.length() - TOKEN_END.length());
		}
		return wrappedToken;
	}

	/**
	 *
	 * Gets the name in an unwrapped token, dropping a namespace prefix, e.g. <code>sys.StartTime</code> gives <code>StartTime</code>
	 * @param unwrappedToken
	 * @return the name without namespace
	 */
	public static String getTokenName(String unwrappedToken){
		// Only the first separator counts: "a.b.c" gives "b.c", ".x" gives "x" and "x." gives "".
		int separator = unwrappedToken.indexOf(NAMESPACE_SEPARATOR);
		return separator < 0 ? unwrappedToken : unwrappedToken.substring(separator + 1);
	}

	/**
	 *
	 * Gets the expression text for a parameter reference
	 * @param parameterName
	 * @return the wrapped parameter token
	 */
	public static String getParameterExpressionText(String parameterName){
		return PARAMETER_TOKEN_HANDLER.generateWrappedToken(parameterName);
	}

	/**
	 *
	 * Gets the expression text for a variable reference
	 * @param variableName
	 * @return the wrapped variable token
	 */
	public static String getVariableExpressionText(String variableName){
		return VARIABLE_TOKEN_HANDLER.generateWrappedToken(variableName);
	}

}
