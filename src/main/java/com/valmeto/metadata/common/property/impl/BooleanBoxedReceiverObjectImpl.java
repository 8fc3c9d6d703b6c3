/*
 * Implements a model object that carries one boolean `value` on top of the `isReceiving` flag it
 * inherits. The typed accessors isValue and setValue each start with the proxy guard. setValue
 * reports a change to the runtime listener only when the value differs and the listener is active.
 * The reflective accessors (iGet, iSet, iInverseSet, iHasItems) first check that the property
 * belongs to the class. They then send ids below BOXED_RECEIVER_OBJECT_FEATURE_COUNT to the
 * superclass and match the rest against BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE. The change event
 * passes Properties.VALUE, which is assigned only by initIProperties.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.property.BooleanBoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIPackage;

public class BooleanBoxedReceiverObjectImpl extends BoxedReceiverObjectImpl implements BooleanBoxedReceiverObject {

	private static final long serialVersionUID = -6776857829341613239L;

	/**
	 * The corresponding property id of the property in the corresponding property enum of the IClass.
	 */
	private static int PROPERTY_ID;
	
	/**
	 * Backing field for the VALUE property; a new object, proxy or not, starts with false.
	 */
	protected boolean value = false;

	/**
	 * Builds a non-proxy object; the assert checks that super() left iObjInfo set, and runs only
	 * when assertions are enabled.
	 */
	public BooleanBoxedReceiverObjectImpl() {
        super();
        assert iObjInfo != null;
        iSetIClass(PropertyIPackage.I_INSTANCE.getBooleanBoxedReceiverObjectIClass());
    }

    /**
     * Builds a proxy that holds only its identity; later typed access tries
     * resolveProxyUsingCallback before touching fields.
     */
    public BooleanBoxedReceiverObjectImpl(IIdentity iIdentity) {
        super();
        assert iObjInfo != null;
        iIsProxy = true;
        this.iIdentity = iIdentity;
        iSetIClass(PropertyIPackage.I_INSTANCE.getBooleanBoxedReceiverObjectIClass());
    }

    	
	public boolean isValue() {
		// The guard throws only for a proxy that is not already being resolved and whose callback
		// resolution fails, so the resolver itself can read fields mid-resolution.
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
	
		return value;
	}


	public void setValue(boolean value) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// The early return means setting the current value never fires a change event.
		if (this.value == value) { return ; }
	
		boolean oldVal = this.value;
		
		this.value = value;
	
	    // The event is sent after the field is updated and carries both old and new values; with
	    // no active listener the change is silent.
	    if(IMFRuntime.getInstance().isListenerActive()) {
		    IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, com.valmeto.metadata.common.property.BooleanBoxedReceiverObject.Properties.VALUE, oldVal, value );
		}
	}
	
	
	public Object iGet(IProperty iProperty) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    // Ids below the feature count are the inherited properties, so the superclass handles
	    // them, e.g. IS_RECEIVING.
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			return super.iGet(iProperty);
		}
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			// The primitive result is autoboxed to Boolean to fit the Object return type.
			case PropertyIPackageImpl.BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE : return isValue();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
		 
	}
	
	/**
	 * The encrypted flag is only forwarded to the superclass; the VALUE branch ignores it.
	 */
	public Object iGet(IProperty iProperty,boolean encrypted) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			return super.iGet(iProperty,encrypted);
		}
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case PropertyIPackageImpl.BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE : return isValue();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
		 
	}
	
	/**
	 * Unlike iGet, the proxy guard runs here before delegation; this class declares no collection
	 * property, so every own id reaches the throwing default.
	 */
	public boolean iHasItems(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			return super.iHasItems(iProperty);
		}
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			  default : throw new IllegalArgumentException
			  (ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
		 
	}
	
	/**
	 * Routes through setValue, so the proxy guard, the equal-value shortcut and the change event
	 * all apply.
	 */
	public void iSet(IProperty iProperty,Object newValue) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			super.iSet(iProperty, newValue);
		} else {
			switch (((IPropertyInternal)iProperty).getPropertyId()) {
				case PropertyIPackageImpl.BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE :
					// Null is rejected up front because the Boolean is unboxed into a primitive; a
					// non-Boolean value fails at the cast instead.
					if (newValue == null) {
						throw new IllegalArgumentException(ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, new Object[] { iProperty.getName(),iGetIClass() });
					}
					setValue((Boolean)newValue);
					break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
	}
	
	/**
	 * Same dispatch as iSet; encrypted matters only for inherited properties passed to the
	 * superclass.
	 */
	public void iSet(IProperty iProperty,Object newValue, boolean encrypted) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	    
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			super.iSet(iProperty, newValue, encrypted);
		} else {
			switch (((IPropertyInternal)iProperty).getPropertyId()) {
				case PropertyIPackageImpl.BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE :
					if (newValue == null) {
						throw new IllegalArgumentException(ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, new Object[] { iProperty.getName(),iGetIClass() });
					}
					setValue((Boolean)newValue);
					break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
	}

	
	/**
	 * Writes the field directly, skipping the proxy guard, the equal-value shortcut and the change
	 * event that setValue would apply.
	 */
	public void iInverseSet(IProperty iProperty,Object newValue) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
	   
	    int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
			super.iInverseSet(iProperty, newValue);
		} else {
		
			switch (((IPropertyInternal)iProperty).getPropertyId()) {
				case PropertyIPackageImpl.BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE :
			 		value = (Boolean) newValue;
			 		break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
			}
		}
 	}
	
	/**
	 * Prints the interface name and identity hash only, so it never reads value and never triggers
	 * proxy resolution.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("com.valmeto.metadata.common.property.BooleanBoxedReceiverObject").append('[');
		sb.append(this.hashCode());
        sb.append(']');
        return sb.toString();
	}

    /**
     * Initialize IProperties for this IObject.
     */
    public static void initIProperties() {
    	// The property id doubles as the index into the class's full property list, so ids and
    	// list order must match.
    	PROPERTY_ID = PropertyIPackageImpl.BOOLEAN_BOXED_RECEIVER_OBJECT__VALUE;
        BooleanBoxedReceiverObject.Properties.VALUE = PropertyIPackage.I_INSTANCE.getBooleanBoxedReceiverObjectIClass().getAllProperties(true).get(PROPERTY_ID);
    }
}
