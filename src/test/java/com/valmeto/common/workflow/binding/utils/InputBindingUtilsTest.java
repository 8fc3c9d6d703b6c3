/*
 * Tests InputBindingUtils. They cover how bindings are built, how a plain value is wrapped as a
 * rollup literal, how literal values map to the seeded variable types, parameter-to-variable
 * conversion, and the empty binding list. Identity is checked with assertSame. Ownership is
 * checked through IObjectInternal.iGetContainer, which shows which object contains a model
 * element.
 */
package com.valmeto.common.workflow.binding.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import java.util.List;
import org.junit.jupiter.api.Test;

class InputBindingUtilsTest {

	@Test
	void createInputBindingOwnsInputAndValue() {
		TaskInput input = BindingIFactory.I_INSTANCE.createTaskInput();
		RollupParameterValue value = ValueIFactory.I_INSTANCE.createRollupParameterValue();
		InputBinding binding = InputBindingUtils.createInputBinding(input, value);
		assertSame(input, binding.getInput());
		assertSame(value, binding.getValue());
		// Both the input and the value must become children of the binding, not merely references
		// held by it.
		assertSame(binding, ((IObjectInternal) input).iGetContainer());
		assertSame(binding, ((IObjectInternal) value).iGetContainer());
	}

	@Test
	void createResolvedInputBindingWrapsValueAsLiteral() {
		TaskInput input = BindingIFactory.I_INSTANCE.createTaskInput();
		IntegerVariableValue value = VariableIFactory.I_INSTANCE.createIntegerVariableValue();
		value.setIntValue(7);
		InputBinding binding = InputBindingUtils.createResolvedInputBinding(input, value);
		assertSame(input, binding.getInput());
		// assertInstanceOf both checks the type and returns the casted literal. That shows the
		// value was wrapped rather than stored directly.
		RollupLiteralValue literal = assertInstanceOf(RollupLiteralValue.class, binding.getValue());
		assertSame(value, literal.getValue());
		// The variable value's container is the literal, so the binding owns the value only
		// indirectly, one level down.
		assertSame(literal, ((IObjectInternal) value).iGetContainer());
	}

	@Test
	void rollupLiteralValue() {
		IntegerVariableValue value = VariableIFactory.I_INSTANCE.createIntegerVariableValue();
		RollupLiteralValue literal = InputBindingUtils.rollupLiteralValue(value);
		assertSame(value, literal.getValue());
		// A null value still produces a literal whose value is null; the method does not return
		// null.
		assertNull(InputBindingUtils.rollupLiteralValue(null).getValue());
	}

	@Test
	void getLiteralValueTypeForEachValueKind() {
		VariableIFactory f = VariableIFactory.I_INSTANCE;
		// The expected types are the shared seed objects, so the mapping must return those exact
		// instances and not equal copies.
		assertSame(VariableTypeSeed.booleanDT, InputBindingUtils.getLiteralValueType(f.createBooleanVariableValue()));
		assertSame(VariableTypeSeed.integerDT, InputBindingUtils.getLiteralValueType(f.createIntegerVariableValue()));
		assertSame(VariableTypeSeed.dateDT, InputBindingUtils.getLiteralValueType(f.createDateVariableValue()));
		assertSame(VariableTypeSeed.stringDT, InputBindingUtils.getLiteralValueType(f.createStringVariableValue()));
		// A null value has no type and yields null instead of throwing.
		assertNull(InputBindingUtils.getLiteralValueType(null));
	}

	@Test
	void isValidParameterToVariableTypeConversion() {
		Parameter parameter = ParameterIFactory.I_INSTANCE.createParameter();
		// The parameter is fresh, with no type set. For it, conversion to the string type is valid
		// and conversion to the integer type is not.
		assertTrue(InputBindingUtils.isValidParameterToVariableTypeConversion(VariableTypeSeed.stringDT, parameter));
		assertFalse(InputBindingUtils.isValidParameterToVariableTypeConversion(VariableTypeSeed.integerDT, parameter));
	}

	@Test
	void getEmptyCollectionOfBindingsIsEmptyAndImmutable() {
		List<InputBinding> bindings = InputBindingUtils.getEmptyCollectionOfBindings();
		assertTrue(bindings.isEmpty());
		// The returned list is read-only, so adding to it throws.
		assertThrows(UnsupportedOperationException.class, () -> bindings.add(BindingIFactory.I_INSTANCE.createInputBinding()));
	}
}
