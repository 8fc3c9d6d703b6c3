/*
 * Holds one binding's two single-valued references, a task output and a target, and keeps the
 * model's containment links in step whenever either one is replaced. The typed setters unwrap a
 * delegating wrapper, detach the incoming object from its current container and adopt it under
 * this binding. They then release the previous value and report the change to the runtime listener
 * when one is active. The reflective iGet, iSet and iInverseSet methods route a property to these
 * fields by its numeric id, after checking that the property belongs to this binding's class. The
 * static initIProperties must run before any setter, because the setters use the property objects
 * it fills in.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;
import com.valmeto.metadata.common.binding.AbstractTarget;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.OutputBinding;
import com.valmeto.metadata.common.binding.TaskOutput;

import java.util.Collection;

/**
 * Both references are containment properties: the binding becomes the container of whatever it
 * holds, and that link is recorded on the held object itself.
 */
public class OutputBindingImpl extends IObjectImpl implements OutputBinding {

	private static final long serialVersionUID = 1338086480066874868L;

	/**
	 * Scratch slot for initIProperties only; it holds the id being looked up and carries no
	 * meaning between calls.
	 */
	private static int PROPERTY_ID;
	protected TaskOutput output;
	protected AbstractTarget target;
	
	/**
	 * Stays null until iSetInternalId runs, and becomes null again after iResetInternalId.
	 */
	protected Long iInternalId;
	
	/**
	 * Default constructor
	 */
	public OutputBindingImpl(){
		super();
		assert iObjInfo != null;
		// The class must be assigned here, because every reflective accessor first asks it whether
		// a property belongs to this binding.
		iSetIClass(BindingIPackage.I_INSTANCE.getOutputBindingIClass());
	}

	public TaskOutput getOutput(){
        // A proxy must be resolved through the callback before its field is read, and a failed
        // resolution throws. While a resolution is already under way the check is skipped and the
        // raw field is returned.
        if(iIsProxy()) {
            if (!isResolvingProxy()) {
                if (!resolveProxyUsingCallback()) {
                    throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
                }
            }
        }
        
		return output;
	}
	
	public void setOutput(TaskOutput output){
        if(iIsProxy()) {
            if (!isResolvingProxy()) {
                if (!resolveProxyUsingCallback()) {
                    throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
                }
            }
        }
        
        // The IDelegatedObject needs to be stripped out and
        // only the implementation will be set as property value
        TaskOutput actualObject = output;
        // Only the delegatee is stored, so the field holds the implementation object that the
        // containment calls below cast to IObjectInternal.
        if (output != null && output instanceof IDelegatedObject)
            actualObject = (TaskOutput) ((IDelegatedObject) output).getDelegatee();
           
        // The comparison comes after unwrapping, so passing a wrapper around the current value is
        // a no-op: nothing is detached and no change event fires.
        if (this.output == actualObject) {
            return;
        }
        
		if(actualObject != null){
        	
        	IObjectInternal iObjInternal = (IObjectInternal) actualObject;
        	
        	// An object with an aggregator is refused before any link is touched, so a refused
        	// call leaves both objects unchanged.
        	if(iObjInternal.iGetAggregator() != null){
        		throw new UnsupportedOperationException(ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));
        	}

            // These are read before being overwritten below, because they identify the link the
            // object must leave.
            IReflectiveObject currentContainer = iObjInternal.iGetContainer();
            IProperty currentContainmentProperty = iObjInternal.iGetContainmentProperty();

            // If object is already contained by an object, try and remove from the containment association

            if( (currentContainer != null) && (!currentContainer.iIsProxy())) {
            	
            	// A collection containment loses the object by removal from that collection. A
            	// single-valued one is cleared through iInverseSet, which writes the field
            	// directly. A proxy container is left untouched.
            	if (currentContainmentProperty != null
            			&& currentContainmentProperty.isCollection()) {
            		((Collection)currentContainer.iGet(currentContainmentProperty)).remove(iObjInternal);
            	} else {
            		 ((IObjectInternal)currentContainer).iInverseSet(currentContainmentProperty, null);
            	}
            }

            // Example: output holds B and A sits in another container's list. After this call A is
            // gone from that list and points to this binding under OUTPUT, B's container and
            // property are cleared, the field becomes A, and the listener receives B then A.
            iObjInternal.iSetContainer(this);
            iObjInternal.iSetContainmentProperty(OutputBinding.Properties.OUTPUT);
        }

        // This runs after the new value is adopted. With a null argument it is the only step that
        // changes links, so setOutput(null) simply releases the old value.
        if(this.output != null){
        	((IObjectInternal)this.output).iSetContainer(null);
        	((IObjectInternal)this.output).iSetContainmentProperty(null);
        }

        TaskOutput oldVal = this.output;
		this.output = actualObject;

        // The event carries the unwrapped new value, not the argument as passed.
        if (IMFRuntime.getInstance().isListenerActive()) {
	       	IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, OutputBinding.Properties.OUTPUT, oldVal, actualObject);
        }
	}
	
	
	public AbstractTarget getTarget(){
        if(iIsProxy()) {
            if (!isResolvingProxy()) {
                if (!resolveProxyUsingCallback()) {
                    throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
                }
            }
        }
        
		return target;
	}
	
	/**
	 * Same steps as setOutput, applied to the target field and recorded under the TARGET property.
	 */
	public void setTarget(AbstractTarget target){
        if(iIsProxy()) {
            if (!isResolvingProxy()) {
                if (!resolveProxyUsingCallback()) {
                    throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
                }
            }
        }
        
        // The IDelegatedObject needs to be stripped out and
        // only the implementation will be set as property value
        AbstractTarget actualObject = target;
        if (target != null && target instanceof IDelegatedObject)
            actualObject = (AbstractTarget) ((IDelegatedObject) target).getDelegatee();
           
        if (this.target == actualObject) {
            return;
        }
        
		if(actualObject != null){
        	
        	IObjectInternal iObjInternal = (IObjectInternal) actualObject;
        	
        	if(iObjInternal.iGetAggregator() != null){
        		throw new UnsupportedOperationException(ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));
        	}

            IReflectiveObject currentContainer = iObjInternal.iGetContainer();
            IProperty currentContainmentProperty = iObjInternal.iGetContainmentProperty();

            // If object is already contained by an object, try and remove from the containment association

            if( (currentContainer != null) && (!currentContainer.iIsProxy())) {
            	
            	if (currentContainmentProperty != null
            			&& currentContainmentProperty.isCollection()) {
            		((Collection)currentContainer.iGet(currentContainmentProperty)).remove(iObjInternal);
            	} else {
            		 ((IObjectInternal)currentContainer).iInverseSet(currentContainmentProperty, null);
            	}
            }

            iObjInternal.iSetContainer(this);
            iObjInternal.iSetContainmentProperty(OutputBinding.Properties.TARGET);
        }

        if(this.target != null){
        	((IObjectInternal)this.target).iSetContainer(null);
        	((IObjectInternal)this.target).iSetContainmentProperty(null);
        }

        AbstractTarget oldVal = this.target;
		this.target = actualObject;

        if (IMFRuntime.getInstance().isListenerActive()) {
	       	IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, OutputBinding.Properties.TARGET, oldVal, actualObject);
        }
	}
	
	/**
	 * An id that was never set, or has been reset, reads as 0.
	 */
	public long iGetInternalId() {
		return iInternalId != null ? iInternalId.longValue(): 0L;
	}

	
	public void iSetInternalId(long id) {
		
		// The check runs before the assignment, so the field is only written once it has returned.
		performChecksBeforeSet( id );
		iInternalId = new Long(id);
	}
	
	public void iResetInternalId() {
		iInternalId = null;
	}
	
	public IObjectInfo iGetIObjectInfo(){
		return iObjInfo;
	}
	
    /**
     * Both properties are read through the public getters, so a proxy is resolved here too.
     */
    @Override
    public Object iGet(IProperty iProperty) {

        if (! iGetIClass().containsIProperty(iProperty)) {
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass().getQualifiedName()
        			});
        }

        // An id that passes the class check but matches neither case still ends in the default
        // branch.
        switch(((IPropertyInternal)iProperty).getPropertyId()) {
        case BindingIPackageImpl.OUTPUT_BINDING__OUTPUT : 
			return getOutput(); 
        case BindingIPackageImpl.OUTPUT_BINDING__TARGET : 
			return getTarget(); 

        default:
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass()
					});
        }
    }
    
    /**
     * The encrypted flag has no effect here; both properties give the same result as the
     * one-argument form.
     */
    @Override
    public Object iGet(IProperty iProperty, boolean encrypted) {
        if (! iGetIClass().containsIProperty(iProperty))
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass().getQualifiedName()
                    });

        switch(((IPropertyInternal)iProperty).getPropertyId()) {
        case BindingIPackageImpl.OUTPUT_BINDING__OUTPUT : 
			return getOutput(); 
        case BindingIPackageImpl.OUTPUT_BINDING__TARGET : 
			return getTarget(); 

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
        // The proxy is resolved even though the answer below is fixed, so an unresolvable proxy
        // reports that failure instead.
        if(iIsProxy()) {
        	// refresh proxy
            if (!isResolvingProxy()) {
                if (!resolveProxyUsingCallback()) {
                    throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
                }
            }
        }

        // Neither property is a collection, so every property that passes the class check ends in
        // this exception.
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
        
        // This goes through the typed setters, so containment bookkeeping and change events apply.
        // A value of the wrong type fails the cast with ClassCastException before the field
        // changes.
        switch(((IPropertyInternal)iProperty).getPropertyId()) {
        case BindingIPackageImpl.OUTPUT_BINDING__OUTPUT :
        	setOutput((TaskOutput)newValue );
        	break;
        case BindingIPackageImpl.OUTPUT_BINDING__TARGET :
        	setTarget((AbstractTarget)newValue );
        	break;

        default : 
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass()
					});
        }
    }

    @Override
    public void iSet(IProperty iProperty, Object newValue, boolean encrypted) {

        if (! iGetIClass().containsIProperty(iProperty))
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                        iProperty.getName(),
                        iGetIClass().getQualifiedName()
                    });

        switch(((IPropertyInternal)iProperty).getPropertyId()) {
        case BindingIPackageImpl.OUTPUT_BINDING__OUTPUT :
        	setOutput((TaskOutput)newValue );
        	break;
        case BindingIPackageImpl.OUTPUT_BINDING__TARGET :
        	setTarget((AbstractTarget)newValue );
        	break;

        default : 
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass()
					});
        }
    }

    
    /**
     * Writes the field directly, with no proxy resolution, unwrapping, containment change or
     * listener event. The setters in this document call iInverseSet this way on a former container
     * when they take an object from its single-valued property.
     */
    public void iInverseSet(IProperty iProperty, Object newValue) {

        if (! iGetIClass().containsIProperty(iProperty)) {
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
        			new Object[]{
        				iProperty.getName(),
        				iGetIClass().getQualifiedName()
        			});
        }
        
        switch(((IPropertyInternal)iProperty).getPropertyId()) {
        case BindingIPackageImpl.OUTPUT_BINDING__OUTPUT : 
        	output = (TaskOutput)newValue;
        	break;
        case BindingIPackageImpl.OUTPUT_BINDING__TARGET : 
        	target = (AbstractTarget)newValue;
        	break;

        default : 
        	throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{
                            iProperty.getName(),
                            iGetIClass()
					});
        }
    }

	/**
	 * Gives the interface's qualified name followed by the hash code in brackets, for example
	 * "...OutputBinding[12345]"; field values are not shown.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("com.valmeto.metadata.common.binding.OutputBinding").append('[');
		sb.append(this.hashCode());
		sb.append(']');
		return sb.toString();
	}
	
    /**
     * Fills OutputBinding.Properties.OUTPUT and TARGET by indexing the class's full property list,
     * getAllProperties(true), with each property id. The setters and listener events use these
     * objects, so this must run before them.
     */
    public static void initIProperties() {
        PROPERTY_ID = BindingIPackageImpl.OUTPUT_BINDING__OUTPUT;
        OutputBinding.Properties.OUTPUT = BindingIPackage.I_INSTANCE.getOutputBindingIClass().getAllProperties(true).get(PROPERTY_ID);
        PROPERTY_ID = BindingIPackageImpl.OUTPUT_BINDING__TARGET;
        OutputBinding.Properties.TARGET = BindingIPackage.I_INSTANCE.getOutputBindingIClass().getAllProperties(true).get(PROPERTY_ID);

    }

}
