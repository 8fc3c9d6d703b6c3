package com.valmeto.metadata.common.binding;

/**
 * This is the factory interface used to create instances of classes and interfaces found in the Binding package.
 */
public interface BindingIFactory extends com.valmeto.imf.icore.IFactory {
	
	/**
	 * This is one shared factory instance that is created when the interface is first initialized.
	 */
	BindingIFactory I_INSTANCE = new com.valmeto.metadata.common.binding.impl.BindingIFactoryImpl();
	
	// Instance creation methods:
	
	InputBinding createInputBinding();
	
	OutputBinding createOutputBinding();
	
    TaskOutputSeedContainer createTaskOutputSeedContainer();
    
	RollupTaskOutputTarget createRollupTaskOutputTarget();
	
	RollupVariableTarget createRollupVariableTarget();
	
	TaskInput createTaskInput();
	
	TaskOutput createTaskOutput();
	
	BaseTaskOutput createBaseTaskOutput();
	
	BoxedReceiverTaskInput createBoxedReceiverTaskInput();
	
	ExpressionTaskInput createExpressionTaskInput();
	
	ParameterTaskInput createParameterTaskInput();
	
	TaskInputTaskInput createTaskInputTaskInput();
	
	TaskOutputTaskOuput createTaskOutputTaskOuput();
	
	TokenizedTaskInput createTokenizedTaskInput();
	
} // BindingIFactory
