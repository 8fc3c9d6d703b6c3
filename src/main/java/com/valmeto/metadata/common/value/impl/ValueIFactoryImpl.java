/*
 * Creates objects of the value package from its metadata. create maps a class of the package to a
 * new instance of one of five concrete value types by its type id, and createProxy builds an
 * identity-bound proxy, which only the task-output literal type supports. Both first check that
 * the class belongs to the package returned by getPackage. The two datatype conversion methods
 * declare no cases, so any call to them throws.
 */
package com.valmeto.metadata.common.value.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.IDatatypeInternal;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.value.RollUpLiteralTaskOutputValue;
import com.valmeto.metadata.common.value.RollupInputValue;
import com.valmeto.metadata.common.value.RollupLiteralValue;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.value.ValueIFactory;
import com.valmeto.metadata.common.value.ValueIPackage;

public class ValueIFactoryImpl extends IFactoryImpl implements ValueIFactory {

	private static final long serialVersionUID = -346115896467991115L;
	/**
	 * The switch runs only after the class passes the membership check; a package type with no
	 * case here reaches the default error. The cast to T is unchecked, so a mismatched T fails
	 * with ClassCastException where the caller uses the result.
	 */
	public <T> T create(IClass iClass) {
		if(!getPackage().getTypes().contains(iClass)){
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, new Object[]{iClass.getName(),getPackage().getName()} ) ;
		}
		
		switch(((ITypeInternal)iClass).getTypeId()) {
			case ValueIPackageImpl.ROLLUP_INPUT_VALUE: // Creating Object from Class RollupInputValue
				return (T)createRollupInputValue();
			case ValueIPackageImpl.ROLLUP_LITERAL_VALUE: // Creating Object from Class RollupLiteralValue
				return (T)createRollupLiteralValue();
			case ValueIPackageImpl.ROLLUP_PARAMETER_VALUE: // Creating Object from Class RollupParameterValue
				return (T)createRollupParameterValue();
			case ValueIPackageImpl.ROLLUP_VARIABLE_VALUE: // Creating Object from Class RollupVariableValue
				return (T)createRollupVariableValue();
			case ValueIPackageImpl.ROLL_UP_LITERAL_TASK_OUTPUT_VALUE: // Creating Object from Class RollUpLiteralTaskOutputValue
				return (T)createRollUpLiteralTaskOutputValue();
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, new Object[]{iClass.getName()}) ; 
		}
	}

	
	/**
	 * The checks run in a fixed order, so a null identity given with an abstract class reports the
	 * abstract error rather than the null identity one.
	 */
	public <T> T createProxy(IClass iClass, IIdentity identity) {
		
		if(!getPackage().getTypes().contains(iClass)){
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, new Object[]{iClass.getName(),getPackage().getName()} ) ;
		}
		if(!iClass.isIdentifiableClass()) {
			throw new com.valmeto.imf.icore.exception.InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"non-externally referable" });
		}
		if(iClass.isAbstract()) {
			throw new com.valmeto.imf.icore.exception.InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"abstract" });
		}
		if(iClass.isPrimitive()) {
			throw new com.valmeto.imf.icore.exception.InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"primitive" });
		}
		if(iClass.isAnnotationClass()) {
			throw new com.valmeto.imf.icore.exception.InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"annotation" });
		}
		if(identity == null) {
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.NULL_IDENTITY_FOR_PROXY_OBJECT, new Object[0]);
		}
		
		// Only one type of this package has a proxy form; any other class that passed the checks
		// above still fails here.
		switch(((ITypeInternal)iClass).getTypeId()) {
			case ValueIPackageImpl.ROLL_UP_LITERAL_TASK_OUTPUT_VALUE: // Creating Proxy Object from Class RollUpLiteralTaskOutputValue
				return (T)createRollUpLiteralTaskOutputValueProxy(identity);
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, new Object[]{iClass.getName()} ) ;
		}
	}
	
	/**
	 * No datatype case is declared, so every datatype argument falls to the default and throws.
	 */
	public Object datatypeFromString(IDatatype iDataType , String initialValue){
		switch(((ITypeInternal)iDataType).getTypeId()){
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, new Object[]{iDataType.getName()} ) ;
		}
	}
		
	/**
	 * Like datatypeFromString, this has only the default, so every call throws.
	 */
	public String datatypeToString(IDatatype iDataType , Object value){
		switch(((IDatatypeInternal)iDataType).getTypeId()){
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, new Object[]{iDataType.getName()} ) ;
		}
	}
	
	public RollupInputValue createRollupInputValue() {
		return new RollupInputValueImpl();
	}
	public RollupLiteralValue createRollupLiteralValue() {
		return new RollupLiteralValueImpl();
	}
	public RollupParameterValue createRollupParameterValue() {
		return new RollupParameterValueImpl();
	}
	public RollupVariableValue createRollupVariableValue() {
		return new RollupVariableValueImpl();
	}
	public RollUpLiteralTaskOutputValue createRollUpLiteralTaskOutputValue() {
		return new RollUpLiteralTaskOutputValueImpl();
	}
	/**
	 * Private, so proxies are reachable only through createProxy and only after its checks.
	 */
	private RollUpLiteralTaskOutputValue createRollUpLiteralTaskOutputValueProxy(IIdentity identity) {
		return new RollUpLiteralTaskOutputValueImpl(identity);
	}
	/**
	 * Returns the singleton that create and createProxy check class membership against.
	 */
	public IPackage getPackage() {
		return ValueIPackage.I_INSTANCE;
	}

}
