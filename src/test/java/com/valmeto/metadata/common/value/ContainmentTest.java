/*
 * Checks single containment of a VariableValue in the value slots of rollup values. Setting a
 * value in one container removes it from the slot that held it before. A value replaced in a slot
 * loses its container. Setting the same value again keeps it in place. A value that reports an
 * aggregator is refused, and nothing changes.
 */
package com.valmeto.metadata.common.value;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.variable.VariableValue;
import com.valmeto.metadata.common.variable.impl.StringVariableValueImpl;
import org.junit.jupiter.api.Test;

class ContainmentTest {
	/**
	 * Checks both the container and the containment property. Passing null for both asserts that
	 * the child is detached.
	 */
	private static void assertContained(Object child, Object container, IProperty property) {
		assertSame(container, ((IObjectInternal) child).iGetContainer());
		assertSame(property, ((IObjectInternal) child).iGetContainmentProperty());
	}

	@Test
	void literalValuesContainTheirVariableValue() {
		RollupLiteralValue lit = (RollupLiteralValue) RollupLiteralValue.ICLASS.create();
		VariableValue sv = VariableIFactory.I_INSTANCE.createStringVariableValue();
		lit.setValue(sv);
		assertSame(sv, lit.getValue());
		assertContained(sv, lit, RollupLiteralValue.Properties.VALUE);
		RollUpLiteralTaskOutputValue out = (RollUpLiteralTaskOutputValue) RollUpLiteralTaskOutputValue.ICLASS.create();
		// Moving sv into the output value must empty the literal's slot, because a value has one
		// container at a time.
		out.setValue(sv);
		assertNull(lit.getValue());
		assertSame(sv, out.getValue());
		assertContained(sv, out, RollUpLiteralTaskOutputValue.Properties.VALUE);
	}

	@Test
	void valueLeavesItsSlotAndAReplacedValueIsReleased() {
		RollupLiteralValue lit = (RollupLiteralValue) RollupLiteralValue.ICLASS.create();
		RollUpLiteralTaskOutputValue out = (RollUpLiteralTaskOutputValue) RollUpLiteralTaskOutputValue.ICLASS.create();
		UserVariable var = VariableIFactory.I_INSTANCE.createUserVariable();
		VariableValue a = VariableIFactory.I_INSTANCE.createStringVariableValue(), b = VariableIFactory.I_INSTANCE.createIntegerVariableValue();
		// Before the move, b sits in out and a is the variable's initial value.
		out.setValue(b);
		var.setInitialValue(a);
		// Taking a from the variable clears the variable's initial value. It also releases b,
		// which is left with no container and no property.
		out.setValue(a);
		assertNull(var.getInitialValue());
		assertContained(b, null, null);
		// Setting the value already held must keep it contained, so it is not first detached and
		// left orphaned.
		out.setValue(a);
		assertContained(a, out, RollUpLiteralTaskOutputValue.Properties.VALUE);
		// lit first holds b. Setting a then moves a out of out and releases b.
		lit.setValue(b);
		lit.setValue(a);
		assertNull(out.getValue());
		assertContained(b, null, null);
		assertContained(a, lit, RollupLiteralValue.Properties.VALUE);
		// Setting again the value already held keeps it contained in lit.
		lit.setValue(a);
		assertContained(a, lit, RollupLiteralValue.Properties.VALUE);
	}

	@Test
	void aggregatedValueIsRefused() {
		RollupLiteralValue lit = (RollupLiteralValue) RollupLiteralValue.ICLASS.create();
		RollUpLiteralTaskOutputValue out = (RollUpLiteralTaskOutputValue) RollUpLiteralTaskOutputValue.ICLASS.create();
		// The anonymous subclass returns itself from iGetAggregator, so it reports an aggregator.
		// Both setters must then throw UnsupportedOperationException before changing any slot or
		// containment.
		StringVariableValueImpl v = new StringVariableValueImpl() { public Object iGetAggregator() { return this; } };
		assertThrows(UnsupportedOperationException.class, () -> lit.setValue(v));
		assertThrows(UnsupportedOperationException.class, () -> out.setValue(v));
		assertNull(lit.getValue());
		assertNull(out.getValue());
		assertContained(v, null, null);
	}
}
