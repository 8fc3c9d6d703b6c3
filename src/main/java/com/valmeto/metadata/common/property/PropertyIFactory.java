package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.property.impl.PropertyIFactoryImpl;

/**
 * The Interface PropertyIFactory.
 */
public interface PropertyIFactory extends IFactory  {
	
	/**
	 * One shared factory instance, created when this interface is initialised; the cast only
	 * narrows the type of the implementation.
	 */
	final PropertyIFactory I_INSTANCE = (PropertyIFactory) new PropertyIFactoryImpl();
	
	/**
	 * Create an instance of BooleanBoxedReceiverObject.
	 * 
	 * @return BooleanBoxedReceiverObject
	 */
	BooleanBoxedReceiverObject createBooleanBoxedReceiverObject();

	/**
	 * Create an instance of IntegerBoxedReceiverObject.
	 * 
	 * @return IntegerBoxedReceiverObject
	 */
	IntegerBoxedReceiverObject createIntegerBoxedReceiverObject();

	/**
	 * Create an instance of StringBoxedReceiverObject.
	 * 
	 * @return StringBoxedReceiverObject
	 */
	StringBoxedReceiverObject createStringBoxedReceiverObject();

}
