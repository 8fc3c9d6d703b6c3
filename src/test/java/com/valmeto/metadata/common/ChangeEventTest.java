/*
 * Checks that model setters report changes through the object change listener held by the shared
 * IMFRuntime singleton. Each report carries the source object, the property, the old value and the
 * new value. A real change must give exactly one report, and setting the same value again must
 * give none. The check helper sets a baseline value before it attaches the listener, so only the
 * change it is testing gets recorded. Because the listener is global, it is detached after each
 * check and again after each test.
 */
package com.valmeto.metadata.common;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.*;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.property.*;
import com.valmeto.metadata.common.types.DerivedType;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.types.TypesIFactory;
import com.valmeto.metadata.common.value.*;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.variable.VariableValue;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ChangeEventTest {
	/**
	 * The runtime is a singleton, so a listener set here is seen by every other test that runs in
	 * the same JVM.
	 */
	private final IMFRuntime rt = IMFRuntime.getInstance();
	private final List<Object[]> events = new ArrayList<>();
	/**
	 * Records each notification as a four-element array in the order source, property, old value,
	 * new value, which is the layout the assertions compare against.
	 */
	private final IMFRuntime.IObjectChangeListener listener = (s, p, o, n) -> events.add(new Object[] { s, p, o, n });

	@AfterEach
	void reset() {
		// Clears the listener even when an assertion failed partway through a test, which would
		// otherwise leave check's listener attached.
		rt.setObjectChangeListener(null);
	}

	@Test
	void realChangeIsReportedOnce() {
		TokenizedTaskInput in = (TokenizedTaskInput) TokenizedTaskInput.ICLASS.create();
		// The listener is attached only after create, so building the object is never counted as a
		// change.
		rt.setObjectChangeListener(listener);
		in.setToken("${a}");
		assertEquals(1, events.size());
		// A fresh token reads as the empty string, not null, so the first report has "" as its old
		// value.
		assertArrayEquals(new Object[] { in, TokenizedTaskInput.Properties.TOKEN, "", "${a}" }, events.get(0));
	}

	@SuppressWarnings("unchecked")
	private static <T> T make(IClass c) {
		return (T) c.create();
	}

	/**
	 * Sequence per property: set first without listening, start listening, set second twice. The
	 * first set of second is a real change from first, and the repeat is a no-op, so exactly one
	 * report of {source, p, first, second} is expected. The property name is used as the assertion
	 * message.
	 */
	private void check(Object source, IProperty p, Object first, Object second, Consumer<Object> set) {
		set.accept(first);
		rt.setObjectChangeListener(listener);
		// Events from earlier check calls in the same test are still in the list, so it must be
		// emptied here or the count of one would fail.
		events.clear();
		set.accept(second);
		set.accept(second);
		assertEquals(1, events.size(), p.getName());
		assertArrayEquals(new Object[] { source, p, first, second }, events.get(0), p.getName());
		rt.setObjectChangeListener(null);
	}

	@Test
	void everySetterReportsOnlyARealChange() {
		TypesIFactory types = TypesIFactory.I_INSTANCE;
		VariableIFactory vars = VariableIFactory.I_INSTANCE;
		Parameter p1 = ParameterIFactory.I_INSTANCE.createParameter(), p2 = ParameterIFactory.I_INSTANCE.createParameter();
		TokenizedTaskInput tok = make(TokenizedTaskInput.ICLASS);
		check(tok, TokenizedTaskInput.Properties.NAME, "a", "b", x -> tok.setName((String) x));
		check(tok, TokenizedTaskInput.Properties.DESCRIPTION, "a", "b", x -> tok.setDescription((String) x));
		check(tok, TokenizedTaskInput.Properties.TYPE, types.createType(), types.createType(), x -> tok.setType((Type) x));
		check(tok, TokenizedTaskInput.Properties.ANONYMOUS_TYPE, types.createDerivedType(), types.createDerivedType(),
				x -> tok.setAnonymousType((DerivedType) x));
		check(tok, TokenizedTaskInput.Properties.TOKEN, "${a}", "${b}", x -> tok.setToken((String) x));
		ExpressionTaskInput exp = make(ExpressionTaskInput.ICLASS);
		check(exp, ExpressionTaskInput.Properties.OPERAND_NAME, "a", "b", x -> exp.setOperandName((String) x));
		ParameterTaskInput par = make(ParameterTaskInput.ICLASS);
		check(par, ParameterTaskInput.Properties.PARAMETER, p1, p2, x -> par.setParameter((Parameter) x));
		BoxedReceiverTaskInput box = make(BoxedReceiverTaskInput.ICLASS);
		check(box, BoxedReceiverTaskInput.Properties.BOXED_RECEIVER_OBJECT, make(BooleanBoxedReceiverObject.ICLASS),
				make(StringBoxedReceiverObject.ICLASS), x -> box.setBoxedReceiverObject((BoxedReceiverObject) x));
		TaskInputTaskInput tit = make(TaskInputTaskInput.ICLASS);
		// tok, which was set up earlier, is reused as the second value. Any TaskInput instance can
		// serve here.
		check(tit, TaskInputTaskInput.Properties.TASK_INPUT, make(TaskInput.ICLASS), tok, x -> tit.setTaskInput((TaskInput) x));
		TaskOutputTaskOuput tot = make(TaskOutputTaskOuput.ICLASS);
		check(tot, TaskOutputTaskOuput.Properties.TASK_OUTPUT, make(TaskOutput.ICLASS), make(BaseTaskOutput.ICLASS),
				x -> tot.setTaskOutput((TaskOutput) x));
		InputBinding ib = make(InputBinding.ICLASS);
		check(ib, InputBinding.Properties.INPUT, make(TaskInput.ICLASS), make(TaskInput.ICLASS), x -> ib.setInput((TaskInput) x));
		check(ib, InputBinding.Properties.VALUE, make(RollupLiteralValue.ICLASS), make(RollupInputValue.ICLASS), x -> ib.setValue((AbstractValue) x));
		OutputBinding ob = make(OutputBinding.ICLASS);
		check(ob, OutputBinding.Properties.OUTPUT, make(TaskOutput.ICLASS), make(TaskOutput.ICLASS), x -> ob.setOutput((TaskOutput) x));
		check(ob, OutputBinding.Properties.TARGET, make(RollupVariableTarget.ICLASS), make(RollupTaskOutputTarget.ICLASS),
				x -> ob.setTarget((AbstractTarget) x));
		RollupTaskOutputTarget rtt = make(RollupTaskOutputTarget.ICLASS);
		check(rtt, RollupTaskOutputTarget.Properties.OUTPUT, make(TaskOutput.ICLASS), tot, x -> rtt.setOutput((TaskOutput) x));
		RollupVariableTarget rvt = make(RollupVariableTarget.ICLASS);
		check(rvt, RollupVariableTarget.Properties.VARIABLE, vars.createUserVariable(), vars.createPredefinedVariable(),
				x -> rvt.setVariable((Variable) x));
		RollupInputValue riv = make(RollupInputValue.ICLASS);
		check(riv, RollupInputValue.Properties.INPUT, tok, par, x -> riv.setInput((TaskInput) x));
		RollupParameterValue rpv = make(RollupParameterValue.ICLASS);
		check(rpv, RollupParameterValue.Properties.PARAMETER, p1, p2, x -> rpv.setParameter((Parameter) x));
		RollupVariableValue rvv = make(RollupVariableValue.ICLASS);
		check(rvv, RollupVariableValue.Properties.VARIABLE, vars.createUserVariable(), vars.createUserVariable(),
				x -> rvv.setVariable((Variable) x));
		RollupLiteralValue rlv = make(RollupLiteralValue.ICLASS);
		check(rlv, RollupLiteralValue.Properties.VALUE, vars.createStringVariableValue(), vars.createDateVariableValue(),
				x -> rlv.setValue((VariableValue) x));
		RollUpLiteralTaskOutputValue rto = make(RollUpLiteralTaskOutputValue.ICLASS);
		check(rto, RollUpLiteralTaskOutputValue.Properties.VALUE, vars.createBooleanVariableValue(), vars.createIntegerVariableValue(),
				x -> rto.setValue((VariableValue) x));
		BooleanBoxedReceiverObject bb = make(BooleanBoxedReceiverObject.ICLASS);
		// Booleans are passed boxed, and the setter unboxes them through the cast in the lambda.
		check(bb, BooleanBoxedReceiverObject.Properties.IS_RECEIVING, true, false, x -> bb.setIsReceiving((Boolean) x));
		check(bb, BooleanBoxedReceiverObject.Properties.VALUE, true, false, x -> bb.setValue((Boolean) x));
		IntegerBoxedReceiverObject ib2 = make(IntegerBoxedReceiverObject.ICLASS);
		check(ib2, IntegerBoxedReceiverObject.Properties.VALUE, 1, 2, x -> ib2.setValue((Integer) x));
		StringBoxedReceiverObject sb = make(StringBoxedReceiverObject.ICLASS);
		check(sb, StringBoxedReceiverObject.Properties.VALUE, "a", "b", x -> sb.setValue((String) x));
	}
}
