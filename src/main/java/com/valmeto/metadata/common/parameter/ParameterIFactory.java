package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.parameter.impl.ParameterIFactoryImpl;

/**
 * The Interface ParameterIFactory.
 */
public interface ParameterIFactory extends IFactory {
	
	/**
	 * One shared factory instance, created when this interface is initialised.
	 */
	final ParameterIFactory I_INSTANCE = new ParameterIFactoryImpl();
	
	/**
	 * Create an instance of Parameter.
	 * 
	 * @return Parameter
	 */
	Parameter createParameter();

}
