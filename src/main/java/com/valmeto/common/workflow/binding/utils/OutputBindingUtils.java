package com.valmeto.common.workflow.binding.utils;

import com.valmeto.metadata.common.binding.AbstractTarget;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.variable.Variable;

public class OutputBindingUtils {

	private OutputBindingUtils() {
	}

	/**
	 * 
	 * Creates an output binding
	 * 
	 * @param output
	 * @param rolledTarget
	 * @return an output binding
	 */
	public static OutputBinding createInputBinding(TaskOutput output,
			AbstractTarget rolledTarget) {
		// The instance comes from the metadata IClass, and the cast relies on ICLASS creating an
		// OutputBinding.
		OutputBinding binding = (OutputBinding) OutputBinding.ICLASS.create();
		binding.setOutput(output);
		binding.setTarget(rolledTarget);
		return binding;
	}

	/**
	 * 
	 * Creates a rollup target that represents the specified variable
	 * 
	 * @param variable
	 * @return the rollup variable target
	 */
	public static RollupVariableTarget createRollupVariableTarget(Variable variable) {
		RollupVariableTarget toReturn = (RollupVariableTarget) RollupVariableTarget.ICLASS.create();
		toReturn.setVariable(variable);
		return toReturn;
	}

}
