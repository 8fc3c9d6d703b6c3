/*
 * Models a task input that refers to a parameter, adding that one property to what TaskInputImpl
 * already handles. Each reflective method checks that the property belongs to this class, passes
 * ids below TASK_INPUT_FEATURE_COUNT up to the parent and handles the parameter id itself.
 * setParameter unwraps a delegating wrapper, stores the plain reference and reports the change to
 * the runtime listener when one is active. It changes no container links on either object. The
 * proxy constructor creates an unloaded instance that resolves itself through the callback on
 * first access.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.ParameterTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;

public class ParameterTaskInputImpl extends TaskInputImpl implements ParameterTaskInput {

	private static final long serialVersionUID = -7862208374479837056L;

	/**
	 * Scratch slot used only inside initIProperties.
	 */
	private static int PROPERTY_ID;
	
	/**
	 * A plain reference: setting it records no container or containment property on the parameter.
	 */
	protected Parameter parameter;	
	

	/**
	 * Default constructor
	 */
	public ParameterTaskInputImpl(){
		super();
		assert iObjInfo != null;
		// The class must be set, because every reflective accessor checks property membership
		// against it.
		iSetIClass(BindingIPackage.I_INSTANCE.getParameterTaskInputIClass());
	}

	/**
	 * Constructor for proxy
	 * @param identity the IIdentity object for the instance
	 */
	public ParameterTaskInputImpl(IIdentity identity){
		// Marks the instance as a proxy with the given identity; getParameter and setParameter
		// then need a successful resolution before they touch the field.
		super();
		assert iObjInfo != null;
		iIsProxy = true;
		iIdentity = identity;
		iSetIClass(BindingIPackage.I_INSTANCE.getParameterTaskInputIClass());
	}


	public Parameter getParameter(){
        // While a resolution is already under way the check is skipped and the raw field is
        // returned.
        if(iIsProxy()) {
            if (!isResolvingProxy()) {
                if (!resolveProxyUsingCallback()) {
                    throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
                }
            }
        }
        
		return parameter;
	}
	
	public void setParameter(Parameter parameter){
        if(iIsProxy()) {
            if (!isResolvingProxy()) {
                if (!resolveProxyUsingCallback()) {
                    throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
                }
            }
        }
        
        // The IDelegatedObject needs to be stripped out and
        // only the implementation will be set as property value
        Parameter actualObject = parameter;
        // The value is unwrapped before the comparison and the assignment, so a wrapper around the
        // current value counts as unchanged and the stored field is the implementation object.
        if (parameter != null && parameter instanceof IDelegatedObject)
            actualObject = (Parameter) ((IDelegatedObject) parameter).getDelegatee();
           
        // An unchanged value returns early and fires no event.
        if (this.parameter == actualObject) {
            return;
        }
        
        // Example: parameter holds P and Q is passed. The field becomes Q and, with the listener
        // active, the listener receives P then Q under PARAMETER.
        Parameter oldVal = this.parameter;
		this.parameter = actualObject;

        if (IMFRuntime.getInstance().isListenerActive()) {
	       	IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, ParameterTaskInput.Properties.PARAMETER, oldVal, actualObject);
        }
	}


    @Override
    public Object iGet(IProperty iProperty) {

        if (! iGetIClass().containsIProperty(iProperty)) {
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass().getQualifiedName()
        			});
        }

        int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
        // ids below 4 belong to the parent class
        if(propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){
            return super.iGet(iProperty);
        }
        // Only ids at or above the parent's count reach this switch, and the parameter id is the
        // one handled here.
        switch(((IPropertyInternal)iProperty).getPropertyId()) {
        case BindingIPackageImpl.PARAMETER_TASK_INPUT__PARAMETER : 
			return getParameter(); 

        default:
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass()
					});
        }
    }
    
    /**
     * For inherited properties the encrypted flag is passed on to the parent; it does not affect
     * the parameter's result.
     */
    @Override
    public Object iGet(IProperty iProperty, boolean encrypted) {
        if (! iGetIClass().containsIProperty(iProperty))
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass().getQualifiedName()
                    });

        int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
        if(propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){
            return super.iGet(iProperty, encrypted);
        }
        switch(((IPropertyInternal)iProperty).getPropertyId()) {
        case BindingIPackageImpl.PARAMETER_TASK_INPUT__PARAMETER : 
			return getParameter(); 

        default:
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass()
        			});
        }
    }
    
    @Override
    public boolean iHasItems(IProperty iProperty) {

        if (! iGetIClass().containsIProperty(iProperty)) {
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass().getQualifiedName()
        			});
        }
        // Resolution comes before delegation, so the parent works on a resolved object.
        if(iIsProxy()) {
        	// refresh proxy
            if (!isResolvingProxy()) {
                if (!resolveProxyUsingCallback()) {
                    throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
                }
            }
        }

        int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
        if(propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){
            return super.iHasItems(iProperty);
        }
        // The parameter is single-valued, so any property of this class that reaches here is
        // rejected as a non-collection.
        switch(((IPropertyInternal)iProperty).getPropertyId()) {
        default:
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass()
					});
        }
    }



    @Override
    public void iSet(IProperty iProperty, Object newValue) {

        if (! iGetIClass().containsIProperty(iProperty)) {
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                        iProperty.getName(),
                        iGetIClass().getQualifiedName()
                    });
        }	

        // Inherited ids go to the parent's iSet. The parameter id goes through setParameter, so
        // proxy resolution, unwrapping and events apply, and a non-Parameter value fails the cast.
        int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
        if(propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){
            super.iSet(iProperty, newValue);
        } else {
            switch(((IPropertyInternal)iProperty).getPropertyId()) {
            case BindingIPackageImpl.PARAMETER_TASK_INPUT__PARAMETER :
            	setParameter((Parameter)newValue );
            	break;
    
            default : 
            	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                        new Object[]{
                                iProperty.getName(),
                                iGetIClass()
    					});
            }
        }
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue, boolean encrypted) {

        if (! iGetIClass().containsIProperty(iProperty)) {
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                        iProperty.getName(),
                        iGetIClass().getQualifiedName()
                    });
        }	

        // Same routing as the two-argument form, with the flag passed only to the parent.
        int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
        if(propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){
            super.iSet(iProperty, newValue, encrypted);
        } else {
            switch(((IPropertyInternal)iProperty).getPropertyId()) {
            case BindingIPackageImpl.PARAMETER_TASK_INPUT__PARAMETER :
            	setParameter((Parameter)newValue );
            	break;
    
            default : 
            	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                        new Object[]{
                                iProperty.getName(),
                                iGetIClass()
    					});
            }
        }
    }

    /**
     * For the parameter id this is a direct field write, with no proxy check, unwrapping or
     * listener event; inherited ids go to the parent's iInverseSet.
     */
    public void iInverseSet(IProperty iProperty, Object newValue) {

        if (! iGetIClass().containsIProperty(iProperty)) {
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
        			new Object[]{
        				iProperty.getName(),
        				iGetIClass().getQualifiedName()
        			});
        }

        int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
        if(propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT){
        	super.iInverseSet(iProperty, newValue);
        } else {
            switch(((IPropertyInternal)iProperty).getPropertyId()) {
            case BindingIPackageImpl.PARAMETER_TASK_INPUT__PARAMETER : 
            	parameter = (Parameter)newValue;
            	break;
    
            default : 
            	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                        new Object[]{
                                iProperty.getName(),
                                iGetIClass()
    					});
            }
        }
    }

	/**
	 * Gives the qualified interface name followed by the hash code in brackets; the parameter is
	 * not included.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("com.valmeto.metadata.common.binding.ParameterTaskInput").append('[');
		sb.append(this.hashCode());
		sb.append(']');
		return sb.toString();
	}
	
    /**
     * Finds the parameter property by its id in the class's full property list and stores it in
     * ParameterTaskInput.Properties.PARAMETER, which setParameter passes to the listener. It
     * covers only this class's own property.
     */
    public static void initIProperties() {
        PROPERTY_ID = BindingIPackageImpl.PARAMETER_TASK_INPUT__PARAMETER;
        ParameterTaskInput.Properties.PARAMETER = BindingIPackage.I_INSTANCE.getParameterTaskInputIClass().getAllProperties(true).get(PROPERTY_ID);

    }

}
