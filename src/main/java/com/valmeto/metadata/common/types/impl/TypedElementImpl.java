/*
 * Adds two single-valued references, a type and an anonymous derived type, to the named element,
 * with typed and reflective access. Both setters first check for an unresolved proxy. They then
 * unwrap an IDelegatedObject to its delegatee, compare by reference, store the result and notify
 * the runtime listener. The reflective iGet and iSet calls check class membership, send name and
 * description ids to NamedElementImpl, and route ids 2 and 3 to the typed accessors. iInverseSet
 * instead assigns the fields directly. initIProperties looks up the two IProperty constants that
 * the setters report changes under.
 */
package com.valmeto.metadata.common.types.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.types.DerivedType;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.types.TypedElement;
import com.valmeto.metadata.common.types.TypesIPackage;

/**
 * Adds the plain references "type" (id 2) and "anonymousType" (id 3) on top of the inherited name
 * and description; ids below 2 go to NamedElementImpl.
 */
public abstract class TypedElementImpl extends NamedElementImpl implements TypedElement {

	/**
	 * The corresponding property id of the property in the corresponding property enum of the IClass.
	 */
	private static int PROPERTY_ID;
	
	/**
	 * Both references start as null, and null is a valid stored value for either.
	 */
	protected Type type;
	protected DerivedType anonymousType;

	/**
	 * No IClass is set here, unlike in TypeImpl and DerivedTypeImpl; the class is abstract.
	 */
	public TypedElementImpl() {
		super();
	}

	
	/**
	 * The field holds the unwrapped object stored by setType, or whatever iInverseSet last
	 * assigned.
	 */
	public Type getType() {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
	
		return type;
	}


	public void setType(Type newType) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// A delegating wrapper is unwrapped so the field always holds the underlying object.
		Type tmpType = newType;
		// Example: if the field already holds T and a wrapper around T is passed, tmpType becomes
		// T, the check below finds them equal, and no event fires.
		if (newType != null && newType instanceof IDelegatedObject) {
			// The delegatee is cast to Type, so a wrapper around a non-Type object throws
			// ClassCastException before anything changes.
			tmpType = (Type) ((IDelegatedObject) newType).getDelegatee();
		}
		// Reference identity is used, not equals, so two distinct but equal Type objects count as
		// a change.
		if (this.type == tmpType) { return ; }
	
		Type oldVal = this.type;
		
		this.type = tmpType;
	
	    if(IMFRuntime.getInstance().isListenerActive()) {
		    // The listener receives the unwrapped value, not the argument the caller passed.
		    IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, TypedElement.Properties.TYPE, oldVal, tmpType );
		}
	}
	
	
	public DerivedType getAnonymousType() {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
	
		// Returns null until an anonymous type is set.
		return anonymousType;
	}


	public void setAnonymousType(DerivedType newAnonymousType) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		DerivedType tmpAnonymousType = newAnonymousType;
		// A wrapper is unwrapped to its delegatee here as well, and the delegatee must be a
		// DerivedType.
		if (newAnonymousType != null && newAnonymousType instanceof IDelegatedObject) {
			tmpAnonymousType = (DerivedType) ((IDelegatedObject) newAnonymousType).getDelegatee();
		}
		// Same reference-identity rule as setType; an unchanged value raises no event.
		if (this.anonymousType == tmpAnonymousType) { return ; }
	
		DerivedType oldVal = this.anonymousType;
		
		this.anonymousType = tmpAnonymousType;
	
	    if(IMFRuntime.getInstance().isListenerActive()) {
		    // The event is reported under ANONYMOUS_TYPE with the unwrapped new value.
		    IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, TypedElement.Properties.ANONYMOUS_TYPE, oldVal, tmpAnonymousType );
		}
	}
	
	
	/**
	 * Membership is checked first, so a property from another class throws before its id is read.
	 */
	public Object iGet(IProperty iProperty) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		// Ids 0 and 1 are name and description, handled by NamedElementImpl.
		if (propertyId < TypesIPackageImpl.NAMED_ELEMENT_FEATURE_COUNT) {
			return super.iGet(iProperty);
		}
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			// Example: id 2 is not below the named-element count, so it reaches this case and
			// returns the type reference through the proxy-checked getter.
			case TypesIPackageImpl.TYPED_ELEMENT__TYPE : return getType();
			case TypesIPackageImpl.TYPED_ELEMENT__ANONYMOUS_TYPE : return getAnonymousType();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	/**
	 * The encrypted flag reaches only NamedElementImpl; both references ignore it.
	 */
	public Object iGet(IProperty iProperty,boolean encrypted) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < TypesIPackageImpl.NAMED_ELEMENT_FEATURE_COUNT) {
			return super.iGet(iProperty,encrypted);
		}
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case TypesIPackageImpl.TYPED_ELEMENT__TYPE : return getType();
			case TypesIPackageImpl.TYPED_ELEMENT__ANONYMOUS_TYPE : return getAnonymousType();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	public boolean iHasItems(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		// Unlike iGet, this method checks for a proxy itself, after the membership check.
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < TypesIPackageImpl.NAMED_ELEMENT_FEATURE_COUNT) {
			return super.iHasItems(iProperty);
		}
		// Both references are single-valued, so every own id throws.
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			  default : throw new IllegalArgumentException
			  (ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	/**
	 * The cast checks only the static type; a delegating wrapper that is a Type is still unwrapped
	 * inside setType.
	 */
	public void iSet(IProperty iProperty,Object newValue) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < TypesIPackageImpl.NAMED_ELEMENT_FEATURE_COUNT) {
			super.iSet(iProperty, newValue);
		} else {
			switch (((IPropertyInternal)iProperty).getPropertyId()) {
				case TypesIPackageImpl.TYPED_ELEMENT__TYPE : setType((Type)newValue); break;
				// A value that is not a DerivedType throws ClassCastException at this cast.
				case TypesIPackageImpl.TYPED_ELEMENT__ANONYMOUS_TYPE : setAnonymousType((DerivedType)newValue); break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
	}
	
	/**
	 * Same routing as the two-argument iSet; for ids 2 and 3 the encrypted flag is dropped.
	 */
	public void iSet(IProperty iProperty,Object newValue, boolean encrypted) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < TypesIPackageImpl.NAMED_ELEMENT_FEATURE_COUNT) {
			super.iSet(iProperty, newValue, encrypted);
		} else {
			switch (((IPropertyInternal)iProperty).getPropertyId()) {
				case TypesIPackageImpl.TYPED_ELEMENT__TYPE : setType((Type)newValue); break;
				case TypesIPackageImpl.TYPED_ELEMENT__ANONYMOUS_TYPE : setAnonymousType((DerivedType)newValue); break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
	}

	
	/**
	 * Writes the field directly, with no proxy check, no unwrapping and no change event.
	 */
	public void iInverseSet(IProperty iProperty,Object newValue) {
		 // Membership is still enforced, and ids 0 and 1 go to NamedElementImpl's raw assignment.
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	   
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < TypesIPackageImpl.NAMED_ELEMENT_FEATURE_COUNT) {
			super.iInverseSet(iProperty, newValue);
		} else {
			switch (((IPropertyInternal)iProperty).getPropertyId()) {
				// A delegating wrapper is stored as it is here, since setType's unwrapping is
				// bypassed.
				case TypesIPackageImpl.TYPED_ELEMENT__TYPE : type = (Type) newValue; break;
				case TypesIPackageImpl.TYPED_ELEMENT__ANONYMOUS_TYPE : anonymousType = (DerivedType) newValue; break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
 	}

    /**
     * Initialize IProperties for this IObject.
     */
    public static void initIProperties() {
    	// Indices 2 and 3 of getAllProperties(true) follow the inherited name and description.
    	PROPERTY_ID = TypesIPackageImpl.TYPED_ELEMENT__TYPE;
        // The setters pass this constant to the listener, so it must be filled before a type
        // change is reported.
        TypedElement.Properties.TYPE = TypesIPackage.I_INSTANCE.getTypedElementIClass().getAllProperties(true).get(PROPERTY_ID);
    	PROPERTY_ID = TypesIPackageImpl.TYPED_ELEMENT__ANONYMOUS_TYPE;
        // The id is the index into the full property list, so ANONYMOUS_TYPE's position there must
        // equal its id.
        TypedElement.Properties.ANONYMOUS_TYPE = TypesIPackage.I_INSTANCE.getTypedElementIClass().getAllProperties(true).get(PROPERTY_ID);
    }
}
