/*
 * Stores one optional java.util.Date as a variable's value and exposes it in two ways: the typed
 * getDateValue/setDateValue pair, and the reflective iGet, iSet, iHasItems and iInverseSet
 * methods. The reflective methods first check that the property belongs to this object's IClass,
 * then switch on its numeric id. Reflective reads and writes go through the typed accessors, so
 * they share the proxy check and the change event; iInverseSet skips both. setDateValue reports
 * changes with the handle that initIProperties looks up from the IClass, so events carry a proper
 * handle only after that static lookup has run.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.variable.DateVariableValue;
import com.valmeto.metadata.common.variable.VariableIPackage;

import java.util.Date;

/**
 * Holds an optional date literal at property id 0; it starts out null.
 */
public class DateVariableValueImpl extends VariableValueImpl implements DateVariableValue {

	/**
	 * The corresponding property id of the property in the corresponding property enum of the IClass.
	 */
	private static int PROPERTY_ID;
	
	/**
	 * null means no date; getDateValue returns it unchanged, and setDateValue(null) clears a date
	 * that was set.
	 */
	protected Date dateValue = null;

	/**
	 * The superclass constructor must already have set up iObjInfo before the IClass is attached;
	 * the assert checks this only when assertions are enabled.
	 */
	public DateVariableValueImpl() {
        super();
        assert iObjInfo != null;
        iSetIClass(VariableIPackage.I_INSTANCE.getDateVariableValueIClass());
    }

    	
	public Date getDateValue() {
		// Throws only for a proxy that is not already being resolved and whose callback resolution
		// fails; a resolvable proxy is loaded first and the field is then read. Short-circuit
		// evaluation means resolveProxyUsingCallback is not called while resolution is in
		// progress.
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
	
		return dateValue;
	}


	public void setDateValue(Date newDateValue) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// Dates are compared by value, so an equal date fires no event.
		if (dateValue == null ? newDateValue == null : dateValue.equals(newDateValue)) { return ; }
	
		// The old value is kept so the listener sees both sides; going from null to a date sends
		// (null, date).
		Date oldVal = this.dateValue;
		
		this.dateValue = newDateValue;
	
	    // The field is already updated when the listener runs, and nothing is reported while
	    // listening is switched off.
	    if(IMFRuntime.getInstance().isListenerActive()) {
		    IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, DateVariableValue.Properties.DATE_VALUE, oldVal, newDateValue );
		}
	}
	
	
	public Object iGet(IProperty iProperty) {
		 // A property from another class is rejected here, before the id cast below, and the
		 // message names this class's qualified name.
		 if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		// VariableValue declares no properties, so there is nothing to hand to the superclass.
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case VariableIPackageImpl.DATE_VARIABLE_VALUE__DATE_VALUE : return getDateValue();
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
			case VariableIPackageImpl.DATE_VARIABLE_VALUE__DATE_VALUE : return getDateValue();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	public boolean iHasItems(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		// The class check runs first, so a foreign property gets the retrieval error even on an
		// unresolved proxy.
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		// The date is single-valued, so every property that passes both checks ends in the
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
			case VariableIPackageImpl.DATE_VARIABLE_VALUE__DATE_VALUE :
				// null passes the cast and clears the date; any value that is not a Date fails
				// with ClassCastException before the setter runs.
				setDateValue((Date)newValue);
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
			case VariableIPackageImpl.DATE_VARIABLE_VALUE__DATE_VALUE :
				setDateValue((Date)newValue);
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
			// A value that is not a Date still fails on the cast; null clears the field.
			case VariableIPackageImpl.DATE_VARIABLE_VALUE__DATE_VALUE : dateValue = (Date) newValue; break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
 	}

    /**
     * Initialize IProperties for this IObject.
     */
    public static void initIProperties() {
    	PROPERTY_ID = VariableIPackageImpl.DATE_VARIABLE_VALUE__DATE_VALUE;
        // The property id is used as the index into the list that getAllProperties(true) returns,
        // and the handle found there is published in the interface's static Properties holder,
        // where setDateValue reads it for events.
        DateVariableValue.Properties.DATE_VALUE = VariableIPackage.I_INSTANCE.getDateVariableValueIClass().getAllProperties(true).get(PROPERTY_ID);
    }
}
