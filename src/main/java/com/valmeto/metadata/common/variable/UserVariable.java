/*
 * Declares a user-defined variable whose initial value is a VariableValue. Its Properties extends
 * Variable.Properties and, when loaded, calls UserVariableImpl.initIProperties to fill
 * INITIAL_VALUE, which starts null.
 */
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.variable.impl.UserVariableImpl;

/**
 * A variable defined by the user; it contains its initial value.
 */
public interface UserVariable extends Variable {
	
	final IClass ICLASS = VariableIPackage.I_INSTANCE.getUserVariableIClass();
	
	public VariableValue getInitialValue();
	
	public void setInitialValue(VariableValue newInitialValue);
	
	public class Properties extends Variable.Properties {
		public static IProperty INITIAL_VALUE = null;
	
		static {
			UserVariableImpl.initIProperties();
		}
	}
}
