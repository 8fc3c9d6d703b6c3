/*
 * Checks containment for bindings and the seed container. A child set on an InputBinding or
 * OutputBinding, or added to a seed container's outputs list, records its owner and the owning
 * property. Ownership is exclusive: moving a child removes it from the previous owner, and a
 * replaced child is left with no container. A child that reports an aggregator is refused with
 * UnsupportedOperationException, and neither side changes.
 */
package com.valmeto.metadata.common.binding;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.metadata.common.binding.impl.BaseTaskOutputImpl;
import com.valmeto.metadata.common.binding.impl.RollupVariableTargetImpl;
import com.valmeto.metadata.common.binding.impl.TokenizedTaskInputImpl;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.impl.RollupLiteralValueImpl;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ContainmentTest {
	/**
	 * Called with null container and property to check that a child has been released and is owned
	 * by nothing.
	 */
	private static void assertContained(Object child, Object container, IProperty property) {
		assertSame(container, ((IObjectInternal) child).iGetContainer());
		assertSame(property, ((IObjectInternal) child).iGetContainmentProperty());
	}

	@Test
	void bindingsContainWhatIsSetOnThem() {
		InputBinding ib = (InputBinding) InputBinding.ICLASS.create();
		TaskInput in = (TaskInput) TokenizedTaskInput.ICLASS.create();
		AbstractValue v = (AbstractValue) RollupLiteralValue.ICLASS.create();
		ib.setInput(in);
		ib.setValue(v);
		assertSame(in, ib.getInput());
		assertSame(v, ib.getValue());
		assertContained(in, ib, InputBinding.Properties.INPUT);
		assertContained(v, ib, InputBinding.Properties.VALUE);
		OutputBinding ob = (OutputBinding) OutputBinding.ICLASS.create();
		TaskOutput out = (TaskOutput) BaseTaskOutput.ICLASS.create();
		AbstractTarget t = (AbstractTarget) RollupVariableTarget.ICLASS.create();
		ob.setOutput(out);
		ob.setTarget(t);
		assertSame(out, ob.getOutput());
		assertSame(t, ob.getTarget());
		assertContained(out, ob, OutputBinding.Properties.OUTPUT);
		assertContained(t, ob, OutputBinding.Properties.TARGET);
	}

	@Test
	void childLeavesItsPreviousContainerAndAReplacedChildIsReleased() {
		InputBinding a = (InputBinding) InputBinding.ICLASS.create(), b = (InputBinding) InputBinding.ICLASS.create();
		TaskInput in = (TaskInput) TokenizedTaskInput.ICLASS.create(), in2 = (TaskInput) TokenizedTaskInput.ICLASS.create();
		AbstractValue v = (AbstractValue) RollupLiteralValue.ICLASS.create();
		a.setInput(in);
		a.setValue(v);
		// Setting the same objects on b takes them away from a, whose references become null.
		b.setInput(in);
		b.setValue(v);
		assertNull(a.getInput());
		assertNull(a.getValue());
		assertContained(in, b, InputBinding.Properties.INPUT);
		assertContained(v, b, InputBinding.Properties.VALUE);
		b.setInput(in2);
		// Replacing in with in2 releases in, leaving it without container or containment property.
		assertContained(in, null, null);
		// Setting in2 a second time is a same-value call, and in2 stays contained by b.
		b.setInput(in2);
		assertContained(in2, b, InputBinding.Properties.INPUT);

		OutputBinding oa = (OutputBinding) OutputBinding.ICLASS.create(), ob = (OutputBinding) OutputBinding.ICLASS.create();
		TaskOutputSeedContainer seed = (TaskOutputSeedContainer) TaskOutputSeedContainer.ICLASS.create();
		BaseTaskOutput out = (BaseTaskOutput) BaseTaskOutput.ICLASS.create(), out2 = (BaseTaskOutput) BaseTaskOutput.ICLASS.create();
		AbstractTarget t = (AbstractTarget) RollupVariableTarget.ICLASS.create(), t2 = (AbstractTarget) RollupVariableTarget.ICLASS.create();
		seed.getOutputs().add(out);
		oa.setOutput(out);
		// Setting out on oa removes it from the seed container's list, so ownership is exclusive
		// across a list property and a single-valued property.
		assertFalse(seed.hasOutputs());
		assertContained(out, oa, OutputBinding.Properties.OUTPUT);
		ob.setOutput(out);
		assertNull(oa.getOutput());
		ob.setOutput(out2);
		assertContained(out, null, null);
		oa.setTarget(t);
		ob.setTarget(t);
		assertNull(oa.getTarget());
		assertContained(t, ob, OutputBinding.Properties.TARGET);
		ob.setTarget(t2);
		assertContained(t, null, null);
		ob.setTarget(t2);
		assertContained(t2, ob, OutputBinding.Properties.TARGET);
	}

	@Test
	void aggregatedChildIsRefused() {
		InputBinding ib = (InputBinding) InputBinding.ICLASS.create();
		OutputBinding ob = (OutputBinding) OutputBinding.ICLASS.create();
		// Each anonymous subclass returns itself from iGetAggregator. A non-null aggregator marks
		// the child as aggregated, and that is what the setters refuse.
		TokenizedTaskInputImpl in = new TokenizedTaskInputImpl() { public Object iGetAggregator() { return this; } };
		RollupLiteralValueImpl v = new RollupLiteralValueImpl() { public Object iGetAggregator() { return this; } };
		BaseTaskOutputImpl out = new BaseTaskOutputImpl() { public Object iGetAggregator() { return this; } };
		RollupVariableTargetImpl t = new RollupVariableTargetImpl() { public Object iGetAggregator() { return this; } };
		for (Executable e : new Executable[] { () -> ib.setInput(in), () -> ib.setValue(v), () -> ob.setOutput(out), () -> ob.setTarget(t) })
			assertThrows(UnsupportedOperationException.class, e);
		assertNull(ib.getInput());
		assertNull(ib.getValue());
		assertNull(ob.getOutput());
		assertNull(ob.getTarget());
		// The refused children have no container, so the refusal happens before any containment
		// change.
		for (IObjectInternal child : new IObjectInternal[] { in, v, out, t })
			assertContained(child, null, null);
	}

	@Test
	void seedContainerOutputsIsOneLiveContainmentList() {
		TaskOutputSeedContainer seed = (TaskOutputSeedContainer) TaskOutputSeedContainer.ICLASS.create();
		TaskOutputSeedContainer other = (TaskOutputSeedContainer) TaskOutputSeedContainer.ICLASS.create();
		assertFalse(seed.hasOutputs());
		List<BaseTaskOutput> outputs = seed.getOutputs();
		// getOutputs returns the same live list on each call, the same one that iGet returns for
		// the property, so changes to it change the container.
		assertSame(outputs, seed.getOutputs());
		assertSame(outputs, ((IObjectInternal) seed).iGet(TaskOutputSeedContainer.Properties.OUTPUTS));
		OutputBinding ob = (OutputBinding) OutputBinding.ICLASS.create();
		BaseTaskOutput out = (BaseTaskOutput) BaseTaskOutput.ICLASS.create();
		ob.setOutput(out);
		// Adding to the list takes out away from the binding that held it.
		outputs.add(out);
		assertNull(ob.getOutput());
		assertTrue(seed.hasOutputs());
		assertEquals(List.of(out), seed.getOutputs());
		assertContained(out, seed, TaskOutputSeedContainer.Properties.OUTPUTS);
		// Adding out to another container's list removes it from seed.
		other.getOutputs().add(out);
		assertFalse(seed.hasOutputs());
		assertContained(out, other, TaskOutputSeedContainer.Properties.OUTPUTS);
		// Removing out from the list releases it entirely, leaving it with no container.
		other.getOutputs().remove(out);
		assertFalse(other.hasOutputs());
		assertContained(out, null, null);
	}
}
