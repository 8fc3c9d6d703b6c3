/*
 * Declares the boolean literal variable value: its IClass from the variable package, accessors for
 * the flag, and a Properties holder whose static block has BooleanVariableValueImpl fill in
 * BOOL_VALUE.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.variable.impl.BooleanVariableValueImpl;

/**
 * A boolean literal value.
 */
public interface BooleanVariableValue extends VariableValue {
	
	final IClass ICLASS = VariableIPackage.I_INSTANCE.getBooleanVariableValueIClass();
	
	public boolean isBoolValue();
	
	public void setBoolValue(boolean newBoolValue);
	
	public class Properties {
		public static IProperty BOOL_VALUE = null;
	
		static {
			BooleanVariableValueImpl.initIProperties();
		}
	}
}
