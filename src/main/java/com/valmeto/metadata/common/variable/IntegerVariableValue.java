/*
 * Declares the integer literal variable value with its IClass and int accessors. INT_VALUE starts
 * null and is left to IntegerVariableValueImpl.initIProperties, which the static block of
 * Properties calls.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.variable.impl.IntegerVariableValueImpl;

/**
 * An integer literal value.
 */
public interface IntegerVariableValue extends VariableValue {
	
	final IClass ICLASS = VariableIPackage.I_INSTANCE.getIntegerVariableValueIClass();
	
	public int getIntValue();
	
	public void setIntValue(int newIntValue);
	
	public class Properties {
		public static IProperty INT_VALUE = null;
	
		static {
			IntegerVariableValueImpl.initIProperties();
		}
	}
}
