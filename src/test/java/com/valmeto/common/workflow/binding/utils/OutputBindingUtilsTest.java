/*
 * Tests OutputBindingUtils. One test checks that a binding takes ownership of both its output and
 * its target. The other checks that a rollup variable target refers to a variable without
 * containing it.
 */
package com.valmeto.common.workflow.binding.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import org.junit.jupiter.api.Test;

class OutputBindingUtilsTest {

	@Test
	void createInputBindingBuildsOutputBinding() {
		TaskOutput output = BindingIFactory.I_INSTANCE.createTaskOutput();
		output.setName("Result");
		RollupVariableTarget target = BindingIFactory.I_INSTANCE.createRollupVariableTarget();
		OutputBinding binding = OutputBindingUtils.createInputBinding(output, target);
		assertSame(output, binding.getOutput());
		assertSame(target, binding.getTarget());
		assertEquals("Result", binding.getOutput().getName());
		// Both parts must be contained by the binding, as with input bindings.
		assertSame(binding, ((IObjectInternal) output).iGetContainer());
		assertSame(binding, ((IObjectInternal) target).iGetContainer());
	}

	@Test
	void createRollupVariableTarget() {
		UserVariable variable = VariableIFactory.I_INSTANCE.createUserVariable();
		RollupVariableTarget target = OutputBindingUtils.createRollupVariableTarget(variable);
		assertSame(variable, target.getVariable());
		// The variable stays without a container, so the target holds only a reference. Moving the
		// variable into the target would detach it from any owner it had.
		assertNull(((IObjectInternal) variable).iGetContainer());
	}
}
