/*
 * Concrete base task output that binds itself to the BaseTaskOutput IClass and otherwise defers
 * reflective property access to TaskOutputImpl. Each accessor checks that the property belongs to
 * the object's IClass. It then compares the property's internal id with
 * BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT: ids below it are delegated to the superclass. Ids
 * at or above it fall into a switch that has only a default branch and throws. One constructor
 * builds a full instance, and the other builds a proxy identified only by an IIdentity. iHasItems
 * runs the proxy-resolution gate before either route.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.BaseTaskOutput;
import com.valmeto.metadata.common.binding.BindingIPackage;

public class BaseTaskOutputImpl extends TaskOutputImpl implements BaseTaskOutput
{
    /**
     * Fixed so Java serialization keeps recognising the same stream class for this type.
     */
    private static final long serialVersionUID = -172363067051791423L;
    
    public BaseTaskOutputImpl() {
        // The superclass constructor must already have created iObjInfo; the assert only fires
        // when assertions are enabled.
        assert this.iObjInfo != null;
        this.iSetIClass(BindingIPackage.I_INSTANCE.getBaseTaskOutputIClass());
    }
    
    /**
     * Builds an unresolved proxy that carries just its identity and class; the flag and identity
     * are stored before the class is set.
     */
    public BaseTaskOutputImpl(final IIdentity iIdentity) {
        assert this.iObjInfo != null;
        this.iIsProxy = true;
        this.iIdentity = iIdentity;
        this.iSetIClass(BindingIPackage.I_INSTANCE.getBaseTaskOutputIClass());
    }
    
    @Override
    public Object iGet(final IProperty iProperty) {
        // Validates against the BaseTaskOutput IClass, so a property declared only by some
        // unrelated class is rejected here before any delegation.
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        // Ids below the count are handled by TaskOutputImpl; for example, with a count of 3, ids
        // 0, 1 and 2 are delegated, and id 3 or above goes to the switch.
        if (((IPropertyInternal)iProperty).getPropertyId() < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT) {
            return super.iGet(iProperty);
        }
        // No case labels exist, so an id at or above the count always throws, with the IClass
        // object in the message.
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    @Override
    public Object iGet(final IProperty iProperty, final boolean encrypted) {
        // Runs the same membership check as the one-argument iGet.
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        // Delegates with the encrypted flag passed through, so any handling of that flag for
        // inherited properties is left to TaskOutputImpl.
        if (((IPropertyInternal)iProperty).getPropertyId() < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT) {
            return super.iGet(iProperty, encrypted);
        }
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    @Override
    public boolean iHasItems(final IProperty iProperty) {
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        // Checked before the id split, so the proxy gate applies to inherited properties as well
        // as to ids at or above the count.
        if (this.iIsProxy() && !this.isResolvingProxy() && !this.resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
        }
        // Inherited ids are answered by TaskOutputImpl; any other id is rejected as a
        // non-collection property.
        if (((IPropertyInternal)iProperty).getPropertyId() < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT) {
            return super.iHasItems(iProperty);
        }
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    @Override
    public void iSet(final IProperty iProperty, final Object newValue) {
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        // The explicit return after delegating is needed: without it, control would fall into the
        // switch and throw even after a successful set.
        if (((IPropertyInternal)iProperty).getPropertyId() < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT) {
            super.iSet(iProperty, newValue);
            return;
        }
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    @Override
    public void iSet(final IProperty iProperty, final Object newValue, final boolean encrypted) {
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        // Passes both the value and the encrypted flag to the superclass unchanged.
        if (((IPropertyInternal)iProperty).getPropertyId() < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT) {
            super.iSet(iProperty, newValue, encrypted);
            return;
        }
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    @Override
    public void iInverseSet(final IProperty iProperty, final Object newValue) {
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        // Inverse updates for inherited properties are handled by TaskOutputImpl, and the return
        // keeps them out of the throwing switch.
        if (((IPropertyInternal)iProperty).getPropertyId() < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT) {
            super.iInverseSet(iProperty, newValue);
            return;
        }
        // Any id at or above the count has no inverse handling here and is rejected.
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    /**
     * Prints the BaseTaskOutput interface name and hashCode, for example
     * "com.valmeto.metadata.common.binding.BaseTaskOutput[12345]", without reading any property.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("com.valmeto.metadata.common.binding.BaseTaskOutput").append('[');
        sb.append(this.hashCode());
        sb.append(']');
        return sb.toString();
    }
}
