/*
 * Holds a parameter's type value and exposes it both through a typed getter and setter and through
 * reflective iGet, iSet and iInverseSet calls keyed by property id. Each reflective call first
 * checks that the property belongs to this object's IClass. It then hands ids below
 * TypesIPackageImpl.NAMED_ELEMENT_FEATURE_COUNT to NamedElementImpl and switches on its own id
 * otherwise. The setter refuses unresolved proxies, ignores an unchanged value and reports real
 * changes to the runtime's change listener when one is active. initIProperties looks up the TYPE
 * property by id in the class's full property list.
 */
package com.valmeto.metadata.common.parameter.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.parameter.ParameterType;
import com.valmeto.metadata.common.types.impl.NamedElementImpl;
import com.valmeto.metadata.common.types.impl.TypesIPackageImpl;

/**
 * Adds the "type" attribute at id 2 on top of the inherited name and description; ids below 2 go
 * to NamedElementImpl.
 */
public class ParameterImpl extends NamedElementImpl implements Parameter {

	/**
	 * The corresponding property id of the property in the corresponding property enum of the IClass.
	 */
	private static int PROPERTY_ID;
	
	/**
	 * A new parameter reports STRING until a setter or iInverseSet replaces it.
	 */
	protected ParameterType type = ParameterType.STRING;

	public ParameterImpl() {
        super();
        // The assert relies on the superclass constructor having already created iObjInfo.
        assert iObjInfo != null;
        // Sets the Parameter IClass, which the reflective methods below check every incoming
        // property against through iGetIClass().
        iSetIClass(ParameterIPackage.I_INSTANCE.getParameterIClass());
    }

	
	public ParameterType getType() {
		// Throws only when this is a proxy, is not already resolving, and the callback fails to
		// resolve it; short-circuiting means the callback is tried only for proxies not already
		// resolving.
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
	
		return type;
	}


	public void setType(ParameterType newType) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// Enum constants compare by identity, so setting the current value returns before any
		// event; setting TEXT twice would notify once.
		if (this.type == newType) { return ; }
	
		// The old value is kept before the overwrite so the listener receives both sides of the
		// change.
		ParameterType oldVal = this.type;
		
		this.type = newType;
	
	    // No event is raised when the listener is inactive, but the field has already changed.
	    if(IMFRuntime.getInstance().isListenerActive()) {
		    IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, Parameter.Properties.TYPE, oldVal, newType );
		}
	}
	
	
	/**
	 * Membership is checked before the id is read, so a property from another class throws here.
	 * The proxy check is left to getType.
	 */
	public Object iGet(IProperty iProperty) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		// Example: a property with id 1 goes to NamedElementImpl, while id 2 falls through to the
		// switch and returns getType().
		if (propertyId < TypesIPackageImpl.NAMED_ELEMENT_FEATURE_COUNT) {
			return super.iGet(iProperty);
		}
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case ParameterIPackageImpl.PARAMETER__TYPE : return getType();
			  // Reached for a contained property whose id is at or above the named-element count
			  // but is not PARAMETER__TYPE.
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	/**
	 * The encrypted flag is only passed on to NamedElementImpl; for TYPE it has no effect.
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
			case ParameterIPackageImpl.PARAMETER__TYPE : return getType();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	/**
	 * Here the proxy check follows the membership check. Parameter has no collection property of
	 * its own, so any own id throws after these checks.
	 */
	public boolean iHasItems(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < TypesIPackageImpl.NAMED_ELEMENT_FEATURE_COUNT) {
			return super.iHasItems(iProperty);
		}
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			  default : throw new IllegalArgumentException
			  (ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	/**
	 * The cast throws ClassCastException for a non-ParameterType value. Null passes the cast and
	 * is stored by setType, with an event, when the current type is not null.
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
				case ParameterIPackageImpl.PARAMETER__TYPE : setType((ParameterType)newValue); break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
	}
	
	/**
	 * The encrypted flag only matters for ids handled by NamedElementImpl.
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
				case ParameterIPackageImpl.PARAMETER__TYPE : setType((ParameterType)newValue); break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
	}

	
	/**
	 * Writes the field directly, with no proxy check and no change event.
	 */
	public void iInverseSet(IProperty iProperty,Object newValue) {
		 // Membership is still enforced, and name or description ids go to the superclass's raw
		 // assignment.
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	   
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < TypesIPackageImpl.NAMED_ELEMENT_FEATURE_COUNT) {
			super.iInverseSet(iProperty, newValue);
		} else {
			switch (((IPropertyInternal)iProperty).getPropertyId()) {
				// Unlike setType, there is no early return for an equal value, and no event.
				case ParameterIPackageImpl.PARAMETER__TYPE : type = (ParameterType) newValue; break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
 	}

    /**
     * Initialize IProperties for this IObject.
     */
    public static void initIProperties() {
    	// PROPERTY_ID only holds the id being looked up; that id is used as an index into
    	// getAllProperties(true), so a property's position in that list must equal its id.
    	PROPERTY_ID = ParameterIPackageImpl.PARAMETER__TYPE;
        // setType passes this field to the listener as the changed property, so it must be filled
        // before a change is reported.
        Parameter.Properties.TYPE = ParameterIPackage.I_INSTANCE.getParameterIClass().getAllProperties(true).get(PROPERTY_ID);
    }
}
