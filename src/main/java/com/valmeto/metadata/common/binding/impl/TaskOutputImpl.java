/*
 * Provides the Task Output model object, which adds no properties of its own on top of the
 * typed-element base. Every reflective accessor rejects properties outside its class descriptor
 * and forwards ids below the typed-element feature count to the superclass. All other ids end in
 * an IllegalArgumentException. A proxy constructor binds the object to an identity so that
 * proxy-guarded calls first try to resolve it.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.types.impl.TypedElementImpl;
import com.valmeto.metadata.common.types.impl.TypesIPackageImpl;

/**
 * The switch statements hold only a default branch, because no feature ids are declared beyond the
 * inherited ones.
 */
public class TaskOutputImpl extends TypedElementImpl implements TaskOutput
{

	// ///////////////////////////////////////////////////////////
	// SUID
	// ///////////////////////////////////////////////////////////

	private static final long serialVersionUID = -258260009924246526L;

	// ///////////////////////////////////////////////////////////
	// Constructors
	// ///////////////////////////////////////////////////////////

	/**
	* Constructor for creating a new object of type 'Task Output'.
	*/
	public TaskOutputImpl() 
	{
		super();
		// Assumes the superclass constructor has already set iObjInfo, and is checked only when
		// assertions are enabled.
		assert (iObjInfo != null);
		// containsIProperty in every accessor tests against the descriptor assigned here, so this
		// must happen before the object is used.
		iSetIClass(BindingIPackage.I_INSTANCE.getTaskOutputIClass());
	}

	/**
	* Constructor for creating a proxy object of type 'Task Output' for a given identity.
	*/
	public TaskOutputImpl(IIdentity ref)
	{
		super();
		assert (iObjInfo != null);
		// Flags the instance as a proxy for the given identity, so iHasItems will attempt
		// resolution before answering.
		iIsProxy = true;
		iIdentity = ref;
		iSetIClass(BindingIPackage.I_INSTANCE.getTaskOutputIClass());
	}

	// ///////////////////////////////////////////////////////////
	// Navigation methods
	// ///////////////////////////////////////////////////////////

	public Object iGet(IProperty property)
	{
		// The membership check runs before the cast to IPropertyInternal, so a foreign property is
		// reported with this class's qualified name.
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		// Inherited features occupy ids from 0 up to the count minus 1; for instance, with a count
		// of 3, ids 0 to 2 go to the superclass.
		int id = ((IPropertyInternal)property).getPropertyId();
		if(id < TypesIPackageImpl.TYPED_ELEMENT_FEATURE_COUNT){ // property belongs to super types
		   return super.iGet(property);
		}

		// switch on property id to call corresponding getter method for a given property
		switch (((IPropertyInternal)property).getPropertyId())
		{
			// Any id that passed the membership check but is not inherited reaches this branch and
			// is rejected.
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});

		}
	}
	
	/**
	 * Same routing as the one-argument iGet, with the encrypted flag handed on only to the
	 * superclass.
	 */
	public Object iGet(IProperty property, boolean encrypted)
	{
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		int id = ((IPropertyInternal)property).getPropertyId();
		if(id < TypesIPackageImpl.TYPED_ELEMENT_FEATURE_COUNT){ // property belongs to super types
		   return super.iGet(property, encrypted);
		}

		// switch on property id to call corresponding getter method for a given property
		switch (((IPropertyInternal)property).getPropertyId())
		{
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});

		}
	}
	
	/**
	 * Checks proxy state before delegating: a proxy that is not resolving and cannot be resolved
	 * by the callback throws UnresolvedProxyException.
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
		if(id < TypesIPackageImpl.TYPED_ELEMENT_FEATURE_COUNT){ // property belongs to super types
		   return super.iHasItems(property);
		}

		switch (((IPropertyInternal)property).getPropertyId())
		{
			// With no collection property declared here, any id that is not inherited gets the
			// non-collection error.
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});
		}
	}

	/**
	 * Inherited ids are set by the superclass and the method returns immediately.
	 */
	public void iSet(IProperty property, Object newValue)
	{
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		int id = ((IPropertyInternal)property).getPropertyId();
		if(id < TypesIPackageImpl.TYPED_ELEMENT_FEATURE_COUNT){ // property belongs to super types
		   super.iSet(property,newValue);
		   return;
		}

		// types on switch case should be same as in switch case in iGet
		switch (((IPropertyInternal)property).getPropertyId())
		{
		    default:
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});

		}
	}
	
	/**
	 * Works like the two-argument iSet, forwarding the encrypted flag to the superclass.
	 */
	public void iSet(IProperty property, Object newValue, boolean encrypted)
	{
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		int id = ((IPropertyInternal)property).getPropertyId();
		if(id < TypesIPackageImpl.TYPED_ELEMENT_FEATURE_COUNT){ // property belongs to super types
		   super.iSet(property,newValue, encrypted);
		   return;
		}

		// types on switch case should be same as in switch case in iGet
		switch (((IPropertyInternal)property).getPropertyId())
		{
		    default:
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});

		}
	}
	
	/**
	 * Inverse updates follow the same split, and only inherited ids can succeed.
	 */
	public void iInverseSet(IProperty property, Object newValue)
	{
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		int id = ((IPropertyInternal)property).getPropertyId();
		if(id < TypesIPackageImpl.TYPED_ELEMENT_FEATURE_COUNT){ // property belongs to super types
		   super.iInverseSet(property,newValue);
		   return;
		}

		// types on switch case should be same as in switch case in iGet
		switch (((IPropertyInternal)property).getPropertyId())
		{
		    default:
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});

		}
	}
	
	@Override 
	public String toString()
	{
		// Prints the TaskOutput interface name with the hash code in brackets, without any
		// property values.
		StringBuilder sb = new StringBuilder();
		sb.append("com.valmeto.metadata.common.binding.TaskOutput").append('[');
		sb.append(hashCode());
		sb.append(']');
		return sb.toString();
	}
	
}
