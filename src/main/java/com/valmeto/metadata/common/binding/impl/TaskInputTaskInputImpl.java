/*
 * Extends the Task Input object with one reference property, taskInput, that points to another
 * TaskInput. setTaskInput unwraps a delegated object to its delegatee and returns early when the
 * stored reference is already that same object. Otherwise it stores the new reference and, if the
 * runtime listener is active, reports the old and new values. The reflective accessors send ids
 * below the Task Input feature count to the superclass and map the TASK_INPUT id onto the typed
 * getter and setter, while iInverseSet writes the field directly. initIProperties publishes the
 * property descriptor that the change notification uses, so it must run once the package's class
 * descriptor exists.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskInputTaskInput;

/**
 * The one own feature is numbered TASK_INPUT_TASK_INPUT__TASK_INPUT, and the switch statements
 * below must agree on that id.
 */
public class TaskInputTaskInputImpl extends TaskInputImpl implements TaskInputTaskInput
{

	// ///////////////////////////////////////////////////////////
	// SUID
	// ///////////////////////////////////////////////////////////

	private static final long serialVersionUID = 8239211408027478363L;

	// ///////////////////////////////////////////////////////////
	// Conversion -> Reference
	// ///////////////////////////////////////////////////////////

	protected TaskInput taskInput;

	/**
	 * A proxy may be read only while it is being resolved or after the callback resolves it,
	 * otherwise UnresolvedProxyException is thrown; a plain object just returns the field, which
	 * may be null.
	 */
	public TaskInput getTaskInput() {
		
		if(iIsProxy() && ! isResolvingProxy() && ! resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		
		return taskInput;
	}

	/**
	 * Carries the same proxy guard as the getter, so an unresolved proxy cannot be changed.
	 */
	public void setTaskInput(TaskInput taskInput) {
		
		if(iIsProxy() && ! isResolvingProxy() && ! resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		
		// Stores the delegatee instead of the wrapper: passing a wrapper around X and then X
		// itself leaves the second call as a no-op, because the field already holds X.
		TaskInput actualObject = taskInput;
		if((taskInput != null) && (taskInput instanceof IDelegatedObject)) {
			actualObject = (TaskInput) ((IDelegatedObject)taskInput).getDelegatee();
		}
		// Compares by identity, not equals, and a null to null assignment also returns here
		// without any notification.
		if(this.taskInput == actualObject) {
			return;
		}
		
		// The previous value is kept before it is overwritten so the listener receives both the
		// old and the new reference.
		TaskInput oldVal = this.taskInput;
		this.taskInput = actualObject;
		
 	    // Notification happens only when the listener is active, and it uses
 	    // Properties.TASK_INPUT, which initIProperties fills in.
 	    if(IMFRuntime.getInstance().isListenerActive() == true) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this,TaskInputTaskInput.Properties.TASK_INPUT, oldVal, actualObject);
		}
	}

	// ///////////////////////////////////////////////////////////
	// Constructors
	// ///////////////////////////////////////////////////////////

	/**
	* Constructor for creating a new object of type 'Task Input Task Input'.
	*/
	public TaskInputTaskInputImpl() 
	{
		super();
		assert (iObjInfo != null);
		// Replaces the Task Input descriptor set by the superclass constructor, so membership
		// checks accept this class's extra property.
		iSetIClass(BindingIPackage.I_INSTANCE.getTaskInputTaskInputIClass());
	}

	/**
	* Constructor for creating a proxy object of type 'Task Input Task Input' for a given identity.
	*/
	public TaskInputTaskInputImpl(IIdentity ref)
	{
		super();
		assert (iObjInfo != null);
		// The proxy flag set here makes getTaskInput and setTaskInput attempt resolution before
		// touching the field.
		iIsProxy = true;
		iIdentity = ref;
		iSetIClass(BindingIPackage.I_INSTANCE.getTaskInputTaskInputIClass());
	}

	// ///////////////////////////////////////////////////////////
	// Navigation methods
	// ///////////////////////////////////////////////////////////

	public Object iGet(IProperty property)
	{
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		int id = ((IPropertyInternal)property).getPropertyId();
		// Ids below TASK_INPUT_FEATURE_COUNT belong to Task Input or its supertypes, and the
		// superclass dispatches them further down the chain.
		if(id < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){ // property belongs to super types
		   return super.iGet(property);
		}

		// switch on property id to call corresponding getter method for a given property
		switch (((IPropertyInternal)property).getPropertyId())
		{
			// Reads through getTaskInput, so the proxy guard applies to reflective reads too.
			case BindingIPackageImpl.TASK_INPUT_TASK_INPUT__TASK_INPUT:// Task Input 
				return getTaskInput();
			
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});

		}
	}
	
	/**
	 * Same as the one-argument iGet; the encrypted flag only affects inherited properties, and the
	 * reference is returned unchanged.
	 */
	public Object iGet(IProperty property, boolean encrypted)
	{
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		int id = ((IPropertyInternal)property).getPropertyId();
		if(id < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){ // property belongs to super types
		   return super.iGet(property, encrypted);
		}

		// switch on property id to call corresponding getter method for a given property
		switch (((IPropertyInternal)property).getPropertyId())
		{
			case BindingIPackageImpl.TASK_INPUT_TASK_INPUT__TASK_INPUT:// Task Input 
				return getTaskInput();
			
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});

		}
	}
	
	/**
	 * taskInput is a single reference, not a collection, so even its id falls into the default
	 * branch and throws.
	 */
	public boolean iHasItems(IProperty property) 
	{
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		if(iIsProxy() && ! isResolvingProxy() && ! resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		
		int id = ((IPropertyInternal)property).getPropertyId();
		if(id < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){ // property belongs to super types
		   return super.iHasItems(property);
		}

		switch (((IPropertyInternal)property).getPropertyId())
		{
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});
		}
	}

	/**
	 * Inherited ids go to the superclass; the own reference id goes through the typed setter.
	 */
	public void iSet(IProperty property, Object newValue)
	{
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		int id = ((IPropertyInternal)property).getPropertyId();
		if(id < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){ // property belongs to super types
		   super.iSet(property,newValue);
		   return;
		}

		// types on switch case should be same as in switch case in iGet
		switch (((IPropertyInternal)property).getPropertyId())
		{
		    case BindingIPackageImpl.TASK_INPUT_TASK_INPUT__TASK_INPUT: // Task Input
				// A value that is not a TaskInput throws ClassCastException before anything
				// changes; a null value is accepted and clears the reference through the normal
				// setter path.
				setTaskInput((TaskInput) newValue);
				break;
				
		    default:
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});

		}
	}
	
	public void iSet(IProperty property, Object newValue, boolean encrypted)
	{
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		int id = ((IPropertyInternal)property).getPropertyId();
		if(id < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){ // property belongs to super types
		   super.iSet(property,newValue, encrypted);
		   return;
		}

		// types on switch case should be same as in switch case in iGet
		switch (((IPropertyInternal)property).getPropertyId())
		{
		    case BindingIPackageImpl.TASK_INPUT_TASK_INPUT__TASK_INPUT: // Task Input
				// Uses the same setter path as the two-argument iSet, so the encrypted flag has no
				// effect on this reference.
				setTaskInput((TaskInput) newValue);
				break;
				
		    default:
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});

		}
	}
	
	/**
	 * Inverse updates split ids the same way as iSet, but the own property bypasses the typed
	 * setter.
	 */
	public void iInverseSet(IProperty property, Object newValue)
	{
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		int id = ((IPropertyInternal)property).getPropertyId();
		if(id < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){ // property belongs to super types
		   super.iInverseSet(property,newValue);
		   return;
		}

		// types on switch case should be same as in switch case in iGet
		switch (((IPropertyInternal)property).getPropertyId())
		{
		    case BindingIPackageImpl.TASK_INPUT_TASK_INPUT__TASK_INPUT: // Task Input
				// The direct write skips the proxy guard, delegatee unwrapping, the identity
				// shortcut and the change notification that setTaskInput performs.
				this.taskInput = (TaskInput) newValue;
				break;
				
		    default:
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});

		}
	}
	
	@Override 
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// Prints the TaskInputTaskInput interface name with the hash code, as in
		// "...TaskInputTaskInput[12345]".
		sb.append("com.valmeto.metadata.common.binding.TaskInputTaskInput").append('[');
		sb.append(hashCode());
		sb.append(']');
		return sb.toString();
	}
	
	/**
	 * Holds the index last used by initIProperties to look up the descriptor.
	 */
	static private int PROPERTY_ID;

	/**
	 * Must run after BindingIPackage.I_INSTANCE has its class descriptors built and before any
	 * notifying setTaskInput call, because the listener receives the descriptor stored here.
	 */
	public static void initIProperties()
	{
		// The code relies on the list from getAllProperties(true) being ordered so that a
		// property's position equals its id, with inherited properties first and starting at 0.
		java.util.List properties = BindingIPackage.I_INSTANCE.getTaskInputTaskInputIClass().getAllProperties(true); //start at 0
		PROPERTY_ID = BindingIPackageImpl.TASK_INPUT_TASK_INPUT__TASK_INPUT;
		// The id doubles as the list index, so a list shorter than the id would throw
		// IndexOutOfBoundsException during initialisation.
		TaskInputTaskInput.Properties.TASK_INPUT = (IProperty)properties.get(PROPERTY_ID);
	}
	
}
