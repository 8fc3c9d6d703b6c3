/*
 * Abstract base that stores the `isReceiving` flag and the object's identity. It serves the single
 * property IS_RECEIVING through both typed and reflective accessors. The typed getter, setter,
 * iSetIdentity and iResetIdentity first pass the proxy guard; iGetIdentity skips it. The
 * reflective methods know only IS_RECEIVING, so any other id in the class throws here. Subclasses
 * that add properties therefore call these methods only for ids below the feature count.
 * setIsReceiving passes Properties.IS_RECEIVING to the change listener, and that handle is filled
 * by initIProperties.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIPackage;

public abstract class BoxedReceiverObjectImpl extends IObjectImpl implements BoxedReceiverObject{


	/**
	 * The corresponding property id of the property in the corresponding property enum of the IClass.
	 */
	private static int PROPERTY_ID;

	/**
	 * Backing field for IS_RECEIVING, false on creation.
	 */
	protected boolean isReceiving = false;	
	/**
	 * Protected so a subclass proxy constructor can store the identity directly, without the proxy
	 * guard in iSetIdentity.
	 */
	protected IIdentity iIdentity;
	
	
	/**
	 * Resolves a proxy through the callback before returning, or throws if resolution fails.
	 */
	public boolean isIsReceiving() {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
	
		return isReceiving;
	}


	public void setIsReceiving(boolean isReceiving) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// Assigning the current value returns at once, so there is no event in that case.
		if (this.isReceiving == isReceiving) { return ; }
	
		boolean oldVal = this.isReceiving;
		
		this.isReceiving = isReceiving;
	
	    // Notifies only after the assignment, with old and new values, and only while the runtime
	    // listener is active.
	    if(IMFRuntime.getInstance().isListenerActive()) {
		    IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, com.valmeto.metadata.common.property.BoxedReceiverObject.Properties.IS_RECEIVING, oldVal, isReceiving );
		}
	}
	
	

	/**
	 * No proxy guard, so an unresolved proxy can still report the identity it was built with.
	 */
	public IIdentity iGetIdentity() {
		return iIdentity;
	}
	
	public void iSetIdentity(IIdentity id) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// Runs after the proxy guard and before the assignment; if it throws, the stored identity
		// stays unchanged.
		performChecksBeforeSet();

		this.iIdentity = id;
	}
	
	/**
	 * Clears the identity after the proxy guard, without the performChecksBeforeSet step that
	 * iSetIdentity runs.
	 */
	public void iResetIdentity() {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		this.iIdentity = null;
	}
	public IObjectInfo iGetIObjectInfo() {
		return this.iObjInfo;
	}
	
	/**
	 * Only IS_RECEIVING is matched; any other property of the class, including one a subclass
	 * adds, falls to the throwing default.
	 */
	public Object iGet(IProperty iProperty) {
	 	if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
       }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case PropertyIPackageImpl.BOXED_RECEIVER_OBJECT__IS_RECEIVING : return isIsReceiving();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	 }
	
	
	/**
	 * The encrypted flag is accepted but plays no part for IS_RECEIVING.
	 */
	public Object iGet(IProperty iProperty, boolean encrypted) {
	 	if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
       }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case PropertyIPackageImpl.BOXED_RECEIVER_OBJECT__IS_RECEIVING : return isIsReceiving();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	 }
	
	/**
	 * No collection property exists at this level, so once the membership check and proxy guard
	 * pass, the call always throws.
	 */
	public boolean iHasItems(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			  default : throw new IllegalArgumentException
			  (ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	/**
	 * Goes through setIsReceiving, so the proxy guard, the equal-value shortcut and the change
	 * event apply.
	 */
	public void iSet(IProperty iProperty,Object newValue) {
	 	if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
       }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case PropertyIPackageImpl.BOXED_RECEIVER_OBJECT__IS_RECEIVING :
				// Null is refused because the value is unboxed into a primitive boolean; a
				// non-Boolean fails at the cast.
				if (newValue == null) {
					throw new IllegalArgumentException(ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, new Object[] { iProperty.getName(),iGetIClass() });
				}
				setIsReceiving((Boolean)newValue);
				break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
	}
	
	/**
	 * Same as the two-argument iSet; encrypted does not affect IS_RECEIVING.
	 */
	public void iSet(IProperty iProperty,Object newValue, boolean encrypted) {
	 	if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
       }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case PropertyIPackageImpl.BOXED_RECEIVER_OBJECT__IS_RECEIVING :
				if (newValue == null) {
					throw new IllegalArgumentException(ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, new Object[] { iProperty.getName(),iGetIClass() });
				}
				setIsReceiving((Boolean)newValue);
				break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
	}
	
	
	/**
	 * Assigns the field directly: no proxy guard, no equal-value check and no change event.
	 */
	public void iInverseSet(IProperty iProperty,Object newValue) {
	 	if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
       }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case PropertyIPackageImpl.BOXED_RECEIVER_OBJECT__IS_RECEIVING : isReceiving = (Boolean) newValue;break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
	}
	
	
	/**
	 * Prints the interface name and identity hash without reading any field, so it never triggers
	 * proxy resolution.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("com.valmeto.metadata.common.property.BoxedReceiverObject").append('[');
		sb.append(this.hashCode());
        sb.append(']');
        return sb.toString();
	}

    /**
     * Initialize IProperties for this IObject.
     */
    public static void initIProperties() {
    	// The id is used as the index into getAllProperties(true), so the numbering and the list
    	// order must agree.
    	PROPERTY_ID = PropertyIPackageImpl.BOXED_RECEIVER_OBJECT__IS_RECEIVING;
        BoxedReceiverObject.Properties.IS_RECEIVING = PropertyIPackage.I_INSTANCE.getBoxedReceiverObjectIClass().getAllProperties(true).get(PROPERTY_ID);
    }
}
