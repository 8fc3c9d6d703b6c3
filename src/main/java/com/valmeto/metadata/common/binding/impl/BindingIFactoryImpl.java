/*
 * Builds instances of the binding package's classes from their IClass descriptors, either as fresh
 * objects or as proxies that carry only an IIdentity. create and createProxy both first check that
 * the class belongs to the package returned by getPackage. They then switch on the internal type
 * id and forward to a typed factory method that calls the matching Impl constructor. The public
 * typed methods use no-argument constructors, while the private Proxy methods pass the identity to
 * a one-argument constructor. The two datatype conversion methods have no cases, so every call
 * reaches their default and throws.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.IDatatypeInternal;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.binding.BaseTaskOutput;
import com.valmeto.metadata.common.binding.BindingIFactory;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.ExpressionTaskInput;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.binding.RollupTaskOutputTarget;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskInputTaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputSeedContainer;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;

public class BindingIFactoryImpl extends IFactoryImpl implements BindingIFactory 
{
	public BindingIFactoryImpl()
	{
		super();
	}
	/**
	 * public create single Object in the package
	 * @param iClass
	 * @return T
	 */
	@SuppressWarnings("unchecked")
	public <T> T create(IClass iClass) 
	{
		// The membership test uses the types list of getPackage, so a class from another package
		// is rejected here with its name and this package's name before any type id is read.
		if (!getPackage().getTypes().contains(iClass)) 
    	{
    		throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
    				iClass.getName(),
    				getPackage().getName());
    	}

		// Casting to ITypeInternal exposes the numeric type id. The (T) casts below are unchecked,
		// so if the caller's T does not match the built class, the mismatch surfaces as a
		// ClassCastException where the result is assigned, not here.
		switch (((ITypeInternal) iClass).getTypeId()){

			case BindingIPackageImpl.INPUT_BINDING: return (T) createInputBinding();
			case BindingIPackageImpl.OUTPUT_BINDING: return (T) createOutputBinding();
			case BindingIPackageImpl.TASK_OUTPUT_SEED_CONTAINER: return (T) createTaskOutputSeedContainer();
			case BindingIPackageImpl.ROLLUP_TASK_OUTPUT_TARGET: return (T) createRollupTaskOutputTarget();
			case BindingIPackageImpl.ROLLUP_VARIABLE_TARGET: return (T) createRollupVariableTarget();
			case BindingIPackageImpl.TASK_INPUT: return (T) createTaskInput();
			case BindingIPackageImpl.TASK_OUTPUT: return (T) createTaskOutput();
			case BindingIPackageImpl.BASE_TASK_OUTPUT: return (T) createBaseTaskOutput();
			case BindingIPackageImpl.BOXED_RECEIVER_TASK_INPUT: return (T) createBoxedReceiverTaskInput();
			case BindingIPackageImpl.EXPRESSION_TASK_INPUT: return (T) createExpressionTaskInput();
			case BindingIPackageImpl.PARAMETER_TASK_INPUT: return (T) createParameterTaskInput();
			case BindingIPackageImpl.TASK_INPUT_TASK_INPUT: return (T) createTaskInputTaskInput();
			case BindingIPackageImpl.TASK_OUTPUT_TASK_OUPUT: return (T) createTaskOutputTaskOuput();
			case BindingIPackageImpl.TOKENIZED_TASK_INPUT: return (T) createTokenizedTaskInput();

			// A class that passes the membership check but whose type id has no case above ends
			// here with an exception, so create never returns null.
			default:
	    		throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER,		
	    				iClass.getName());
		}
	}
	
	/**
	 * public create single proxy Object in the package
	 * @param iClass
	 * @param iIdentity
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T> T createProxy(IClass iClass, IIdentity iIdentity) 
	{
		// This is the same membership check as in create, and it runs first, so a foreign class is
		// reported as not belonging to the package even if it would also fail the proxy checks
		// below.
		if (!getPackage().getTypes().contains(iClass)) 
    	{
    		throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
    				iClass.getName(),
    				getPackage().getName());
    	}
    	
		// Only externally referenceable classes supported
		if (!iClass.isIdentifiableClass()) 
    	{
    		throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,		
    				"non-externally referable");
    	}
    	
		// The checks run in a fixed order and the first failing one decides the message. For
		// example, an abstract identifiable class is reported as "abstract" even if it is also
		// primitive. A null identity is only detected after all four class checks pass, so an
		// abstract class with a null identity gets an InstantiationException rather than the
		// null-identity IllegalArgumentException.
		if (iClass.isAbstract()) 
    	{
    		throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,		
    				"abstract");
    	}
		
		if (iClass.isPrimitive()) 
    	{
    		throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,		
    				"primitive");
    	}
		
		if (iClass.isAnnotationClass()) 
    	{
    		throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,		
    				"annotation");
    	}
		
		
		
    	if (iIdentity==null) 
    	{
    		throw new IllegalArgumentException(ImfMsg.NULL_IDENTITY_FOR_PROXY_OBJECT);
    	}

    	// Ten type ids have proxy cases here. INPUT_BINDING, OUTPUT_BINDING,
    	// ROLLUP_TASK_OUTPUT_TARGET and ROLLUP_VARIABLE_TARGET, which create does handle, fall
    	// through to the default if they pass the earlier checks.
    	switch (((ITypeInternal) iClass).getTypeId()){
    	
    	
			case BindingIPackageImpl.TASK_OUTPUT_SEED_CONTAINER: return (T) createTaskOutputSeedContainerProxy(iIdentity);
			case BindingIPackageImpl.TASK_INPUT: return (T) createTaskInputProxy(iIdentity);
			case BindingIPackageImpl.TASK_OUTPUT: return (T) createTaskOutputProxy(iIdentity);
			case BindingIPackageImpl.BASE_TASK_OUTPUT: return (T) createBaseTaskOutputProxy(iIdentity);
			case BindingIPackageImpl.BOXED_RECEIVER_TASK_INPUT: return (T) createBoxedReceiverTaskInputProxy(iIdentity);
			case BindingIPackageImpl.EXPRESSION_TASK_INPUT: return (T) createExpressionTaskInputProxy(iIdentity);
			case BindingIPackageImpl.PARAMETER_TASK_INPUT: return (T) createParameterTaskInputProxy(iIdentity);
			case BindingIPackageImpl.TASK_INPUT_TASK_INPUT: return (T) createTaskInputTaskInputProxy(iIdentity);
			case BindingIPackageImpl.TASK_OUTPUT_TASK_OUPUT: return (T) createTaskOutputTaskOuputProxy(iIdentity);
			case BindingIPackageImpl.TOKENIZED_TASK_INPUT: return (T) createTokenizedTaskInputProxy(iIdentity);
    		
    		
    		default:
	    		throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER,		
	    				iClass.getName());
    	}
	}
	
    public Object datatypeFromString(IDatatype iDataType, String initialValue) 
	{

    	// This switch has only a default branch, so every datatype passed in is rejected with the
    	// not-a-valid-classifier message, whatever its id, and initialValue is never read.
    	switch (((ITypeInternal) iDataType).getTypeId()){
    	
    		default:
	    		throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER,		
	    				iDataType.getName());
    	
    	}
	}
	
    public String datatypeToString(IDatatype iDataType, Object value) 
	{
    	// As in datatypeFromString, only the default branch exists, so value is never read and
    	// every call throws with the datatype's name.
    	switch (((IDatatypeInternal) iDataType).getTypeId()){

    		default:
	    		throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER,		
	    				iDataType.getName());
    	
    	}
	}

	public InputBinding createInputBinding() 
	{
		return new InputBindingImpl();
	}

	public OutputBinding createOutputBinding() 
	{
		return new OutputBindingImpl();
	}

	public TaskOutputSeedContainer createTaskOutputSeedContainer() 
	{
		return new TaskOutputSeedContainerImpl();
	}
	/**
	 * 
	 * @param iIdentity
	 * @return TaskOutputSeedContainer
	 */
	private TaskOutputSeedContainer createTaskOutputSeedContainerProxy(IIdentity iIdentity) 
	{
		// The proxy is built through the Impl constructor that takes the identity. These private
		// Proxy methods are reached only from createProxy, after its class and null-identity
		// checks.
		return new TaskOutputSeedContainerImpl(iIdentity);
	}

	public RollupTaskOutputTarget createRollupTaskOutputTarget() 
	{
		return new RollupTaskOutputTargetImpl();
	}

	public RollupVariableTarget createRollupVariableTarget() 
	{
		return new RollupVariableTargetImpl();
	}

	public TaskInput createTaskInput() 
	{
		return new TaskInputImpl();
	}
	/**
	 * 
	 * @param iIdentity
	 * @return TaskInput
	 */
	private TaskInput createTaskInputProxy(IIdentity iIdentity) 
	{
		return new TaskInputImpl(iIdentity);
	}

	public TaskOutput createTaskOutput() 
	{
		return new TaskOutputImpl();
	}
	/**
	 * 
	 * @param iIdentity
	 * @return TaskOutput
	 */
	private TaskOutput createTaskOutputProxy(IIdentity iIdentity) 
	{
		return new TaskOutputImpl(iIdentity);
	}

	public BaseTaskOutput createBaseTaskOutput() 
	{
		return new BaseTaskOutputImpl();
	}
	/**
	 * 
	 * @param iIdentity
	 * @return BaseTaskOutput
	 */
	private BaseTaskOutput createBaseTaskOutputProxy(IIdentity iIdentity) 
	{
		return new BaseTaskOutputImpl(iIdentity);
	}

	public BoxedReceiverTaskInput createBoxedReceiverTaskInput() 
	{
		return new BoxedReceiverTaskInputImpl();
	}
	/**
	 * 
	 * @param iIdentity
	 * @return BoxedReceiverTaskInput
	 */
	private BoxedReceiverTaskInput createBoxedReceiverTaskInputProxy(IIdentity iIdentity) 
	{
		return new BoxedReceiverTaskInputImpl(iIdentity);
	}

	public ExpressionTaskInput createExpressionTaskInput() 
	{
		return new ExpressionTaskInputImpl();
	}
	/**
	 * 
	 * @param iIdentity
	 * @return ExpressionTaskInput
	 */
	private ExpressionTaskInput createExpressionTaskInputProxy(IIdentity iIdentity) 
	{
		return new ExpressionTaskInputImpl(iIdentity);
	}

	public ParameterTaskInput createParameterTaskInput() 
	{
		return new ParameterTaskInputImpl();
	}
	/**
	 * 
	 * @param iIdentity
	 * @return ParameterTaskInput
	 */
	private ParameterTaskInput createParameterTaskInputProxy(IIdentity iIdentity) 
	{
		return new ParameterTaskInputImpl(iIdentity);
	}

	public TaskInputTaskInput createTaskInputTaskInput() 
	{
		return new TaskInputTaskInputImpl();
	}
	/**
	 * 
	 * @param iIdentity
	 * @return TaskInputTaskInput
	 */
	private TaskInputTaskInput createTaskInputTaskInputProxy(IIdentity iIdentity) 
	{
		return new TaskInputTaskInputImpl(iIdentity);
	}

	public TaskOutputTaskOuput createTaskOutputTaskOuput() 
	{
		return new TaskOutputTaskOuputImpl();
	}
	/**
	 * 
	 * @param iIdentity
	 * @return TaskOutputTaskOuput
	 */
	private TaskOutputTaskOuput createTaskOutputTaskOuputProxy(IIdentity iIdentity) 
	{
		return new TaskOutputTaskOuputImpl(iIdentity);
	}

	public TokenizedTaskInput createTokenizedTaskInput() 
	{
		return new TokenizedTaskInputImpl();
	}
	/**
	 * 
	 * @param iIdentity
	 * @return TokenizedTaskInput
	 */
	private TokenizedTaskInput createTokenizedTaskInputProxy(IIdentity iIdentity) 
	{
		return new TokenizedTaskInputImpl(iIdentity);
	}
	
	public IPackage getPackage()
			
	{
		// Returns the package singleton, which create and createProxy use to decide which classes
		// this factory accepts, so changing it changes that membership check.
		return BindingIPackage.I_INSTANCE;
	}
	
	private static final long serialVersionUID = 4969032693620734547L;
}
