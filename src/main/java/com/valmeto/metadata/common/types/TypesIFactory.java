package com.valmeto.metadata.common.types;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.types.impl.TypesIFactoryImpl;

/**
 * The Interface TypesIFactory.
 */
public interface TypesIFactory extends IFactory {
	
	/**
	 * One shared factory instance, created when this interface is initialised.
	 */
	final TypesIFactory I_INSTANCE = new TypesIFactoryImpl();
	
	/**
	 * Create an instance of Type.
	 * 
	 * @return Type
	 */
	Type createType();

	/**
	 * Create an instance of DerivedType.
	 * 
	 * @return DerivedType
	 */
	DerivedType createDerivedType();

}
