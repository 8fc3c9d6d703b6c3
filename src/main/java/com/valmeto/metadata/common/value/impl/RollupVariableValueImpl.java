/*
 * Holds one reference to a Variable on a model value object, reachable through typed accessors and
 * through the generic iGet, iSet, iInverseSet and iHasItems methods keyed by property id. Ids
 * below the inherited feature count are handed to the superclass. This class's single id goes to
 * getVariable or setVariable, so reflective access gets the same proxy check, delegate unwrapping
 * and change events. The exception is iInverseSet, which assigns the field directly.
 * initIProperties sets the static property handle that setVariable passes to listeners.
 */
package com.valmeto.metadata.common.value.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.impl.AbstractValueImpl;
import com.valmeto.metadata.common.binding.impl.BindingIPackageImpl;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.value.ValueIPackage;
import com.valmeto.metadata.common.variable.Variable;

public class RollupVariableValueImpl extends AbstractValueImpl implements RollupVariableValue {
	private static final long serialVersionUID = 6841333712448544289L;

	/**
	 * Own property id, assigned in initIProperties and used there to index the class's property
	 * list.
	 */
	private static int PROPERTY_ID;
	/**
	 * Through setVariable this holds the delegatee rather than a delegating wrapper; iInverseSet
	 * stores the raw argument.
	 */
	protected Variable variable;
	
	/**
	 * The assert is evaluated only with assertions enabled; setting the IClass here is what the
	 * membership checks in every reflective method rely on.
	 */
	public RollupVariableValueImpl() {
		super();
		assert iObjInfo != null;
		iSetIClass(ValueIPackage.I_INSTANCE.getRollupVariableValueIClass());
	}
	/**
	 * Fails when this is a proxy that is neither being resolved nor resolvable by callback; the
	 * callback is tried only after the first two conditions hold.
	 */
	public Variable getVariable() {
				if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) 
				throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
		return this.variable;
	}
	public void setVariable(Variable variable) {
				if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) 
				throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
		
		// A delegating argument is replaced by its delegatee, so the identity test below sees
		// through wrappers; a null argument is stored as null.
		Variable actualObject = variable;
		if (variable != null && variable instanceof IDelegatedObject) {
			actualObject = (Variable)((IDelegatedObject)variable).getDelegatee();
		}
		// Identity comparison: the same object, a wrapper of it, or null over null returns early
		// and no event is fired.
		if(this.variable == actualObject) {
			return;
		}
		Variable oldVal = this.variable;	
		this.variable = actualObject;
		// Notification happens after the field changes, only while the runtime reports a listener
		// active, and carries the previous value and the unwrapped new one.
		if(IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, Properties.VARIABLE, oldVal, actualObject);
		} 
	}
	
	/**
	 * After rejecting properties foreign to this class, ids below the inherited count go to the
	 * superclass; if that count were 2, ids 0 and 1 go up and id 2 and above reach the switch.
	 * getVariable does the proxy check itself.
	 */
	@Override  
	public Object iGet(IProperty iProperty) { 
		if(!iGetIClass().containsIProperty(iProperty)){
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass().getQualifiedName()} ) ;
		}

		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT) {
			return super.iGet(iProperty);
		}
		
		switch(((IPropertyInternal)iProperty).getPropertyId()){
			
			case ValueIPackageImpl.ROLLUP_VARIABLE_VALUE__VARIABLE: // Property : variable 
				return getVariable();
			
			// Reached by any own id other than the variable id.
			default: 
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass() });			
		} 
	} 
	
	/**
	 * Same routing as iGet; encrypted matters only to the superclass.
	 */
	@Override 
	public Object iGet(IProperty iProperty, boolean encrypted) { 
		if(!iGetIClass().containsIProperty(iProperty)){
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass().getQualifiedName()} ) ;
		} 
		
		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT) {
			return super.iGet(iProperty, encrypted);
		}
		
		switch(((IPropertyInternal)iProperty).getPropertyId()){
			
			case ValueIPackageImpl.ROLLUP_VARIABLE_VALUE__VARIABLE: // Property : variable 
				return getVariable();
			
			default: 
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass() });			
		} 
	} 
	
	/**
	 * The proxy is checked up front since no getter runs. With only a default case, every own id,
	 * the variable included, throws the non-collection error, and only inherited ids return a
	 * result.
	 */
	@Override 
	public boolean iHasItems(IProperty iProperty) { 
		if(!iGetIClass().containsIProperty(iProperty)){
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass().getQualifiedName()} ) ;
		}

		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
		}
		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT) {
			return super.iHasItems(iProperty);
		}
		
		switch(((IPropertyInternal)iProperty).getPropertyId()){
			
			default: 
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass() });			
		} 
	} 
	
	/**
	 * A non-Variable value throws ClassCastException at the cast; null passes and clears the
	 * reference via setVariable, with an event if a variable was held.
	 */
	@Override 
	public void iSet(IProperty iProperty, Object newValue) { 
		if(!iGetIClass().containsIProperty(iProperty)){
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass().getQualifiedName()} ) ;
		}

		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT) {
			super.iSet(iProperty, newValue);
			return;
		}
		
		switch(((IPropertyInternal)iProperty).getPropertyId()){
			
			case ValueIPackageImpl.ROLLUP_VARIABLE_VALUE__VARIABLE: // Property : variable 
				setVariable((Variable)newValue); 
				break;
			
			default: 
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass() });			
		} 
	} 
	
	/**
	 * As iSet; encrypted is passed on only to the superclass.
	 */
	@Override 
	public void iSet(IProperty iProperty, Object newValue, boolean encrypted) { 
		if(!iGetIClass().containsIProperty(iProperty)){
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass().getQualifiedName()} ) ;
		}

		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT) {
			super.iSet(iProperty, newValue, encrypted);
			return;
		}
		
		switch(((IPropertyInternal)iProperty).getPropertyId()){
			
			case ValueIPackageImpl.ROLLUP_VARIABLE_VALUE__VARIABLE: // Property : variable 
				setVariable((Variable)newValue); 
				break;
			
			default: 
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass() });			
		} 
	} 
	
	/**
	 * Assigns the field directly, so the proxy check, delegate unwrapping, identity shortcut and
	 * change event of setVariable are all skipped.
	 */
	@Override 
	public void iInverseSet(IProperty iProperty, Object newValue) { 
		if(!iGetIClass().containsIProperty(iProperty)){
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass().getQualifiedName()} ) ;
		}

		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT) {
			super.iInverseSet(iProperty, newValue);
			return;
		}
		
		switch(((IPropertyInternal)iProperty).getPropertyId()){
			
			case ValueIPackageImpl.ROLLUP_VARIABLE_VALUE__VARIABLE: // Property : variable 
				this.variable = (Variable)newValue; 
				break;
			
			default: 
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass() });			
		} 
	} 
	
	/**
	 * Uses only the type name and hashCode and calls no getter, so printing never triggers the
	 * proxy check.
	 */
	public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("com.valmeto.metadata.common.value.RollupVariableValue").append('[');
	    sb.append(this.hashCode());
	    sb.append(']');
	    return sb.toString();
	}
	

	/**
	 * setVariable passes Properties.VARIABLE to listeners, so events sent before this runs carry
	 * whatever that field held before.
	 */
	public static void initIProperties() {
		// The id is reused as a list index into getAllProperties(true), which holds only while
		// that order matches the package's ids.
		PROPERTY_ID = ValueIPackageImpl.ROLLUP_VARIABLE_VALUE__VARIABLE;
	
	    // Property : variable
		RollupVariableValue.Properties.VARIABLE = ValueIPackage.I_INSTANCE.getRollupVariableValueIClass().getAllProperties(true).get(PROPERTY_ID);
	
	}

}
