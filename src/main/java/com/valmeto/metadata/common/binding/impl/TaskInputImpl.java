/*
 * Provides the Task Input model object, which adds no properties of its own on top of the
 * typed-element base. Each reflective accessor first checks that the property belongs to this
 * object's class descriptor. It then forwards property ids below the typed-element feature count
 * to the superclass and rejects every other id with an IllegalArgumentException. There are two
 * constructors, one for a plain object and one for a proxy bound to an identity, and both assign
 * the class descriptor after super() has run.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.types.impl.TypedElementImpl;
import com.valmeto.metadata.common.types.impl.TypesIPackageImpl;

/**
 * Because this class declares no features, every property id that reaches its switch statements
 * ends in the default branch.
 */
public class TaskInputImpl extends TypedElementImpl implements TaskInput
{

	// ///////////////////////////////////////////////////////////
	// SUID
	// ///////////////////////////////////////////////////////////

	private static final long serialVersionUID = 8482773503113788003L;

	// ///////////////////////////////////////////////////////////
	// Constructors
	// ///////////////////////////////////////////////////////////

	/**
	* Constructor for creating a new object of type 'Task Input'.
	*/
	public TaskInputImpl() 
	{
		super();
		// Relies on the superclass constructor having already created iObjInfo, and is only
		// checked when the JVM runs with assertions enabled.
		assert (iObjInfo != null);
		// The descriptor set here is what containsIProperty tests against in every accessor below;
		// a subclass constructor runs this first and then replaces it with its own descriptor.
		iSetIClass(BindingIPackage.I_INSTANCE.getTaskInputIClass());
	}

	/**
	* Constructor for creating a proxy object of type 'Task Input' for a given identity.
	*/
	public TaskInputImpl(IIdentity ref)
	{
		super();
		assert (iObjInfo != null);
		// Marks the object as a proxy for the given identity, so the proxy guard in iHasItems
		// tries to resolve it through the callback before answering.
		iIsProxy = true;
		iIdentity = ref;
		iSetIClass(BindingIPackage.I_INSTANCE.getTaskInputIClass());
	}

	// ///////////////////////////////////////////////////////////
	// Navigation methods
	// ///////////////////////////////////////////////////////////

	public Object iGet(IProperty property)
	{
		// Membership is checked before the cast and id lookup, so a property from an unrelated
		// class fails with this class's qualified name in the message.
		if(iGetIClass().containsIProperty(property) == false)
		{
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass().getQualifiedName()});
		}
		
		// Inherited features take the lowest ids, from 0 up to the feature count minus 1; for
		// instance, if the count were 3, ids 0, 1 and 2 would go to the superclass.
		int id = ((IPropertyInternal)property).getPropertyId();
		if(id < TypesIPackageImpl.TYPED_ELEMENT_FEATURE_COUNT){ // property belongs to super types
		   return super.iGet(property);
		}

		// switch on property id to call corresponding getter method for a given property
		switch (((IPropertyInternal)property).getPropertyId())
		{
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});

		}
	}
	
	/**
	 * Uses the same dispatch as the one-argument iGet, and the encrypted flag is only passed on to
	 * the superclass.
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
	 * Unlike iGet, this checks proxy state before delegating: a proxy that is not currently
	 * resolving and whose callback fails to resolve it throws UnresolvedProxyException.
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
			// No collection-valued property is declared here, so an id that is not inherited gets
			// the non-collection error.
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[]{property.getName(), iGetIClass()});
		}
	}

	/**
	 * Inherited ids are set by the superclass and the method returns at once; it has no property
	 * of its own to set.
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
	 * Same routing as the two-argument iSet, with the encrypted flag forwarded to the superclass.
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
	 * Inverse updates follow the same id split; only inherited ids can succeed.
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
		// The text is the interface's qualified name plus the hash code in brackets, for example
		// "...TaskInput[12345]", so it shows no property values.
		StringBuilder sb = new StringBuilder();
		sb.append("com.valmeto.metadata.common.binding.TaskInput").append('[');
		sb.append(hashCode());
		sb.append(']');
		return sb.toString();
	}
	
}
