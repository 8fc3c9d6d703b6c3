/*
 * Abstract base for target objects in the binding model that keeps an optional internal id and
 * routes reflective property access through a class membership check and a switch on property id.
 * The id lives in a nullable Long, so "never set" and "reset" both read back as 0 through the
 * getter. The reflective accessors all validate the property against the object's IClass first.
 * The switch has no case labels, so every id that passes the check still ends in an
 * IllegalArgumentException unless a subclass overrides the method. iHasItems also refuses to run
 * on an unresolved proxy.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.AbstractTarget;

public abstract class AbstractTargetImpl extends IObjectImpl implements AbstractTarget
{
    /**
     * Null means no id has been assigned, or it was cleared by iResetInternalId.
     */
    protected Long iInternalId;
    
    /**
     * Maps null to 0, so callers cannot tell an unset id from an id explicitly set to 0.
     */
    public long iGetInternalId() {
        return (this.iInternalId != null) ? this.iInternalId : 0L;
    }
    
    public void iSetInternalId(final long iInternalId) {
        // The inherited check runs before the assignment, so if it throws, the previous id stays
        // in place.
        this.performChecksBeforeSet(iInternalId);
        this.iInternalId = iInternalId;
    }
    
    public void iResetInternalId() {
        this.iInternalId = null;
    }
    
    /**
     * Exposes the iObjInfo field inherited from IObjectImpl without copying it.
     */
    public IObjectInfo iGetIObjectInfo() {
        return this.iObjInfo;
    }
    
    /**
     * Rejects a property the object's IClass does not declare, reporting the class's qualified
     * name, before the id is even read.
     */
    public Object iGet(final IProperty iProperty) {
        if (!this.iGetIClass().containsIProperty(iProperty)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName() });
        }
        // The cast assumes every IProperty passed here is also an IPropertyInternal; with no case
        // labels, any declared property falls to default and throws, this time with the IClass
        // object itself in the message.
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    /**
     * The encrypted flag is never read; the method behaves exactly like the one-argument iGet.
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
        // Unlike iGet and iSet, this method refuses to work on a proxy unless resolution is
        // already under way or the callback manages to resolve it; the membership check still runs
        // first.
        if (this.iIsProxy() && !this.isResolvingProxy() && !this.resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
        }
        // Reached only for a declared property on a non-proxy or resolved object, and then always
        // reports it as a non-collection property.
        switch (((IPropertyInternal)iProperty).getPropertyId()) {
            default: {
                throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass() });
            }
        }
    }
    
    /**
     * Nothing is stored: the value is never touched, and every path throws, either for an
     * undeclared property or from the default branch.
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
     * The encrypted flag is never read; the outcome matches the two-argument iSet.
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
     * Follows the same check-then-switch shape as iSet, so any declared property still ends in the
     * "could not set" exception.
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
     * Built from the fixed interface name and hashCode, not from property values, giving text such
     * as "com.valmeto.metadata.common.binding.AbstractTarget[12345]".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("com.valmeto.metadata.common.binding.AbstractTarget").append('[');
        sb.append(this.hashCode());
        sb.append(']');
        return sb.toString();
    }
}
