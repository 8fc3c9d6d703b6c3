/*
 * Stores one String as a variable's value and exposes it in two ways: the typed
 * getStringValue/setStringValue pair, and the reflective iGet, iSet, iHasItems and iInverseSet
 * methods. The reflective methods check that the property belongs to this object's IClass, then
 * switch on its numeric id. The setter turns null into "", compares by content, and reports only
 * real changes to the runtime's listener. iSet goes through that setter, while iInverseSet writes
 * the field directly. Events name the handle that initIProperties stores in the interface's static
 * Properties holder.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.variable.StringVariableValue;
import com.valmeto.metadata.common.variable.VariableIPackage;

/**
 * Holds a string literal at property id 0; it defaults to "" and is never null.
 */
public class StringVariableValueImpl extends VariableValueImpl implements StringVariableValue {

	/**
	 * The corresponding property id of the property in the corresponding property enum of the IClass.
	 */
	private static int PROPERTY_ID;
	
	/**
	 * Starts as "", so a new instance reads "" and not null.
	 */
	protected String stringValue = "";

	/**
	 * Relies on the superclass constructor to create iObjInfo (checked only with assertions
	 * enabled) before the IClass is attached.
	 */
	public StringVariableValueImpl() {
        super();
        assert iObjInfo != null;
        iSetIClass(VariableIPackage.I_INSTANCE.getStringVariableValueIClass());
    }

    	
	public String getStringValue() {
		// A proxy that is not being resolved is resolved through the callback; the call throws
		// only when that fails.
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
	
		return stringValue;
	}


	public void setStringValue(String newStringValue) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// The field is never null; listeners receive "" rather than null.
		if (newStringValue == null) newStringValue = "";
		// Compares content: setting "a" when the field holds "a" returns here, and so does setting
		// null when the field holds "", because null was turned into "" above.
		if (stringValue.equals(newStringValue)) { return ; }
	
		// Changing "" to "x" reports ("", "x"), and the field is already updated when the listener
		// runs.
		String oldVal = this.stringValue;
		
		this.stringValue = newStringValue;
	
	    // No event is sent while listening is off, but the new value is kept.
	    if(IMFRuntime.getInstance().isListenerActive()) {
		    IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, StringVariableValue.Properties.STRING_VALUE, oldVal, newStringValue );
		}
	}
	
	
	public Object iGet(IProperty iProperty) {
		 // A property from another class is rejected before its id is cast and read.
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		// VariableValue declares no properties, so there is nothing to hand to the superclass.
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case VariableIPackageImpl.STRING_VARIABLE_VALUE__STRING_VALUE : return getStringValue();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	public Object iGet(IProperty iProperty,boolean encrypted) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		// Dispatches exactly like the one-argument form.
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case VariableIPackageImpl.STRING_VARIABLE_VALUE__STRING_VALUE : return getStringValue();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	public boolean iHasItems(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		// The class check runs before the proxy check, so a foreign property is reported even on
		// an unresolved proxy.
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		// The string is single-valued, so every property that reaches this point ends in the
		// non-collection error.
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			  default : throw new IllegalArgumentException
			  (ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	public void iSet(IProperty iProperty,Object newValue) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case VariableIPackageImpl.STRING_VARIABLE_VALUE__STRING_VALUE :
				// null passes the cast and is stored as "" by the setter; a value that is not a
				// String fails with ClassCastException.
				setStringValue((String)newValue);
				break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
	}
	
	public void iSet(IProperty iProperty,Object newValue, boolean encrypted) {
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case VariableIPackageImpl.STRING_VARIABLE_VALUE__STRING_VALUE :
				// Same path as the two-argument iSet.
				setStringValue((String)newValue);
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
			// The cast still rejects values that are not Strings.
			case VariableIPackageImpl.STRING_VARIABLE_VALUE__STRING_VALUE : stringValue = (String) newValue; break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
 	}

    /**
     * Initialize IProperties for this IObject.
     */
    public static void initIProperties() {
    	PROPERTY_ID = VariableIPackageImpl.STRING_VARIABLE_VALUE__STRING_VALUE;
        // The property id is used as the index into the list that getAllProperties(true) returns,
        // and the handle found there is what setStringValue passes to the listener.
        StringVariableValue.Properties.STRING_VALUE = VariableIPackage.I_INSTANCE.getStringVariableValueIClass().getAllProperties(true).get(PROPERTY_ID);
    }
}
