package com.valmeto.metadata.seed.variable;

import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.variable.BooleanVariableValue;
import com.valmeto.metadata.common.variable.DateVariableValue;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.StringVariableValue;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.variable.VariableValue;

import java.util.Date;

/**
 * Default values for the seeded variable types.
 */
public final class SystemVariableDefaultValues {

	private SystemVariableDefaultValues() {
	}

	/**
	 * Returns a new default value for one of the VariableTypeSeed types: false, 0, the epoch date
	 * or the empty string; null for any other type. A new object is made on every call because a
	 * value is contained by its owner, so a shared one would be moved away from the last owner.
	 */
	public static VariableValue getDefaultVariableValue(Type type) {
		// Types are compared by identity. Only the VariableTypeSeed instances match; another Type
		// with the same name, or null, gets null.
		if (type == VariableTypeSeed.booleanDT) {
			BooleanVariableValue value = VariableIFactory.I_INSTANCE.createBooleanVariableValue();
			value.setBoolValue(false);
			return value;
		}
		if (type == VariableTypeSeed.integerDT) {
			IntegerVariableValue value = VariableIFactory.I_INSTANCE.createIntegerVariableValue();
			value.setIntValue(0);
			return value;
		}
		if (type == VariableTypeSeed.dateDT) {
			DateVariableValue value = VariableIFactory.I_INSTANCE.createDateVariableValue();
			// The model gives dateValue no default, so one is set here: 0 ms after the epoch. A
			// new Date is made each call because Date is mutable.
			value.setDateValue(new Date(0));
			return value;
		}
		if (type == VariableTypeSeed.stringDT) {
			StringVariableValue value = VariableIFactory.I_INSTANCE.createStringVariableValue();
			value.setStringValue("");
			return value;
		}
		// Callers must handle null for any type that is not one of the four seeds.
		return null;
	}
}
