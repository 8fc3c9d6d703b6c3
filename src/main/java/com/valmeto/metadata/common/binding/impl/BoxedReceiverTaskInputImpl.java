/*
 * Holds one extra reference, a BoxedReceiverObject, beyond what TaskInputImpl keeps. It exposes
 * that reference through a typed getter and setter and through the reflective iGet, iSet and
 * iInverseSet methods keyed by IProperty. Property ids below TASK_INPUT_FEATURE_COUNT go to the
 * superclass, and the one id of this class is handled locally. For a proxy, typed access first
 * tries to resolve through a callback and throws if that fails, and the setter unwraps delegated
 * objects and reports changes to an active object change listener.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.property.BoxedReceiverObject;

public class BoxedReceiverTaskInputImpl extends TaskInputImpl implements BoxedReceiverTaskInput {

	public BoxedReceiverTaskInputImpl() {
		super();
		// Checks that the superclass constructor has set iObjInfo before the class descriptor is
		// stored; it is evaluated only when assertions are enabled.
		assert iObjInfo!=null;
		iSetIClass(BindingIPackage.I_INSTANCE.getBoxedReceiverTaskInputIClass());	}

	public BoxedReceiverTaskInputImpl(IIdentity identity) {
		super();
		assert iObjInfo!=null;
		// Marking the object as a proxy makes the typed getter and setter try
		// resolveProxyUsingCallback before touching the field.
		iIsProxy = true;
		iIdentity = identity;
		iSetIClass(BindingIPackage.I_INSTANCE.getBoxedReceiverTaskInputIClass());
	}
	public com.valmeto.metadata.common.property.BoxedReceiverObject getBoxedReceiverObject() {
		// While a resolution is already in progress the field is read directly, so code run during
		// resolution reaches it without re-entering the callback. Outside that, a failed
		// resolution throws instead of returning the unresolved value.
		if (iIsProxy())
    	{	  
    		if (!isResolvingProxy())
    		{
    			if (!resolveProxyUsingCallback()) {
    				throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    			}
    		}
    	}
		return boxedReceiverObject;
	}	
	
	public void setBoxedReceiverObject(BoxedReceiverObject boxedReceiverObject) {
		if (iIsProxy())
    	{	  
    		if (!isResolvingProxy())
    		{
    			if (!resolveProxyUsingCallback()) {
    				throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    			}
    		}
    	}
    	
    	// A delegated wrapper is replaced by its delegatee, so the field holds the underlying
    	// object. Setting a wrapper whose delegatee is already stored is then treated as no
    	// change.
    	BoxedReceiverObject actualObject = boxedReceiverObject;
    	if (actualObject!=null  && actualObject instanceof IDelegatedObject )
    	{
    		actualObject = (BoxedReceiverObject)((IDelegatedObject)actualObject).getDelegatee();
    	}
    	
    	// The comparison is by reference, so an equal but distinct object still counts as a change
    	// and is stored and reported.
    	if (this.boxedReceiverObject==actualObject) return;
			
		BoxedReceiverObject oldValue = this.boxedReceiverObject;
		
		this.boxedReceiverObject = actualObject;

    	// The listener receives the previous value and the unwrapped new value, and only after the
    	// field has been updated.
    	if (IMFRuntime.getInstance().isListenerActive())
    	{	
    		IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, 
    			BoxedReceiverTaskInput.Properties.BOXED_RECEIVER_OBJECT, oldValue, actualObject);
    	}
	}

	
	public Object iGet(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty))
    	{
    		throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass().getQualifiedName());
    	}
    	
    	int propId = ((IPropertyInternal)iProperty).getPropertyId();
    	
    	// Ids below TASK_INPUT_FEATURE_COUNT are answered by the superclass, and any other id must
    	// be this class's own property or the default throws. For the own property, proxy
    	// resolution happens inside getBoxedReceiverObject.
    	if (propId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) return super.iGet(iProperty);

    	switch (((IPropertyInternal)iProperty).getPropertyId()) {

    		case BindingIPackageImpl.BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT : return getBoxedReceiverObject();
     
   		default: throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass());

    	}
	}

	public Object iGet(IProperty iProperty, boolean isDecrypt) {
		if (!iGetIClass().containsIProperty(iProperty))
    	{
    		throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass().getQualifiedName());
    	}
    	
    	int propId = ((IPropertyInternal)iProperty).getPropertyId();
    	
    	// isDecrypt is only passed on to the superclass and has no effect on this class's own
    	// property.
    	if (propId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) return super.iGet(iProperty, isDecrypt);

    	switch (((IPropertyInternal)iProperty).getPropertyId()) {

    		case BindingIPackageImpl.BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT : return getBoxedReceiverObject();
     
   		default: throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass());

    	}
	}

	public boolean iHasItems(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty))
    	{
    		throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass().getQualifiedName());
    	}
		// Unlike iGet, this resolves a proxy before dispatching, including for inherited ids.
		if (iIsProxy())
    	{	  
    		if (!isResolvingProxy())
    		{
    			if (!resolveProxyUsingCallback()) {
    				throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    			}
    		}
    	}
    	  	    	
    	int propId = ((IPropertyInternal)iProperty).getPropertyId();
    	if (propId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) return super.iHasItems(iProperty);

    	switch (((IPropertyInternal)iProperty).getPropertyId()) {
     
    		// No collection property is added here, so every id at or above
    		// TASK_INPUT_FEATURE_COUNT ends in the non-collection error.
    		default: throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass());
    	}
	}

	public void iSet(IProperty iProperty, Object newValue) {
		if (!iGetIClass().containsIProperty(iProperty))
    	{
    		throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass().getQualifiedName());
    	}
		
    	int propId = ((IPropertyInternal)iProperty).getPropertyId();
    	
    	// The own property goes through setBoxedReceiverObject, so it gets proxy resolution,
    	// unwrapping and change notification. A value of another type fails the cast with a
    	// ClassCastException.
    	if (propId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) super.iSet(iProperty, newValue);
    	else {
    	
    	switch (((IPropertyInternal)iProperty).getPropertyId()) {

    		case BindingIPackageImpl.BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT : {setBoxedReceiverObject((com.valmeto.metadata.common.property.BoxedReceiverObject)newValue); break;}
    
    		default: throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass());
    	}
    	}
	}

	public void iSet(IProperty iProperty, Object newValue, boolean isEncrypt) {
		if (!iGetIClass().containsIProperty(iProperty))
    	{
    		throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass().getQualifiedName());
    	}
		
    	int propId = ((IPropertyInternal)iProperty).getPropertyId();
    	
    	// isEncrypt is forwarded only for inherited ids, and the own property is set exactly as in
    	// the two-argument iSet.
    	if (propId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) super.iSet(iProperty, newValue, isEncrypt);
    	else {
    	
    	switch (((IPropertyInternal)iProperty).getPropertyId()) {

    		case BindingIPackageImpl.BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT : {setBoxedReceiverObject((com.valmeto.metadata.common.property.BoxedReceiverObject)newValue); break;}
    
    		default: throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass());
    	}
    	}
	}

	public void iInverseSet(IProperty iProperty, Object newValue) {
	if (!iGetIClass().containsIProperty(iProperty))
   	{
   		throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass().getQualifiedName());
   	}   	
   	   	
   	int propId = ((IPropertyInternal)iProperty).getPropertyId();
   	
   	if (propId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) super.iInverseSet(iProperty, newValue);
   	else {
   	
    	switch (((IPropertyInternal)iProperty).getPropertyId()) {

    		// Writes the field directly, skipping proxy resolution, delegate unwrapping, the
    		// same-value check and the listener, so the stored value is exactly what was passed.
    		case BindingIPackageImpl.BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT : {boxedReceiverObject = (BoxedReceiverObject) newValue; break;}
     
   		default: throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,iProperty.getName(), iGetIClass());

    	}
   	}
	}
	protected com.valmeto.metadata.common.property.BoxedReceiverObject boxedReceiverObject;

	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("com.valmeto.metadata.common.binding.BoxedReceiverTaskInput");
		result.append('[');
		// The text holds only the interface name and hashCode(), not the stored
		// BoxedReceiverObject.
		result.append(hashCode());
		result.append(']');
		return result.toString();
	}   
	
	public static void initIProperties()
	{
			PROPERTY_ID = BindingIPackageImpl.BOXED_RECEIVER_TASK_INPUT__BOXED_RECEIVER_OBJECT;
			
			// The property id is used directly as the position in getAllProperties(true), so this
			// must run once the package's class descriptor exists.
			BoxedReceiverTaskInput.Properties.BOXED_RECEIVER_OBJECT = BindingIPackage.I_INSTANCE.getBoxedReceiverTaskInputIClass().getAllProperties(true).get(PROPERTY_ID);

	}
	
	static private int PROPERTY_ID;
	
	private static final long serialVersionUID = -6628437397820525774L;
}
