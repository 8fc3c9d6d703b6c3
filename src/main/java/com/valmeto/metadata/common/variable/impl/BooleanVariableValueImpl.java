/*
 * Holds a single boolean and exposes it in two ways: through typed accessors, and through the
 * generic iGet and iSet calls keyed by IProperty. The typed accessors refuse to run on a proxy
 * that cannot be resolved through its callback. The setter skips writes that change nothing and
 * reports real changes to the runtime's change listener, passing the old and new value. The
 * generic methods first check that the property belongs to this object's IClass, then switch on
 * the property id and delegate to the accessors; iInverseSet instead writes the field directly.
 * initIProperties, run from the static block of BooleanVariableValue.Properties, sets the static
 * BOOL_VALUE that change events carry.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.variable.BooleanVariableValue;
import com.valmeto.metadata.common.variable.VariableIPackage;

/**
 * Holds a boolean literal at property id 0; it defaults to false.
 */
public class BooleanVariableValueImpl extends VariableValueImpl implements BooleanVariableValue {

	/**
	 * The corresponding property id of the property in the corresponding property enum of the IClass.
	 */
	private static int PROPERTY_ID;
	
	/**
	 * A primitive field has no null state, which is why iSet rejects null for this property.
	 */
	protected boolean boolValue = false;

	public BooleanVariableValueImpl() {
        super();
        // The assert checks that the superclass constructor set up iObjInfo, and it runs only when
        // assertions are enabled. Setting the IClass is what makes the containsIProperty checks in
        // the generic methods test against this class's properties.
        assert iObjInfo != null;
        iSetIClass(VariableIPackage.I_INSTANCE.getBooleanVariableValueIClass());
    }

    	
	public boolean isBoolValue() {
		// The guard throws only for a proxy that is not already resolving and whose callback
		// resolution fails. An object in the middle of resolving is let through, so this getter
		// does not start a second resolution.
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
	
		return boolValue;
	}


	public void setBoolValue(boolean newBoolValue) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// An unchanged value returns here, so no change event is sent for a write that changes
		// nothing.
		if (this.boolValue == newBoolValue) { return ; }
	
		boolean oldVal = this.boolValue;
		
		this.boolValue = newBoolValue;
	
	    // Reading Properties.BOOL_VALUE loads the Properties class, whose static block runs
	    // initIProperties. The property passed to the listener is therefore set by the time it is
	    // read.
	    if(IMFRuntime.getInstance().isListenerActive()) {
		    IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, BooleanVariableValue.Properties.BOOL_VALUE, oldVal, newBoolValue );
		}
	}
	
	
	public Object iGet(IProperty iProperty) {
		 // A property from another class fails here, with this class's qualified name in the
		 // message. A contained property whose id is not the bool value reaches the default arm,
		 // whose message carries the IClass object instead.
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		// VariableValue declares no properties, so there is nothing to hand to the superclass.
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case VariableIPackageImpl.BOOLEAN_VARIABLE_VALUE__BOOL_VALUE : return isBoolValue();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	/**
	 * This overload returns the same result as iGet(IProperty) for every id.
	 */
	public Object iGet(IProperty iProperty,boolean encrypted) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case VariableIPackageImpl.BOOLEAN_VARIABLE_VALUE__BOOL_VALUE : return isBoolValue();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	/**
	 * The membership check runs before the proxy check. Because this class has no collection
	 * property, every property that passes both checks ends in the non-collection error.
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
	 * The call goes through setBoolValue, so the proxy check, the unchanged-value short-cut and
	 * the change event all apply. A non-Boolean newValue fails on the cast with a
	 * ClassCastException.
	 */
	public void iSet(IProperty iProperty,Object newValue) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case VariableIPackageImpl.BOOLEAN_VARIABLE_VALUE__BOOL_VALUE :
				// The property is mandatory; null is rejected before it would fail on unboxing.
				if (newValue == null) {
					throw new IllegalArgumentException(ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, new Object[] { iProperty.getName(),iGetIClass() });
				}
				setBoolValue((Boolean)newValue);
				break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
	}
	
	/**
	 * This overload behaves exactly like iSet(IProperty, Object) for every id.
	 */
	public void iSet(IProperty iProperty,Object newValue, boolean encrypted) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case VariableIPackageImpl.BOOLEAN_VARIABLE_VALUE__BOOL_VALUE :
				if (newValue == null) {
					throw new IllegalArgumentException(ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, new Object[] { iProperty.getName(),iGetIClass() });
				}
				setBoolValue((Boolean)newValue);
				break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
	}

	
	/**
	 * Writes the field directly, with no proxy check, no equality short-cut and no change event.
	 */
	public void iInverseSet(IProperty iProperty,Object newValue) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			// There is no null check here, so a null newValue fails with a NullPointerException
			// when it is unboxed.
			case VariableIPackageImpl.BOOLEAN_VARIABLE_VALUE__BOOL_VALUE : boolValue = (Boolean) newValue; break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
 	}

    /**
     * Initialize IProperties for this IObject.
     */
    public static void initIProperties() {
    	// The property id comes from the package constant and indexes the full property list.
    	// Reaching VariableIPackage.I_INSTANCE runs the package's init() first if it has not yet
    	// run.
    	PROPERTY_ID = VariableIPackageImpl.BOOLEAN_VARIABLE_VALUE__BOOL_VALUE;
        BooleanVariableValue.Properties.BOOL_VALUE = VariableIPackage.I_INSTANCE.getBooleanVariableValueIClass().getAllProperties(true).get(PROPERTY_ID);
    }
}
