/*
 * Abstract base for value objects in the binding model, holding an optional internal id and gating
 * reflective property access behind a check against the object's IClass. The getter turns an
 * absent id into 0, and a reset puts it back to absent. Each accessor first checks that the
 * property belongs to the IClass, then switches on the internal property id. The switch has only a
 * default branch, so every property that passes the check is rejected unless a subclass overrides
 * the method. iHasItems adds a proxy-resolution gate before its switch.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.AbstractValue;

public abstract class AbstractValueImpl extends IObjectImpl implements AbstractValue
{
    /**
     * Stays null until iSetInternalId is called, and returns to null on iResetInternalId.
     */
    protected Long iInternalId;
    
    /**
     * Returns 0 for a null id, so 0 doubles as the "no id" value for callers.
     */
    public long iGetInternalId() {
        return (this.iInternalId != null) ? this.iInternalId : 0L;
    }
    
    public void iSetInternalId(final long iInternalId) {
        // The check comes before the write, so an exception from it leaves the old id unchanged.
        this.performChecksBeforeSet(iInternalId);
        this.iInternalId = iInternalId;
    }
    
    public void iResetInternalId() {
        this.iInternalId = null;
    }
    
    /**
     * Hands back the inherited iObjInfo reference directly.
     */
    public IObjectInfo iGetIObjectInfo() {
        return this.iObjInfo;
    }
    
    /**
     * The membership check reports the qualified class name, whereas the default branch below
     * passes the IClass object itself.
     */
    public Object iGet(final IProperty iProperty) {
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        // Assumes the property is an IPropertyInternal; with no case labels, any declared property
        // lands in default and throws.
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    /**
     * The encrypted argument has no effect on the result.
     */
    public Object iGet(final IProperty iProperty, final boolean encrypted) {
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    public boolean iHasItems(final IProperty iProperty) {
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        // A proxy may proceed only while it is being resolved or after the callback resolves it;
        // otherwise an UnresolvedProxyException is thrown before the property id is examined.
        if (this.iIsProxy() && !this.isResolvingProxy() && !this.resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
        }
        // Every declared property reaching this point is reported as a non-collection, so the
        // method never returns normally.
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    /**
     * No field is written: both paths end in an IllegalArgumentException.
     */
    public void iSet(final IProperty iProperty, final Object newValue) {
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    /**
     * Ignores the encrypted flag and ends exactly as the two-argument iSet does.
     */
    public void iSet(final IProperty iProperty, final Object newValue, final boolean encrypted) {
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    /**
     * Uses the same membership check and the same default "could not set" rejection as iSet.
     */
    @Override
    public void iInverseSet(final IProperty iProperty, final Object newValue) {
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    /**
     * Produces only the interface name plus hashCode, for example
     * "com.valmeto.metadata.common.binding.AbstractValue[12345]".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("com.valmeto.metadata.common.binding.AbstractValue").append('[');
        sb.append(this.hashCode());
        sb.append(']');
        return sb.toString();
    }
}
