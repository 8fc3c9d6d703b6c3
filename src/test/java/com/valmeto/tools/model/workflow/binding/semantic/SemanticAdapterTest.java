/*
 * Checks that BindingUtils.getSemanticTaskInput and getSemanticTaskOutput wrap model objects in
 * adapters chosen by their concrete class. Each adapter returns its adaptee and a driver. For
 * inputs the driver is the token string, the parameter, the boxed receiver object or the inner
 * task input, and it is null for a plain input. For outputs it is the output itself or the one a
 * wrapper points to. The adapters also implement the model interfaces, and their getters and
 * setters forward to the adaptee. So a change made through the adapter shows on the model object
 * and in the next driver read.
 */
package com.valmeto.tools.model.workflow.binding.semantic;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskInputTaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.types.DerivedType;
import com.valmeto.metadata.common.types.TypesIFactory;
import com.valmeto.metadata.seed.variable.VariableTypeSeed;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;

class SemanticAdapterTest {

	@Test
	void taskInputAdaptersGiveTheirDriverAndDelegateToTheAdaptee() {
		TaskInput plain = BindingIFactory.I_INSTANCE.createTaskInput();
		TokenizedTaskInput tokenized = BindingUtils.createTokenizedTaskInput("${Count}");
		Parameter p = ParameterIFactory.I_INSTANCE.createParameter();
		p.setName("Limit");
		ParameterTaskInput param = BindingUtils.createParameterTaskInput(p);
		BoxedReceiverObject bro = PropertyIFactory.I_INSTANCE.createIntegerBoxedReceiverObject();
		BoxedReceiverTaskInput boxed = BindingUtils.createBROTaskInput(bro);
		TaskInputTaskInput tits = BindingIFactory.I_INSTANCE.createTaskInputTaskInput();
		tits.setTaskInput(plain);

		// A plain TaskInput gets exactly SemanticTaskInputImpl, not a subclass, and has no driver.
		SemanticTaskInput a = BindingUtils.getSemanticTaskInput(plain);
		assertSame(SemanticTaskInputImpl.class, a.getClass());
		assertSame(plain, a.getAdaptee());
		assertNull(a.getTaskInputDriver());
		assertInstanceOf(SemanticTokenizedTaskInputImpl.class, BindingUtils.getSemanticTaskInput(tokenized));
		// For a tokenized input the driver is the token string itself, "${Count}".
		assertEquals("${Count}", BindingUtils.getSemanticTaskInput(tokenized).getTaskInputDriver());
		assertInstanceOf(SemanticParameterTaskInputImpl.class, BindingUtils.getSemanticTaskInput(param));
		assertSame(p, BindingUtils.getSemanticTaskInput(param).getTaskInputDriver());
		assertInstanceOf(SemanticBoxedReceiverTaskInputImpl.class, BindingUtils.getSemanticTaskInput(boxed));
		assertSame(bro, BindingUtils.getSemanticTaskInput(boxed).getTaskInputDriver());
		assertInstanceOf(SemanticTaskInputTaskInputImpl.class, BindingUtils.getSemanticTaskInput(tits));
		// A TaskInputTaskInput's driver is the inner task input it points to.
		assertSame(plain, BindingUtils.getSemanticTaskInput(tits).getTaskInputDriver());

		// The adapter is cast to the model interface. Its setters must land on the wrapped plain
		// input.
		TaskInput view = (TaskInput)a;
		view.setName("in");
		view.setDescription("d");
		view.setType(VariableTypeSeed.integerDT);
		assertEquals("in", plain.getName());
		assertEquals("d", plain.getDescription());
		assertSame(VariableTypeSeed.integerDT, plain.getType());
		DerivedType dt = TypesIFactory.I_INSTANCE.createDerivedType();
		view.setAnonymousType(dt);
		assertSame(dt, plain.getAnonymousType());
		assertSame(dt, view.getAnonymousType());
		// The name "Count" comes from createTokenizedTaskInput stripping "${" and "}", and the
		// adapter reports the adaptee's name.
		assertEquals("Count", ((TaskInput)BindingUtils.getSemanticTaskInput(tokenized)).getName());
		// A parameter task input is typed stringDT, read here through the adapter.
		assertSame(VariableTypeSeed.stringDT, ((TaskInput)BindingUtils.getSemanticTaskInput(param)).getType());

		SemanticTaskInput t = BindingUtils.getSemanticTaskInput(tokenized);
		((TokenizedTaskInput)t).setToken("${Other}");
		assertEquals("${Other}", tokenized.getToken());
		assertEquals("${Other}", t.getTaskInputDriver());
		Parameter q = ParameterIFactory.I_INSTANCE.createParameter();
		SemanticTaskInput pa = BindingUtils.getSemanticTaskInput(param);
		((ParameterTaskInput)pa).setParameter(q);
		assertSame(q, param.getParameter());
		assertSame(q, pa.getTaskInputDriver());
		BoxedReceiverObject bro2 = PropertyIFactory.I_INSTANCE.createStringBoxedReceiverObject();
		SemanticTaskInput ba = BindingUtils.getSemanticTaskInput(boxed);
		((BoxedReceiverTaskInput)ba).setBoxedReceiverObject(bro2);
		assertSame(bro2, boxed.getBoxedReceiverObject());
		assertSame(bro2, ba.getTaskInputDriver());
		SemanticTaskInput ta = BindingUtils.getSemanticTaskInput(tits);
		((TaskInputTaskInput)ta).setTaskInput(tokenized);
		assertSame(tokenized, tits.getTaskInput());
		assertSame(tokenized, ta.getTaskInputDriver());
	}

	@Test
	void taskOutputAdaptersGiveTheOutputOrItsUpstream() {
		TaskOutput out = BindingIFactory.I_INSTANCE.createTaskOutput();
		out.setName("result");
		out.setType(VariableTypeSeed.dateDT);
		TaskOutputTaskOuput toto = BindingUtils.createTaskOutputTaskOutput(out);

		// A plain TaskOutput gets exactly SemanticTaskOutputImpl, and its driver is the output
		// itself.
		SemanticTaskOutput a = BindingUtils.getSemanticTaskOutput(out);
		assertSame(SemanticTaskOutputImpl.class, a.getClass());
		assertSame(out, a.getTaskOutputDriver());
		// For the wrapper made by createTaskOutputTaskOutput, the adaptee is the wrapper and the
		// driver is the output it wraps.
		SemanticTaskOutput b = BindingUtils.getSemanticTaskOutput(toto);
		assertInstanceOf(SemanticTaskOutputTaskOutputImpl.class, b);
		assertSame(toto, b.getAdaptee());
		assertSame(out, b.getTaskOutputDriver());
		// Name and type read through the wrapper's adapter match the wrapped output's "result" and
		// dateDT.
		assertEquals("result", ((TaskOutput)b).getName());
		assertSame(VariableTypeSeed.dateDT, ((TaskOutput)b).getType());

		((TaskOutput)a).setName("renamed");
		assertEquals("renamed", out.getName());
		TaskOutput other = BindingIFactory.I_INSTANCE.createTaskOutput();
		((TaskOutputTaskOuput)b).setTaskOutput(other);
		assertSame(other, toto.getTaskOutput());
		assertSame(other, b.getTaskOutputDriver());
	}

	@Test
	void otherTaskInputsGetThePlainAdapterAndNonInputsNone() {
		// An ExpressionTaskInput has no special adapter, so it gets the plain one with a null
		// driver.
		TaskInput expr = BindingIFactory.I_INSTANCE.createExpressionTaskInput();
		SemanticTaskInput a = BindingUtils.getSemanticTaskInput(expr);
		assertSame(SemanticTaskInputImpl.class, a.getClass());
		assertSame(expr, a.getAdaptee());
		assertNull(a.getTaskInputDriver());
		// The factory returns null when asked for an output adapter for an input, or an input
		// adapter for a Parameter.
		assertNull(new SemanticAdapterFactory().getAdapter(expr, SemanticTaskOutput.class));
		assertNull(new SemanticAdapterFactory().getAdapter(ParameterIFactory.I_INSTANCE.createParameter(), SemanticTaskInput.class));
	}
}
