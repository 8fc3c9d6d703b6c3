/*
 * Checks the inspection helpers of BindingUtils. Some pull the referenced object out of rollup
 * values and targets. Some test exact model classes, and others find the first input binding to a
 * boxed receiver object. The last one collects receivable boxed properties into a list of
 * BROWrapper entries. Unhandled kinds and null give null or false, and never throw.
 */
package com.valmeto.tools.model.workflow.binding.util;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.RollupTaskOutputTarget;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.value.RollupInputValue;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class BindingUtilsInspectionTest {

	private static final BindingIFactory B = BindingIFactory.I_INSTANCE;

	/**
	 * The helper binds a new boxed-receiver task input with a null value. Only the input side
	 * matters to the search.
	 */
	private static InputBinding bindingTo(BoxedReceiverObject bro) {
		return BindingUtils.createInputBinding(BindingUtils.createBROTaskInput(bro), null);
	}

	@Test
	void getObjectFromRollupValueForEachKind() {
		ValueIFactory v = ValueIFactory.I_INSTANCE;
		TaskInput input = B.createTaskInput();
		RollupInputValue iv = v.createRollupInputValue();
		iv.setInput(input);
		// Each rollup value kind yields the object it refers to: the input, the variable, the
		// parameter or the literal's variable value.
		assertSame(input, BindingUtils.getObjectFromRollupValue(iv));
		UserVariable uv = VariableIFactory.I_INSTANCE.createUserVariable();
		RollupVariableValue vv = v.createRollupVariableValue();
		vv.setVariable(uv);
		assertSame(uv, BindingUtils.getObjectFromRollupValue(vv));
		Parameter p = ParameterIFactory.I_INSTANCE.createParameter();
		RollupParameterValue pv = v.createRollupParameterValue();
		pv.setParameter(p);
		assertSame(p, BindingUtils.getObjectFromRollupValue(pv));
		IntegerVariableValue value = VariableIFactory.I_INSTANCE.createIntegerVariableValue();
		RollupLiteralValue lv = v.createRollupLiteralValue();
		lv.setValue(value);
		assertSame(value, BindingUtils.getObjectFromRollupValue(lv));
		// A TaskInput is not a rollup value, so it gives null, as do a String and null.
		assertNull(BindingUtils.getObjectFromRollupValue(input));
		assertNull(BindingUtils.getObjectFromRollupValue("text"));
		assertNull(BindingUtils.getObjectFromRollupValue(null));
	}

	@Test
	void getObjectFromRollupTarget() {
		UserVariable uv = VariableIFactory.I_INSTANCE.createUserVariable();
		RollupVariableTarget target = B.createRollupVariableTarget();
		target.setVariable(uv);
		assertSame(uv, BindingUtils.getObjectFromRollupTarget(target));
		RollupTaskOutputTarget other = B.createRollupTaskOutputTarget();
		// A target without a variable is returned itself, not null.
		assertSame(other, BindingUtils.getObjectFromRollupTarget(other));
	}

	@Test
	void isTaskInputAndIsTaskOutputTakeExactClassOnly() {
		// The checks match the exact class only, so the subclasses TokenizedTaskInput and
		// BaseTaskOutput count as neither.
		assertTrue(BindingUtils.isTaskInput(B.createTaskInput()));
		assertFalse(BindingUtils.isTaskInput(B.createTokenizedTaskInput()));
		assertFalse(BindingUtils.isTaskInput(B.createTaskOutput()));
		assertFalse(BindingUtils.isTaskInput(null));
		assertTrue(BindingUtils.isTaskOutput(B.createTaskOutput()));
		assertFalse(BindingUtils.isTaskOutput(B.createBaseTaskOutput()));
		assertFalse(BindingUtils.isTaskOutput(B.createTaskInput()));
		assertFalse(BindingUtils.isTaskOutput("text"));
	}

	@Test
	void isBoxedReceiverTaskInput() {
		// Only a BoxedReceiverTaskInput counts. A plain input, a ParameterTaskInput and null give
		// false.
		assertTrue(BindingUtils.isBoxedReceiverTaskInput(B.createBoxedReceiverTaskInput()));
		assertFalse(BindingUtils.isBoxedReceiverTaskInput(B.createTaskInput()));
		assertFalse(BindingUtils.isBoxedReceiverTaskInput(B.createParameterTaskInput()));
		assertFalse(BindingUtils.isBoxedReceiverTaskInput(null));
	}

	@Test
	void isValidRollupableTarget() {
		// User variables, task outputs and TaskOutputTaskOuput wrappers are accepted as rollup
		// targets. Task inputs and null are not.
		assertTrue(BindingUtils.isValidRollupableTarget(VariableIFactory.I_INSTANCE.createUserVariable()));
		assertTrue(BindingUtils.isValidRollupableTarget(B.createTaskOutput()));
		assertTrue(BindingUtils.isValidRollupableTarget(B.createTaskOutputTaskOuput()));
		assertFalse(BindingUtils.isValidRollupableTarget(B.createTaskInput()));
		assertFalse(BindingUtils.isValidRollupableTarget(null));
	}

	@Test
	void getInputBindingToBoxedReceiverFindsFirstMatch() {
		BoxedReceiverObject bro = PropertyIFactory.I_INSTANCE.createIntegerBoxedReceiverObject();
		BoxedReceiverObject otherBro = PropertyIFactory.I_INSTANCE.createIntegerBoxedReceiverObject();
		// The list is scanned in order. The tokenized binding and the binding to otherBro are
		// skipped, and first is returned although second matches too.
		InputBinding tokenized = BindingUtils.createInputBinding(B.createTokenizedTaskInput(), null);
		InputBinding other = bindingTo(otherBro);
		InputBinding first = bindingTo(bro);
		InputBinding second = bindingTo(bro);
		assertSame(first, BindingUtils.getInputBindingToBoxedReceiver(bro, List.of(tokenized, other, first, second)));
		// With no binding to bro in the list, or an empty list, the search gives null.
		assertNull(BindingUtils.getInputBindingToBoxedReceiver(bro, List.of(tokenized, other)));
		assertNull(BindingUtils.getInputBindingToBoxedReceiver(bro, List.of()));
	}

	@Test
	void checkBoxedPropertyIsReceivable() {
		BoxedReceiverObject receiving = PropertyIFactory.I_INSTANCE.createBooleanBoxedReceiverObject();
		// Only a receiving object qualifies. It is returned, and a BROWrapper labelled "Enabled"
		// is appended to the list.
		receiving.setIsReceiving(true);
		List<Object> list = new ArrayList<>();
		assertSame(receiving, BindingUtils.checkBoxedPropertyIsReceivable(receiving, "Enabled", list));
		BindingUtils.BROWrapper wrapper = assertInstanceOf(BindingUtils.BROWrapper.class, list.get(0));
		assertSame(receiving, wrapper.getBRO());
		// The wrapper's toString gives back the label it was created with.
		assertEquals("Enabled", wrapper.toString());
		BoxedReceiverObject idle = PropertyIFactory.I_INSTANCE.createBooleanBoxedReceiverObject();
		// idle never had isReceiving set, so it is refused. Like null, it adds nothing to the
		// list, which stays at one entry.
		assertNull(BindingUtils.checkBoxedPropertyIsReceivable(idle, "Idle", list));
		assertNull(BindingUtils.checkBoxedPropertyIsReceivable(null, "None", list));
		assertEquals(1, list.size());
	}
}
