/*
 * Represents a variable that owns a single VariableValue as its initial value, in a containment
 * link. The reflective iGet, iSet, iHasItems and iInverseSet methods send ids below
 * VARIABLE_FEATURE_COUNT to the superclass and handle USER_VARIABLE__INITIAL_VALUE here.
 * setInitialValue keeps both ends of the link consistent: it unwraps a delegating wrapper, refuses
 * an aggregated value, detaches the value from its previous container, points it at this object,
 * releases the replaced value and then reports the change. iInverseSet is the raw write that
 * another container uses when it takes the value away. The containment handle comes from
 * initIProperties.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIPackage;
import com.valmeto.metadata.common.variable.VariableValue;

import java.util.Collection;

/**
 * A user-defined variable. It adds the contained "initialValue" at id 4; ids 0 to 3 are handled by
 * TypedElementImpl.
 */
public class UserVariableImpl extends VariableImpl implements UserVariable {

	/**
	 * The corresponding property id of the property in the corresponding property enum of the IClass.
	 */
	private static int PROPERTY_ID;
	
	/**
	 * Holds the unwrapped value, never the IDelegatedObject wrapper that was passed in, because
	 * setInitialValue stores the delegatee.
	 */
	protected VariableValue initialValue;

	/**
	 * iObjInfo must be created by the superclass constructor before the IClass is attached; the
	 * assert checks this only with assertions enabled.
	 */
	public UserVariableImpl() {
		super();
		assert iObjInfo != null;
		iSetIClass(VariableIPackage.I_INSTANCE.getUserVariableIClass());
	}

	
	public VariableValue getInitialValue() {
		// Throws only for a proxy that is not mid-resolution and cannot be resolved by the
		// callback.
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
	
		return initialValue;
	}


	/**
	 * The new value is moved out of its previous container into this one, and the value it
	 * replaces is released.
	 */
	public void setInitialValue(VariableValue newInitialValue) {
		// The proxy check comes before any containment change, so a failing call leaves every link
		// untouched.
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		
		VariableValue tmpVal = newInitialValue;
		
		// Wrappers are replaced by their delegatee, so the identity check, the container links and
		// the event all use the real object.
		if (newInitialValue != null && newInitialValue instanceof IDelegatedObject) {
			tmpVal = (VariableValue) ((IDelegatedObject) newInitialValue).getDelegatee();
		}
		
		// Identity test: passing the current value, or a wrapper around it, changes nothing and
		// sends no event; null when already null also returns here.
		if (initialValue == tmpVal) { return ; }

		if (tmpVal != null) {
			IObjectInternal tmpValInternal = (IObjectInternal) tmpVal;
		
			// An aggregated value is refused before anything is detached, so both objects keep
			// their current state.
			if (tmpValInternal.iGetAggregator() != null) throw new UnsupportedOperationException(ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));
			
			// The old container and its property are read before the value is relinked, because
			// iSetContainer below overwrites them.
			IReflectiveObject oldContainer = tmpValInternal.iGetContainer();
			
			IProperty oldContainmentProperty = tmpValInternal.iGetContainmentProperty();
			
			// Detach the value from its previous owner; a proxy container is left as it is.
			if (oldContainer != null && !oldContainer.iIsProxy()) {
				// A multi-valued owner loses the value through its live collection; a
				// single-valued owner has its field cleared through iInverseSet. In this file that
				// write sends no event, so if A holds V and B.setInitialValue(V) is called,
				// A.initialValue becomes null silently and only B reports the change.
				if (oldContainmentProperty != null && oldContainmentProperty.isCollection()) {
					Collection collection = (Collection) oldContainer.iGet(oldContainmentProperty);
				
					collection.remove(tmpValInternal);
				} else {
					((IObjectInternal) oldContainer).iInverseSet(oldContainmentProperty, null);
				}
			}
			
			// The value points at this object before the field is assigned, with INITIAL_VALUE as
			// its containment property.
			tmpValInternal.iSetContainer(this);
		
			tmpValInternal.iSetContainmentProperty(UserVariable.Properties.INITIAL_VALUE);
		}

		// The value being replaced no longer reports this object as its container.
		if (this.initialValue != null) {
			((IObjectInternal) this.initialValue).iSetContainer(null);
			((IObjectInternal) this.initialValue).iSetContainmentProperty(null);
		}
		
		// Captured after the old value was unlinked and before the field is overwritten, so the
		// event carries the real previous value.
		VariableValue oldVal = initialValue;
		
		this.initialValue = tmpVal;
		
	    // The event reports the unwrapped value, not the wrapper the caller passed.
	    if(IMFRuntime.getInstance().isListenerActive()) {
		    IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, UserVariable.Properties.INITIAL_VALUE, oldVal, tmpVal );
		}
	}
	
	
	/**
	 * Properties of other classes are rejected before the id range test.
	 */
	public Object iGet(IProperty iProperty) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		// Ids 0 to 3 are the inherited name, description, type and anonymousType.
		if (propertyId < VariableIPackageImpl.VARIABLE_FEATURE_COUNT) {
			return super.iGet(iProperty);
		}
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			// Returns through getInitialValue, so the proxy check applies to this id.
			case VariableIPackageImpl.USER_VARIABLE__INITIAL_VALUE : return getInitialValue();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	public Object iGet(IProperty iProperty,boolean encrypted) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < VariableIPackageImpl.VARIABLE_FEATURE_COUNT) {
			// The encrypted flag is passed on only for the inherited ids.
			return super.iGet(iProperty,encrypted);
		}
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case VariableIPackageImpl.USER_VARIABLE__INITIAL_VALUE : return getInitialValue();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	public boolean iHasItems(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		// The proxy check runs after the class check and before the superclass is asked.
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < VariableIPackageImpl.VARIABLE_FEATURE_COUNT) {
			// Only the inherited properties can answer hasItems.
			return super.iHasItems(iProperty);
		}
		// initialValue is single-valued, so its id always ends in the non-collection error.
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			  default : throw new IllegalArgumentException
			  (ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	public void iSet(IProperty iProperty,Object newValue) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < VariableIPackageImpl.VARIABLE_FEATURE_COUNT) {
			// Inherited ids are handled entirely by the superclass.
			super.iSet(iProperty, newValue);
		} else {
			switch (((IPropertyInternal)iProperty).getPropertyId()) {
				// Goes through setInitialValue, so containment is updated.
				case VariableIPackageImpl.USER_VARIABLE__INITIAL_VALUE : setInitialValue((VariableValue)newValue); break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
	}
	
	public void iSet(IProperty iProperty,Object newValue, boolean encrypted) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < VariableIPackageImpl.VARIABLE_FEATURE_COUNT) {
			super.iSet(iProperty, newValue, encrypted);
		} else {
			switch (((IPropertyInternal)iProperty).getPropertyId()) {
				// Same containment handling as the two-argument iSet.
				case VariableIPackageImpl.USER_VARIABLE__INITIAL_VALUE : setInitialValue((VariableValue)newValue); break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
	}

	
	/**
	 * Writes the field directly: the value's container links are not updated and no listener is
	 * called.
	 */
	public void iInverseSet(IProperty iProperty,Object newValue) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	   
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < VariableIPackageImpl.VARIABLE_FEATURE_COUNT) {
			super.iInverseSet(iProperty, newValue);
		} else {
			switch (((IPropertyInternal)iProperty).getPropertyId()) {
				// Stores the value as given, with no cast beyond VariableValue and no unwrapping;
				// null simply empties the field.
				case VariableIPackageImpl.USER_VARIABLE__INITIAL_VALUE : initialValue = (VariableValue) newValue; break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
 	}

    /**
     * Initialize IProperties for this IObject.
     */
    public static void initIProperties() {
    	// setInitialValue records this handle as the containment property, so it must be set
    	// before any value is assigned.
    	PROPERTY_ID = VariableIPackageImpl.USER_VARIABLE__INITIAL_VALUE;
        // The id is used as the index into the list that getAllProperties(true) returns.
        UserVariable.Properties.INITIAL_VALUE = VariableIPackage.I_INSTANCE.getUserVariableIClass().getAllProperties(true).get(PROPERTY_ID);
    }
}
