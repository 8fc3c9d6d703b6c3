/*
 * Checks the creation helpers of BindingUtils. They build task inputs for parameters, boxed
 * receiver objects and tokens, and input and output bindings. They also build rollup values and
 * targets by dispatching on the argument's kind, and make a wrapper copy of a task output. Each
 * created named element gets a non-null identity. The rollup factories return null for objects
 * they do not handle.
 */
package com.valmeto.tools.model.workflow.binding.util;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.metadata.common.binding.AbstractTarget;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.property.IntegerBoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.types.DerivedType;
import com.valmeto.metadata.common.types.TypesIFactory;
import com.valmeto.metadata.common.types.impl.NamedElementImpl;
import com.valmeto.metadata.common.value.RollupInputValue;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.variable.StringVariableValue;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import org.junit.jupiter.api.Test;

class BindingUtilsCreationTest {

	/**
	 * The identity is read through NamedElementImpl, which the created elements are cast to.
	 */
	private static Object id(Object element) {
		return ((NamedElementImpl) element).iGetIdentity();
	}

	@Test
	void createParameterTaskInput() {
		Parameter p = ParameterIFactory.I_INSTANCE.createParameter();
		p.setName("Limit");
		// The parameter is INTEGER, but the created input is still typed stringDT. Only the name
		// and the parameter reference are taken from it.
		p.setType(ParameterType.INTEGER);
		ParameterTaskInput input = BindingUtils.createParameterTaskInput(p);
		assertEquals("Limit", input.getName());
		assertSame(VariableTypeSeed.stringDT, input.getType());
		assertSame(p, input.getParameter());
		assertNotNull(id(input));
	}

	@Test
	void createBROTaskInput() {
		IntegerBoxedReceiverObject bro = PropertyIFactory.I_INSTANCE.createIntegerBoxedReceiverObject();
		BoxedReceiverTaskInput input = BindingUtils.createBROTaskInput(bro);
		assertSame(bro, input.getBoxedReceiverObject());
		assertNotNull(id(input));
		// Two calls with the same boxed receiver object make separate inputs with different
		// identities.
		assertNotEquals(id(input), id(BindingUtils.createBROTaskInput(bro)));
	}

	@Test
	void createTokenizedTaskInputNamesByBareName() {
		// The name is the token without "${" and "}", so "${Count}" gives "Count". The full token
		// is kept, and the type is stringDT.
		TokenizedTaskInput input = BindingUtils.createTokenizedTaskInput("${Count}");
		assertEquals("Count", input.getName());
		assertEquals("${Count}", input.getToken());
		assertSame(VariableTypeSeed.stringDT, input.getType());
		assertNotNull(id(input));
		// For "${sys.StartTime}" the part before the dot is dropped as well, giving "StartTime".
		TokenizedTaskInput sys = BindingUtils.createTokenizedTaskInput("${sys.StartTime}");
		assertEquals("StartTime", sys.getName());
		assertEquals("${sys.StartTime}", sys.getToken());
		// A string without token markers is used as the name unchanged.
		assertEquals("plain", BindingUtils.createTokenizedTaskInput("plain").getName());
	}

	@Test
	void createInputBinding() {
		TaskInput input = BindingIFactory.I_INSTANCE.createTaskInput();
		RollupParameterValue value = ValueIFactory.I_INSTANCE.createRollupParameterValue();
		InputBinding binding = BindingUtils.createInputBinding(input, value);
		assertSame(input, binding.getInput());
		assertSame(value, binding.getValue());
		// The binding becomes the container of the task input it is created with.
		assertSame(binding, ((IObjectInternal) input).iGetContainer());
	}

	@Test
	void createOutputBinding() {
		TaskOutput output = BindingIFactory.I_INSTANCE.createTaskOutput();
		RollupVariableTarget target = BindingIFactory.I_INSTANCE.createRollupVariableTarget();
		OutputBinding binding = BindingUtils.createOutputBinding(output, target);
		assertSame(output, binding.getOutput());
		assertSame(target, binding.getTarget());
		// The binding becomes the container of the target.
		assertSame(binding, ((IObjectInternal) target).iGetContainer());
	}

	@Test
	void createRollupValueForEachKind() {
		Parameter p = ParameterIFactory.I_INSTANCE.createParameter();
		// The dispatch is by kind: Parameter gives RollupParameterValue, UserVariable gives
		// RollupVariableValue, a variable value gives RollupLiteralValue and TaskInput gives
		// RollupInputValue. Each one holds the object it was given.
		assertSame(p, assertInstanceOf(RollupParameterValue.class, BindingUtils.createRollupValue(p)).getParameter());
		UserVariable uv = VariableIFactory.I_INSTANCE.createUserVariable();
		assertSame(uv, assertInstanceOf(RollupVariableValue.class, BindingUtils.createRollupValue(uv)).getVariable());
		StringVariableValue sv = VariableIFactory.I_INSTANCE.createStringVariableValue();
		assertSame(sv, assertInstanceOf(RollupLiteralValue.class, BindingUtils.createRollupValue(sv)).getValue());
		TaskInput input = BindingIFactory.I_INSTANCE.createTaskInput();
		assertSame(input, assertInstanceOf(RollupInputValue.class, BindingUtils.createRollupValue(input)).getInput());
		RollupParameterValue existing = ValueIFactory.I_INSTANCE.createRollupParameterValue();
		// An object that is already a rollup value is returned as is, with no new wrapper.
		assertSame(existing, BindingUtils.createRollupValue(existing));
	}

	@Test
	void createRollupValueRejectsOtherObjects() {
		// A TokenizedTaskInput does not get an input value here. It, a TaskOutput, a String and
		// null all give null.
		assertNull(BindingUtils.createRollupValue(BindingIFactory.I_INSTANCE.createTokenizedTaskInput()));
		assertNull(BindingUtils.createRollupValue(BindingIFactory.I_INSTANCE.createTaskOutput()));
		assertNull(BindingUtils.createRollupValue("text"));
		assertNull(BindingUtils.createRollupValue(null));
	}

	@Test
	void createRollupTarget() {
		UserVariable uv = VariableIFactory.I_INSTANCE.createUserVariable();
		// Only a variable becomes a RollupVariableTarget. A TaskOutput and null give null.
		AbstractTarget target = BindingUtils.createRollupTarget(uv);
		assertSame(uv, assertInstanceOf(RollupVariableTarget.class, target).getVariable());
		assertNull(BindingUtils.createRollupTarget(BindingIFactory.I_INSTANCE.createTaskOutput()));
		assertNull(BindingUtils.createRollupTarget(null));
	}

	@Test
	void createTaskOutputTaskOutputCopiesWithoutTaking() {
		TaskOutput output = BindingIFactory.I_INSTANCE.createTaskOutput();
		DerivedType anonymous = TypesIFactory.I_INSTANCE.createDerivedType();
		output.setName("Result");
		output.setType(VariableTypeSeed.integerDT);
		output.setAnonymousType(anonymous);
		// The copy takes name, type and anonymous type, and refers back to the output. The same
		// DerivedType instance is shared, not cloned.
		TaskOutputTaskOuput copy = BindingUtils.createTaskOutputTaskOutput(output);
		assertSame(output, copy.getTaskOutput());
		assertEquals("Result", copy.getName());
		assertSame(VariableTypeSeed.integerDT, copy.getType());
		assertSame(anonymous, copy.getAnonymousType());
		assertNotNull(id(copy));
		// The original keeps all three values and gets no container. So the copy reads from it
		// without taking the anonymous type away.
		assertEquals("Result", output.getName());
		assertSame(VariableTypeSeed.integerDT, output.getType());
		assertSame(anonymous, output.getAnonymousType());
		assertNull(((IObjectInternal) output).iGetContainer());
	}
}
