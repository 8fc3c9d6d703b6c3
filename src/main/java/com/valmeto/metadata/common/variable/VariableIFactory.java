package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.variable.impl.VariableIFactoryImpl;

/**
 * The Interface VariableIFactory.
 */
public interface VariableIFactory extends IFactory {
	
	/**
	 * One shared factory instance, created when this interface is initialised.
	 */
	final VariableIFactory I_INSTANCE = new VariableIFactoryImpl();
	
	/**
	 * One creation method per concrete class of this package. The bases Variable and VariableValue
	 * have none.
	 */
	UserVariable createUserVariable();

	PredefinedVariable createPredefinedVariable();

	BooleanVariableValue createBooleanVariableValue();

	IntegerVariableValue createIntegerVariableValue();

	StringVariableValue createStringVariableValue();

	DateVariableValue createDateVariableValue();

}
