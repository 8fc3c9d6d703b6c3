package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.variable.impl.DateVariableValueImpl;

/**
 * A date literal value; unlike the other values it is optional and starts out null.
 */
public interface DateVariableValue extends VariableValue {
	
	final IClass ICLASS = VariableIPackage.I_INSTANCE.getDateVariableValueIClass();
	
	public java.util.Date getDateValue();
	
	public void setDateValue(java.util.Date newDateValue);
	
	public class Properties {
		/**
		 * Set by DateVariableValueImpl.initIProperties in the static block, which runs right after
		 * this field is set to null.
		 */
		public static IProperty DATE_VALUE = null;
	
		static {
			DateVariableValueImpl.initIProperties();
		}
	}
}
