/*
 * Holds one reference to a Parameter on a model value object and exposes it through typed
 * accessors and through the generic iGet, iSet, iInverseSet and iHasItems entry points, which pick
 * a property by its numeric id. Ids below the inherited feature count go to the superclass. This
 * class's single id is routed to getParameter or setParameter, so the proxy check, delegate
 * unwrapping and change notification also apply on the reflective path. iInverseSet is the
 * exception and writes the field directly. initIProperties fills the static property handle that
 * setParameter reports to the change listener.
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
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.ValueIPackage;

public class RollupParameterValueImpl extends AbstractValueImpl implements RollupParameterValue {
	private static final long serialVersionUID = -4456690365141601760L;
	/**
	 * Own property id, written by initIProperties and then used there as an index into the class's
	 * full property list.
	 */
	private static int PROPERTY_ID;

	/**
	 * Through setParameter this holds the underlying object, never a delegating wrapper;
	 * iInverseSet stores whatever it is given.
	 */
	protected Parameter parameter;
	
	/**
	 * The assertion is checked only when assertions are enabled; binding the IClass here is what
	 * lets every reflective method below check property membership against this class.
	 */
	public RollupParameterValueImpl() {
		super();
		assert iObjInfo != null;
		iSetIClass(ValueIPackage.I_INSTANCE.getRollupParameterValueIClass());
	}
	
	/**
	 * Throws only when this is a proxy that is not already being resolved and whose callback
	 * resolution fails; short-circuit evaluation means resolveProxyUsingCallback is called only in
	 * that case.
	 */
	public Parameter getParameter() {
			if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) 
				throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
		return this.parameter;
	}
	public void setParameter(Parameter parameter) {
			if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) 
				throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
		// If the argument delegates to another object, its delegatee is stored instead, so a
		// wrapper and the object it wraps compare equal below; null stays null.
		Parameter actualObject = parameter;
		if (parameter != null && parameter instanceof IDelegatedObject) {
			actualObject = (Parameter)((IDelegatedObject)parameter).getDelegatee();
		}
		// Reference comparison: setting the same object again, or a wrapper of it, or null when
		// already null, returns without firing a change event.
		if(this.parameter == actualObject) {
			return;
		}
		Parameter oldVal = this.parameter;	
		this.parameter = actualObject;
		// The listener gets the previous value and the unwrapped new one, only when the runtime
		// reports a listener active, and only after the field has been updated.
		if(IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, Properties.PARAMETER, oldVal, actualObject);
		} 
	}
	
	/**
	 * Rejects properties not declared for this class, then splits by id: with a feature count of,
	 * say, 3, ids 0 to 2 go to the superclass and id 3 and up reach the switch. No proxy check is
	 * made here because getParameter makes its own.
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
			
			case ValueIPackageImpl.ROLLUP_PARAMETER_VALUE__PARAMETER: // Property : parameter 
				return getParameter();
			
			// Any own id other than the parameter id ends here.
			default: 
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass() });			
		} 
	} 
	
	/**
	 * Same dispatch as iGet; the encrypted flag is only forwarded to the superclass and has no
	 * effect on reading the parameter.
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
			
			case ValueIPackageImpl.ROLLUP_PARAMETER_VALUE__PARAMETER: // Property : parameter 
				return getParameter();
			
			default: 
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass() });			
		} 
	} 
	
	/**
	 * The proxy check comes before dispatch because no getter is called. The switch has only a
	 * default, so every own id, the parameter included, throws the non-collection error; only
	 * inherited ids can give an answer.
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
	 * A value that is not a Parameter fails the cast with ClassCastException; null passes and
	 * clears the reference through setParameter, firing an event if a parameter was set.
	 */
	@Override 
	public void iSet(IProperty iProperty, Object newValue) { 
		if(!iGetIClass().containsIProperty(iProperty)){
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()} ) ;
		}

		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT) {
			super.iSet(iProperty, newValue);
			return;
		}

		switch(((IPropertyInternal)iProperty).getPropertyId()){
			
			case ValueIPackageImpl.ROLLUP_PARAMETER_VALUE__PARAMETER: // Property : parameter 
				setParameter((Parameter)newValue); 
				break;
			
			default: 
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass() });			
		} 
	} 
	
	/**
	 * Same as iSet; the encrypted flag reaches only the superclass.
	 */
	@Override 
	public void iSet(IProperty iProperty, Object newValue, boolean encrypted) { 
		if(!iGetIClass().containsIProperty(iProperty)){
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()} ) ;
		}

		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.ABSTRACT_VALUE_FEATURE_COUNT) {
			super.iSet(iProperty, newValue, encrypted);
			return;
		}
		
		switch(((IPropertyInternal)iProperty).getPropertyId()){
			
			case ValueIPackageImpl.ROLLUP_PARAMETER_VALUE__PARAMETER: // Property : parameter 
				setParameter((Parameter)newValue); 
				break;
			
			default: 
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass() });			
		} 
	} 
	
	/**
	 * Unlike iSet, this writes the field directly, with no proxy check, no delegate unwrapping, no
	 * equality shortcut and no change event.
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
			
			case ValueIPackageImpl.ROLLUP_PARAMETER_VALUE__PARAMETER: // Property : parameter 
				this.parameter = (Parameter)newValue; 
				break;
			
			default: 
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass() });			
		} 
	} 
	
	/**
	 * Builds the text from the type name and hashCode alone and reads no property, so the getter's
	 * proxy check never runs here.
	 */
	public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("com.valmeto.metadata.common.value.RollupParameterValue").append('[');
	    sb.append(this.hashCode());
	    sb.append(']');
	    return sb.toString();
	}
	

	/**
	 * setParameter hands Properties.PARAMETER to the change listener, so events fired before this
	 * runs carry whatever that field held beforehand.
	 */
	public static void initIProperties() {
		// The property id doubles as the index into getAllProperties(true), so the handle is right
		// only while that list's order matches the package's ids.
		PROPERTY_ID = ValueIPackageImpl.ROLLUP_PARAMETER_VALUE__PARAMETER;
	
	    // Property : parameter
		RollupParameterValue.Properties.PARAMETER = ValueIPackage.I_INSTANCE.getRollupParameterValueIClass().getAllProperties(true).get(PROPERTY_ID);
	
	}

}
