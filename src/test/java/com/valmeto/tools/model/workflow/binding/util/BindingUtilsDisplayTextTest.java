/*
 * Checks the display and tooltip texts that BindingUtils builds for rollup values, variable values
 * and output targets. Each text follows a fixed format for each kind. Unhandled kinds give null or
 * "", depending on the method. The helpers build named rollup values for the kinds under test.
 */
package com.valmeto.tools.model.workflow.binding.util;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.value.RollupInputValue;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.variable.BooleanVariableValue;
import com.valmeto.metadata.common.variable.DateVariableValue;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.StringVariableValue;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.variable.VariableValue;
import java.util.Date;
import org.junit.jupiter.api.Test;

class BindingUtilsDisplayTextTest {

	private static final VariableIFactory VARS = VariableIFactory.I_INSTANCE;

	/**
	 * The helper makes a named Parameter and wraps it in a RollupParameterValue.
	 */
	private static RollupParameterValue parameterValue(String name) {
		Parameter p = ParameterIFactory.I_INSTANCE.createParameter();
		p.setName(name);
		RollupParameterValue value = ValueIFactory.I_INSTANCE.createRollupParameterValue();
		value.setParameter(p);
		return value;
	}

	/**
	 * The caller supplies the variable, so both user and predefined variables can be named and
	 * wrapped.
	 */
	private static RollupVariableValue variableValue(Variable variable, String name) {
		variable.setName(name);
		RollupVariableValue value = ValueIFactory.I_INSTANCE.createRollupVariableValue();
		value.setVariable(variable);
		return value;
	}

	/**
	 * The helper makes a named TaskInput and wraps it in a RollupInputValue.
	 */
	private static RollupInputValue inputValue(String name) {
		TaskInput input = BindingIFactory.I_INSTANCE.createTaskInput();
		input.setName(name);
		RollupInputValue value = ValueIFactory.I_INSTANCE.createRollupInputValue();
		value.setInput(input);
		return value;
	}

	/**
	 * v may be null, which is used to check the text for an empty literal.
	 */
	private static RollupLiteralValue literal(VariableValue v) {
		RollupLiteralValue value = ValueIFactory.I_INSTANCE.createRollupLiteralValue();
		value.setValue(v);
		return value;
	}

	@Test
	void getDisplayTextForAbstractValue() {
		// Parameter and variable values are shown as the token form "${name}". An input value and
		// null have no token form and give null.
		assertEquals("${Limit}", BindingUtils.getDisplayTextForAbstractValue(parameterValue("Limit")));
		assertEquals("${Count}", BindingUtils.getDisplayTextForAbstractValue(variableValue(VARS.createUserVariable(), "Count")));
		assertNull(BindingUtils.getDisplayTextForAbstractValue(inputValue("In")));
		assertNull(BindingUtils.getDisplayTextForAbstractValue(null));
	}

	@Test
	void getDisplayTextForVariableValueForEachKind() {
		IntegerVariableValue i = VARS.createIntegerVariableValue();
		i.setIntValue(12);
		StringVariableValue s = VARS.createStringVariableValue();
		s.setStringValue("abc");
		DateVariableValue d = VARS.createDateVariableValue();
		// The value 86400000 ms is one day after the epoch. The expected text is built with
		// Date.toString, so it matches in any default time zone.
		Date date = new Date(86400000L);
		d.setDateValue(date);
		BooleanVariableValue b = VARS.createBooleanVariableValue();
		b.setBoolValue(true);
		assertEquals("12", BindingUtils.getDisplayTextForVariableValue(i));
		assertEquals("abc", BindingUtils.getDisplayTextForVariableValue(s));
		assertEquals(date.toString(), BindingUtils.getDisplayTextForVariableValue(d));
		assertEquals("true", BindingUtils.getDisplayTextForVariableValue(b));
		// A null variable value gives null, not an empty string.
		assertNull(BindingUtils.getDisplayTextForVariableValue(null));
	}

	@Test
	void getDisplayTextForInputBindingValue() {
		// A user variable is shown as its name followed by " (Variable Value)".
		assertEquals("Count (Variable Value)", BindingUtils.getDisplayTextForInputBindingValue(variableValue(VARS.createUserVariable(), "Count")));
	}

	@Test
	void getDisplayTextForInputBindingValueBranches() {
		// A predefined variable gets the "sys." prefix before its name, so "StartTime" is shown as
		// "sys.StartTime".
		assertEquals("sys.StartTime (Variable Value)", BindingUtils.getDisplayTextForInputBindingValue(variableValue(VARS.createPredefinedVariable(), "StartTime")));
		// Each kind is shown as "<text> (<kind> Value)". For literals the text is the variable
		// value's display text.
		assertEquals("Limit (Parameter Value)", BindingUtils.getDisplayTextForInputBindingValue(parameterValue("Limit")));
		assertEquals("In (Input Value)", BindingUtils.getDisplayTextForInputBindingValue(inputValue("In")));
		IntegerVariableValue i = VARS.createIntegerVariableValue();
		i.setIntValue(7);
		assertEquals("7 (Literal Value)", BindingUtils.getDisplayTextForInputBindingValue(literal(i)));
		BooleanVariableValue b = VARS.createBooleanVariableValue();
		// The boolean value is never set, so its default false is shown.
		assertEquals("false (Literal Value)", BindingUtils.getDisplayTextForInputBindingValue(literal(b)));
		StringVariableValue s = VARS.createStringVariableValue();
		s.setStringValue("abc");
		assertEquals("abc (Literal Value)", BindingUtils.getDisplayTextForInputBindingValue(literal(s)));
		DateVariableValue d = VARS.createDateVariableValue();
		d.setDateValue(new Date(0));
		assertEquals(new Date(0) + " (Literal Value)", BindingUtils.getDisplayTextForInputBindingValue(literal(d)));
		// A literal with no value still gets the suffix, with the text "null".
		assertEquals("null (Literal Value)", BindingUtils.getDisplayTextForInputBindingValue(literal(null)));
	}

	@Test
	void getDisplayTextForInputBindingValueOtherIsEmpty() {
		// Anything that is not a rollup value, including a target, a plain String and null, gives
		// "" rather than null.
		assertEquals("", BindingUtils.getDisplayTextForInputBindingValue(BindingIFactory.I_INSTANCE.createRollupVariableTarget()));
		assertEquals("", BindingUtils.getDisplayTextForInputBindingValue("text"));
		assertEquals("", BindingUtils.getDisplayTextForInputBindingValue(null));
	}

	@Test
	void getDisplayTextForOutputBindingTarget() {
		UserVariable uv = VARS.createUserVariable();
		uv.setName("Total");
		RollupVariableTarget target = BindingIFactory.I_INSTANCE.createRollupVariableTarget();
		target.setVariable(uv);
		// A variable target is shown as its variable's name with " (Variable)". Other targets and
		// null give "".
		assertEquals("Total (Variable)", BindingUtils.getDisplayTextForOutputBindingTarget(target));
		assertEquals("", BindingUtils.getDisplayTextForOutputBindingTarget(BindingIFactory.I_INSTANCE.createRollupTaskOutputTarget()));
		assertEquals("", BindingUtils.getDisplayTextForOutputBindingTarget(null));
	}

	@Test
	void getDisplayToolTipText() {
		// The tooltip adds the value's interface name in parentheses, such as "In
		// (RollupInputValue)". Literal values and null get no tooltip (null).
		assertEquals("In (RollupInputValue)", BindingUtils.getDisplayToolTipText(inputValue("In")));
		assertEquals("Count (RollupVariableValue)", BindingUtils.getDisplayToolTipText(variableValue(VARS.createUserVariable(), "Count")));
		assertEquals("Limit (RollupParameterValue)", BindingUtils.getDisplayToolTipText(parameterValue("Limit")));
		assertNull(BindingUtils.getDisplayToolTipText(literal(VARS.createIntegerVariableValue())));
		assertNull(BindingUtils.getDisplayToolTipText(null));
	}
}
