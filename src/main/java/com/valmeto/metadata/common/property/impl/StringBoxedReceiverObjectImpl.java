/*
 * Holds the string member of the boxed receiver family: one value field, on top of the inherited
 * isReceiving property. Typed access goes through getValue and setValue, which refuse to work on
 * an unresolved proxy; setValue also reports changes to the runtime's object change listener. The
 * reflective iGet, iSet and iHasItems methods first check that the property belongs to this
 * object's class, and iInverseSet does the same. Each then sends ids below the base class's
 * feature count to the superclass and handles id 1 here. initIProperties publishes the value
 * property descriptor that setValue hands to the listener.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;

public class StringBoxedReceiverObjectImpl extends BoxedReceiverObjectImpl implements StringBoxedReceiverObject {
	private static final long serialVersionUID = -5008313242415445574L;

	/**
	 * Set only by initIProperties, to the value id 1.
	 */
	private static int PROPERTY_ID;

	/**
	 * Starts as "" and every write path here maps null to "", so the equals call in setValue never
	 * runs on a null receiver.
	 */
	protected String value = "";

	/**
	 * Takes the IClass from PropertyIPackage.I_INSTANCE; in PropertyIPackageImpl that getter
	 * returns null until createPackageContents has run.
	 */
	public StringBoxedReceiverObjectImpl() {
		assert(iObjInfo != null);
		iSetIClass(PropertyIPackage.I_INSTANCE.getStringBoxedReceiverObjectIClass());
	}
	

	
	/**
	 * Creates a proxy object for the given identity.
	 */
	public StringBoxedReceiverObjectImpl(IIdentity identity) {
		// A proxy starts with only its identity and the default "" value; getters and setters then
		// need the proxy to be resolved first.
		assert(iObjInfo != null);
		iIsProxy = true;
		iIdentity = identity;
		iSetIClass(PropertyIPackage.I_INSTANCE.getStringBoxedReceiverObjectIClass());
	}
	
	
	@Override 
	public String getValue() {
		// Throws only when the object is a proxy, isn't already being resolved and the resolution
		// callback fails. Short-circuit evaluation means the callback is never tried for a
		// non-proxy or during resolution.
		if ( (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())) {
		    throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
		}
		return value;
	}
	
	@Override 
	public void setValue(String value) {	
		if ( (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())) {
		    throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
		}
		// Setting an equal value is a no-op: no listener fires. A null argument never equals the
		// current value, which is never null, so it goes on to the normalization below.
		if (this.value.equals(value)) return;
		// Example: with value "", a call to setValue(null) passes the equality check and stores ""
		// again. If the listener is active, it then reports a change from "" to "".
		String oldVal = this.value;
		if (value == null) value = ""; 
		this.value = value;
		// The listener receives Properties.VALUE, which holds whatever initIProperties last
		// assigned.
		if (IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(
				this,
				StringBoxedReceiverObject.Properties.VALUE,
				oldVal,
				value);
		}	
	}
	

	
	@Override
	public Object iGet(IProperty iProperty) {
		// Properties of other classes are rejected before any id is read.
		if (!iGetIClass().containsIProperty(iProperty)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		}
		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();	
		// Ids below BOXED_RECEIVER_OBJECT_FEATURE_COUNT, here only isReceiving at 0, belong to the
		// base class. Id 1 is value, and any other id falls through to the exception.
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			return super.iGet(iProperty);
		}
		switch(((IPropertyInternal) iProperty).getPropertyId()) {
		case PropertyIPackageImpl.STRING_BOXED_RECEIVER_OBJECT__VALUE:
			return getValue();		
		}
		throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass()});
	}
	

	@Override
	public Object iGet(IProperty iProperty, boolean encrypted) {
		if (!iGetIClass().containsIProperty(iProperty)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		}
		// The encrypted flag only reaches the superclass; value is read through getValue either
		// way.
		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();	
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			return super.iGet(iProperty, encrypted);
		}
		switch(((IPropertyInternal) iProperty).getPropertyId()) {
		case PropertyIPackageImpl.STRING_BOXED_RECEIVER_OBJECT__VALUE:
			return getValue();		
		}
		throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass()});
	}
	
	@Override
	public boolean iHasItems(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		}
		// This method checks the proxy state before dispatching, so even an inherited id throws
		// here on an unresolved proxy.
		if ( (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())) {
		    throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
		}
		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();	
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			return super.iHasItems(iProperty);
		}
		// The class has no collection property of its own, so every own id ends in the exception
		// below.
		switch(((IPropertyInternal) iProperty).getPropertyId()) {
		}
		throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass()});
	}
	
    @Override
	public void iSet(IProperty iProperty, Object newValue) {
		if (!iGetIClass().containsIProperty(iProperty)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		}
		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();	
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			super.iSet(iProperty, newValue);
			return;
		}
		switch(((IPropertyInternal) iProperty).getPropertyId()) {
		case PropertyIPackageImpl.STRING_BOXED_RECEIVER_OBJECT__VALUE:
			// A non-String argument fails the cast with ClassCastException; null reaches setValue
			// and becomes "".
			setValue((String) newValue);
			return;		
		}
		throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass()});
	}
	
    @Override
	public void iSet(IProperty iProperty, Object newValue,boolean encrypted) {
		if (!iGetIClass().containsIProperty(iProperty)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		}
		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();	
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			super.iSet(iProperty, newValue, encrypted);
			return;
		}
		switch(((IPropertyInternal) iProperty).getPropertyId()) {
		case PropertyIPackageImpl.STRING_BOXED_RECEIVER_OBJECT__VALUE:
			// As in iSet, the flag is not used for value.
			setValue((String) newValue);
			return;		
		}
		throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass()});
	}

	@Override
	public void iInverseSet(IProperty iProperty, Object newValue) {
		if (!iGetIClass().containsIProperty(iProperty)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		}
		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();	
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			super.iInverseSet(iProperty, newValue);
			return;
		}
		switch(((IPropertyInternal) iProperty).getPropertyId()) {
		case PropertyIPackageImpl.STRING_BOXED_RECEIVER_OBJECT__VALUE:
			// Writes the field directly. It skips the equality check, the proxy check and the
			// change listener; null is stored as "".
			value = newValue == null ? "" : (String) newValue;
			return;		
		}
		throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
				new Object[] {iProperty.getName(), iGetIClass()});
	}

	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("com.valmeto.metadata.common.property.StringBoxedReceiverObject");
		sb.append('[');
		// The text uses the hash code, not value, so it never calls getValue and its proxy check.
		sb.append(hashCode());
		sb.append(']');
		return sb.toString();
	}


	/**
	 * Must run after the package has created its classes, since it reads the value property at id
	 * 1 from the class's full property list.
	 */
	public static void initIProperties() {		
		PROPERTY_ID = PropertyIPackageImpl.STRING_BOXED_RECEIVER_OBJECT__VALUE;
		StringBoxedReceiverObject.Properties.VALUE = PropertyIPackage.I_INSTANCE.getStringBoxedReceiverObjectIClass().getAllProperties(true).get(PROPERTY_ID);
	}

}
