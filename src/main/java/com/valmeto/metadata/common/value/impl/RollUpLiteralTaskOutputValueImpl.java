/*
 * Concrete model object that owns one VariableValue child and hands inherited property ids to
 * TaskOutputImpl. The typed setValue does the containment work: it unwraps delegates, detaches the
 * child from its previous owner, points the child's container and containment property at this
 * object, clears those links on the displaced child, and reports the change when a runtime
 * listener is active. The reflective iGet, iSet, iInverseSet and iHasItems methods split on the
 * property id, sending ids below the TaskOutput feature count to the superclass and the VALUE id
 * to the typed accessors. VALUE is null until initIProperties runs, which loading the interface's
 * Properties class triggers.
 */
package com.valmeto.metadata.common.value.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;
import com.valmeto.metadata.common.binding.impl.BindingIPackageImpl;
import com.valmeto.metadata.common.binding.impl.TaskOutputImpl;
import com.valmeto.metadata.common.value.RollUpLiteralTaskOutputValue;
import com.valmeto.metadata.common.value.ValueIPackage;
import com.valmeto.metadata.common.variable.VariableValue;

import java.util.Collection;

public class RollUpLiteralTaskOutputValueImpl extends TaskOutputImpl implements RollUpLiteralTaskOutputValue
{
	private static final long serialVersionUID = -5938897860659425822L;

    // property id
    private static int PROPERTY_ID;

	//Attribute and Reference declaration
	
	protected VariableValue value;

    /**
     * Creates a live, non-proxy instance and tags it with its IClass, which the reflective methods
     * later check through containsIProperty.
     */
    public RollUpLiteralTaskOutputValueImpl()
    {
       super();
        // Relies on the superclass constructor having set up iObjInfo; this is only checked when
        // assertions are enabled.
        assert iObjInfo != null;
        this.iSetIClass(ValueIPackage.I_INSTANCE.getRollUpLiteralTaskOutputValueIClass());
    }

    /**
     * Creates a proxy placeholder for the given identity; afterwards each typed accessor must
     * first resolve it through the callback or it throws.
     */
    public RollUpLiteralTaskOutputValueImpl(IIdentity identity)
    {
        super();
        assert iObjInfo != null;
        this.iIsProxy = true;
        this.iIdentity = identity;
        this.iSetIClass(ValueIPackage.I_INSTANCE.getRollUpLiteralTaskOutputValueIClass());
    }
    
 

	/**
	 * Returns the owned child, or null when none is set. On a proxy, access is allowed while a
	 * resolution is already under way; otherwise resolveProxyUsingCallback is tried, and a false
	 * result ends in UnresolvedProxyException.
	 */
	public	VariableValue	getValue(){
		   if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
				throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		   } 
			
		return value;
	}
	/**
	 * Replaces the owned child and keeps both ends of the containment link in step; passing null
	 * detaches the current child and leaves the slot empty.
	 */
	public	void	setValue(VariableValue newValue){
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// Links and stores the wrapped object rather than a delegating wrapper, so the identity
		// test below and the container pointers refer to the real instance.
		VariableValue actualObject = ((VariableValue)(newValue  instanceof IDelegatedObject?((IDelegatedObject)newValue ).getDelegatee():newValue ));
		// Setting the same child again returns before any bookkeeping, so no change event is
		// fired.
		if (value == actualObject) {
			return;
		}
		if (actualObject != null) {
			// see if exists already in container hierarchy 
			IObjectInternal iObjInternal = (IObjectInternal) actualObject;
			// An object held by an aggregator cannot also be contained here; the call throws
			// before anything has changed.
			if (iObjInternal.iGetAggregator() != null) {
			    throw new UnsupportedOperationException(
			        ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));
			}
   			IReflectiveObject currentContainer = iObjInternal.iGetContainer();
			IProperty currentContainmentProperty = iObjInternal.iGetContainmentProperty();
			// Detaches the child from its old owner so it is never contained twice; a proxy owner
			// is left untouched. A collection slot loses the child from its list, while a single
			// slot is cleared through the owner's iInverseSet, which bypasses that owner's setter.
			if (currentContainer != null && !currentContainer.iIsProxy()) {
				if (currentContainmentProperty != null && currentContainmentProperty.isCollection()) {
				    ((Collection)currentContainer.iGet(currentContainmentProperty)).remove(iObjInternal);
				} else {
				    ((IObjectInternal)currentContainer).iInverseSet(currentContainmentProperty, null);
				}
			}
			// Points the child back at this object and the VALUE slot, so a later move elsewhere
			// can find and clear this slot.
			iObjInternal.iSetContainer(this);
			iObjInternal.iSetContainmentProperty(RollUpLiteralTaskOutputValue.Properties.VALUE);
		}
		// The displaced child loses its container links, since it is no longer owned here.
		if (value != null) {
			((IObjectInternal)value).iSetContainer(null);
			((IObjectInternal)value).iSetContainmentProperty(null);
		}
		VariableValue oldVal= value ;
		value = actualObject ;
		
		// Listeners receive the old and the new unwrapped values; when none is active, the change
		// is silent.
		if (IMFRuntime.getInstance().isListenerActive()){
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, RollUpLiteralTaskOutputValue.Properties.VALUE, oldVal, actualObject);
		}
	}
	
	/**
	 * Reflective read. The property must belong to this object's IClass, or a project
	 * IllegalArgumentException is thrown. Ids below the TaskOutput feature count go to
	 * TaskOutputImpl; for instance, if that count were 4, ids 0 to 3 would go there. The VALUE id
	 * reads through getValue, so proxy resolution applies, and any other id of the class throws.
	 */
	public Object iGet(IProperty  iProperty){
        if (!iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, 
                iProperty.getName(), iGetIClass().getQualifiedName());
        }	            
		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		// properties below PROPERTY_ID belong to the superclass
		if (propertyId < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT) {
			return super.iGet(iProperty);
		}
		switch (propertyId) {
			case ValueIPackageImpl.ROLL_UP_LITERAL_TASK_OUTPUT_VALUE__VALUE: //Value
				return getValue();
			default:
			    throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), this.iGetIClass());

		}
	}
	
	/**
	 * Same dispatch as iGet; the decrypt flag reaches only the superclass for inherited
	 * properties, while VALUE is returned as stored.
	 */
	public Object iGet(IProperty  iProperty, boolean bDecrypt){
        if (!iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, 
                iProperty.getName(), iGetIClass().getQualifiedName());
        }	            
		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT) {
			return super.iGet(iProperty, bDecrypt);
		}
		switch (propertyId) {
			case ValueIPackageImpl.ROLL_UP_LITERAL_TASK_OUTPUT_VALUE__VALUE: //Value
				return getValue();
			default:
			    throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), this.iGetIClass());

		}
	}

    /**
     * Unlike iGet, this checks proxy resolution up front, even for inherited properties. Only
     * inherited ids can succeed; an id owned by this class always throws because VALUE is
     * single-valued.
     */
    @Override
    public boolean iHasItems(IProperty iProperty)
    {
        if (!iGetIClass().containsIProperty(iProperty))
        {
            throw new IllegalArgumentException(
                            ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                            iProperty.getName(), iGetIClass().getQualifiedName());
        }
        if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
        {
            throw new UnresolvedProxyException(
                            ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
        int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
        if (propertyId < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT)
        {
            return super.iHasItems(iProperty);
        }
        // this class declares no collection properties
        throw new IllegalArgumentException(
                        ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
                        iProperty.getName(), this.iGetIClass());
    }

	/**
	 * Reflective write. VALUE goes through setValue, so the containment moves and the change event
	 * apply; newVal must be a VariableValue or null, or the cast throws ClassCastException.
	 */
	public void iSet(IProperty  iProperty, Object newVal){
        if (!iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, 
                iProperty.getName(), iGetIClass().getQualifiedName());
        }	            
		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT) {
			super.iSet(iProperty, newVal);
			return;
		}
		switch (propertyId) {
			case ValueIPackageImpl.ROLL_UP_LITERAL_TASK_OUTPUT_VALUE__VALUE: //Value
				setValue(((VariableValue)newVal));
				break;
			default:
			    throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), this.iGetIClass());

		}
	}
	
	/**
	 * Same as iSet; the encrypt flag is forwarded only for inherited properties.
	 */
	public void iSet(IProperty  iProperty, Object newVal, boolean bEncrypt){
        if (!iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, 
                iProperty.getName(), iGetIClass().getQualifiedName());
        }	            
		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT) {
			super.iSet(iProperty, newVal, bEncrypt);
			return;
		}
		switch (propertyId) {
			case ValueIPackageImpl.ROLL_UP_LITERAL_TASK_OUTPUT_VALUE__VALUE: //Value
				setValue(((VariableValue)newVal));
				break;
			default:
			    throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), this.iGetIClass());

		}
	}

	/**
	 * Low-level write used when another owner takes this object's child. For VALUE it only
	 * overwrites the field, with no proxy check, no container updates and no listener call,
	 * because the calling owner relinks the child itself.
	 */
	public void iInverseSet(IProperty  iProperty, Object newVal){
        if (!iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, 
                iProperty.getName(), iGetIClass().getQualifiedName());
        }	            
		int propertyId = ((IPropertyInternal)iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT) {
			super.iInverseSet(iProperty, newVal);
			return;
		}
		switch (propertyId) {
			case ValueIPackageImpl.ROLL_UP_LITERAL_TASK_OUTPUT_VALUE__VALUE: //Value
				value = ((VariableValue)newVal);
				break;
			default:
			    throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), this.iGetIClass());

		}
	}

	/**
	 * Prints the interface name and the hash code without reading VALUE; for a hash code of 42 the
	 * result is com.valmeto.metadata.common.value.RollUpLiteralTaskOutputValue[42].
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("com.valmeto.metadata.common.value.RollUpLiteralTaskOutputValue");
		sb.append('[');
		sb.append(hashCode());
		sb.append(']');
		return sb.toString();
	}
	
    // property Mapping initialization
     public static void initIProperties() {
        // Called from the Properties static initializer. The cached id is also used as a list
        // index, so the IClass's full property list must hold each property at the position equal
        // to its id.
        PROPERTY_ID = ValueIPackageImpl.ROLL_UP_LITERAL_TASK_OUTPUT_VALUE__VALUE;

        RollUpLiteralTaskOutputValue.Properties.VALUE = ValueIPackage.I_INSTANCE
        				.getRollUpLiteralTaskOutputValueIClass().getAllProperties(true).get(PROPERTY_ID);
    }

}
