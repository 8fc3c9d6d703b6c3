/*
 * Declares the string literal variable value with its IClass and String accessors. STRING_VALUE
 * starts null and is left to StringVariableValueImpl.initIProperties, which the static block of
 * Properties calls.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.variable.impl.StringVariableValueImpl;

/**
 * A string literal value.
 */
public interface StringVariableValue extends VariableValue {
	
	final IClass ICLASS = VariableIPackage.I_INSTANCE.getStringVariableValueIClass();
	
	public String getStringValue();
	
	public void setStringValue(String newStringValue);
	
	public class Properties {
		public static IProperty STRING_VALUE = null;
	
		static {
			StringVariableValueImpl.initIProperties();
		}
	}
}
