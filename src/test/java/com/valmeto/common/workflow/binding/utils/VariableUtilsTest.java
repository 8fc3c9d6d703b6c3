/*
 * Tests how parameter types map to workflow variable types, and how user variables are built with
 * a given initial value or with a default value for their type. The conversion yields the string
 * data type for both STRING and INTEGER parameters. When no value is given, createUserVariable
 * picks a default from the type: false, 0, the epoch date or an empty string, null for an
 * unrecognised type, and a new value object on each call.
 */
package com.valmeto.common.workflow.binding.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.types.TypesIFactory;
import com.valmeto.metadata.common.variable.BooleanVariableValue;
import com.valmeto.metadata.common.variable.DateVariableValue;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.StringVariableValue;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import java.util.Date;
import org.junit.jupiter.api.Test;

class VariableUtilsTest {

	@Test
	void convertParameterTypeToWorkflowTypeGivesString() {
		Parameter parameter = ParameterIFactory.I_INSTANCE.createParameter();
		parameter.setType(ParameterType.INTEGER);
		// Both overloads are checked, the one taking a Parameter and the one taking a
		// ParameterType, and both give the same seed type even for an INTEGER parameter.
		assertSame(VariableTypeSeed.stringDT, VariableParameterConversionUtils.convertParameterTypeToWorkflowType(parameter));
		assertSame(VariableTypeSeed.stringDT, VariableParameterConversionUtils.convertParameterTypeToWorkflowType(ParameterType.STRING));
		assertSame(VariableTypeSeed.stringDT, VariableParameterConversionUtils.convertParameterTypeToWorkflowType(ParameterType.INTEGER));
	}

	@Test
	void createUserVariableWithInitialValue() {
		IntegerVariableValue value = VariableIFactory.I_INSTANCE.createIntegerVariableValue();
		value.setIntValue(3);
		UserVariable variable = VariableUtils.createUserVariable("Count", VariableTypeSeed.integerDT, value);
		assertEquals("Count", variable.getName());
		assertSame(VariableTypeSeed.integerDT, variable.getType());
		// assertSame shows the supplied value object is stored as it is, and that the variable
		// does not hold a copy.
		assertSame(value, variable.getInitialValue());
	}

	@Test
	void createUserVariableWithDefaultValueOfType() {
		UserVariable flag = VariableUtils.createUserVariable("Flag", VariableTypeSeed.booleanDT);
		assertEquals("Flag", flag.getName());
		assertSame(VariableTypeSeed.booleanDT, flag.getType());
		// assertInstanceOf returns the value already cast, so the default boolean value can be
		// read in the same expression.
		assertFalse(assertInstanceOf(BooleanVariableValue.class, flag.getInitialValue()).isBoolValue());
		assertEquals(0, ((IntegerVariableValue) VariableUtils.createUserVariable("N", VariableTypeSeed.integerDT).getInitialValue()).getIntValue());
		// The default date is new Date(0), the epoch, not the current time.
		assertEquals(new Date(0), ((DateVariableValue) VariableUtils.createUserVariable("D", VariableTypeSeed.dateDT).getInitialValue()).getDateValue());
		assertEquals("", ((StringVariableValue) VariableUtils.createUserVariable("S", VariableTypeSeed.stringDT).getInitialValue()).getStringValue());
		// A bare type from the types factory matches none of the seed types, so no default is made
		// and the initial value stays null.
		UserVariable other = VariableUtils.createUserVariable("X", TypesIFactory.I_INSTANCE.createType());
		assertNull(other.getInitialValue());
		UserVariable second = VariableUtils.createUserVariable("Flag2", VariableTypeSeed.booleanDT);
		assertNotNull(flag.getInitialValue());
		// Two variables of the same type get different default objects, so changing one variable's
		// initial value cannot affect the other.
		assertNotSame(flag.getInitialValue(), second.getInitialValue());
	}
}
