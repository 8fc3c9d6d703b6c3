/*
 * Holds one Variable reference for a rollup target model object and exposes it through typed
 * getVariable and setVariable methods and through the generic iGet, iSet, iInverseSet and
 * iHasItems dispatch. The generic methods check membership in this object's IClass, route ids
 * below ABSTRACT_TARGET_FEATURE_COUNT to AbstractTargetImpl, and handle only the VARIABLE id
 * locally. Typed access resolves a proxy before touching the field; the setter unwraps delegating
 * wrappers, ignores identical values and reports real changes to the runtime listener.
 * initIProperties assigns the static VARIABLE handle that those change events carry, so it should
 * run before changes are reported.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.RollupVariableTarget;
import com.valmeto.metadata.common.variable.Variable;

/**
 * Implementation of MODEL:METACLASS:<B>RollupVariableTarget</B>
 */
public class RollupVariableTargetImpl extends AbstractTargetImpl implements RollupVariableTarget {

  /**
   * Generated serial version UID for this class.  This value should be changed
   * whenever the physical structure (members: methods, variables, interfaces,
   * or annotations etc.) of this class changes.
   */
  private static final long serialVersionUID = -5347593342526128294L;

  /**
   * Property id of VARIABLE property.
   */
  private static int PROPERTY_ID;

  /**
   * Instance variable for VARIABLE property.
   */
  protected Variable variable;

  /** Constructor */
  public RollupVariableTargetImpl () {
    // should be non-null
    assert iObjInfo!=null;
    // Sets the metaclass that every later containsIProperty check is made against.
    iSetIClass(BindingIPackage.I_INSTANCE.getRollupVariableTargetIClass());
  }

  /**
   * @return the <code>RollupVariableTargetImpl.VARIABLE</code> property.
   */
  public Variable getVariable(){
    // Only a proxy not already being resolved triggers resolution, so code running during
    // resolution can read the field without starting another resolution.
    if (iIsProxy() && !isResolvingProxy()) {
      // If the callback cannot resolve the proxy, the read fails with UnresolvedProxyException
      // rather than returning the proxy's field.
      if (!resolveProxyUsingCallback())
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    return variable;
  }

  /**
   * Set the <code>RollupVariableTargetImpl.VARIABLE</code> property.
   * @param variable
   */
  public void setVariable(Variable variable) {
    // An unresolvable proxy makes the setter throw before the field or listener is touched.
    if (iIsProxy() && !isResolvingProxy()) {
      if (!resolveProxyUsingCallback())
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    // Unwrap the delegation objects before processing
    Variable tmpVariable = variable;
    // A delegating wrapper is swapped for its delegatee before comparison and storage; null skips
    // the unwrap and clears the property.
    if (variable != null && variable instanceof IDelegatedObject) {
      tmpVariable = (Variable) ((IDelegatedObject)variable).getDelegatee();
    }

    // Check to see if the old is same as new 
    if (this.variable == tmpVariable) {
      // The comparison is by identity after unwrapping, so for example with v stored, passing a
      // wrapper of v returns here and fires no event.
      return;
    }
     
    // Do the actual setting
    Variable oldVal = this.variable;
    // The field changes before the listener is called, so a listener reading getVariable sees the
    // new value, while oldVal keeps the previous one for the event.
    this.variable = tmpVariable;
    // With no active listener the change is made silently.
    if (IMFRuntime.getInstance().isListenerActive()) {
      IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(
          this, RollupVariableTarget.Properties.VARIABLE,
          oldVal, tmpVariable
      );
    }
  }

  /**
   * {@inheritDoc}
   */
  public Object iGet(final IProperty iProperty) {
    // Rejects properties the IClass does not declare before any id lookup.
    if(!iGetIClass().containsIProperty(iProperty)) {
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
           iProperty.getName(), iGetIClass().getQualifiedName());        
    }
    int propId = ((IPropertyInternal)iProperty).getPropertyId();
    // Inherited properties, whose ids fall below ABSTRACT_TARGET_FEATURE_COUNT, are answered by
    // the superclass.
    if (propId < BindingIPackageImpl.ABSTRACT_TARGET_FEATURE_COUNT) {
        return super.iGet(iProperty);
    }
    switch (((IPropertyInternal)iProperty).getPropertyId()) {
      case BindingIPackageImpl.ROLLUP_VARIABLE_TARGET__VARIABLE :
        // Going through getVariable gives generic reads the same proxy resolution as typed reads.
        return getVariable();
      default : throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
          iProperty.getName(), this.iGetIClass());
    }
  }

  /**
   * {@inheritDoc}
   */
  public Object iGet (final IProperty property, final boolean encrypted) {
    if(!iGetIClass().containsIProperty(property)) {
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
           property.getName(), iGetIClass().getQualifiedName());
    }
    int propId = ((IPropertyInternal)property).getPropertyId();
    // The encrypted flag reaches only the superclass; the local VARIABLE reference is returned the
    // same way whatever its value.
    if (propId < BindingIPackageImpl.ABSTRACT_TARGET_FEATURE_COUNT) {
        return super.iGet(property, encrypted);
    }
    switch (((IPropertyInternal)property).getPropertyId()) {
      case BindingIPackageImpl.ROLLUP_VARIABLE_TARGET__VARIABLE :
        return getVariable();
      default : throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
          property.getName(), iGetIClass());
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean iHasItems(IProperty iProperty) {
    if(!iGetIClass().containsIProperty(iProperty)) {
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
           iProperty.getName(), iGetIClass().getQualifiedName());
    }
    // Proxy resolution happens here directly because the local path calls no getter that would do
    // it.
    if (iIsProxy() && !isResolvingProxy()) {
      if (!resolveProxyUsingCallback())
        throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    int propId = ((IPropertyInternal)iProperty).getPropertyId();
    if (propId < BindingIPackageImpl.ABSTRACT_TARGET_FEATURE_COUNT) {
        return super.iHasItems(iProperty);
    }
    switch (((IPropertyInternal)iProperty).getPropertyId()) {
      // The class has no collection property, so any id outside the inherited range ends in this
      // exception.
      default : throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
          iProperty.getName(), iGetIClass());
    }
  }

  /**
   * {@inheritDoc}
   */
  public void iSet(final IProperty iProperty, final Object newValue) {
    if(!iGetIClass().containsIProperty(iProperty)) {
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
           iProperty.getName(), iGetIClass().getQualifiedName());
    }
    int propId = ((IPropertyInternal)iProperty).getPropertyId();
    if (propId < BindingIPackageImpl.ABSTRACT_TARGET_FEATURE_COUNT) {
        // The superclass writes inherited properties and the method returns before the switch.
        super.iSet(iProperty, newValue);
        return;
    }
    switch (((IPropertyInternal)iProperty).getPropertyId()) {
      case BindingIPackageImpl.ROLLUP_VARIABLE_TARGET__VARIABLE :
        // A non-Variable value fails this cast with ClassCastException; null is accepted and
        // clears the field.
        setVariable((Variable)newValue);
        break;
      default: throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
          iProperty.getName(), iGetIClass());
      }
    }

  /**
   * {@inheritDoc}
   */
  public void iSet(final IProperty property, final Object newValue, final boolean encrypted) {
    if(!iGetIClass().containsIProperty(property)) {
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
           property.getName(), iGetIClass().getQualifiedName());
    }
    int propId = ((IPropertyInternal)property).getPropertyId();
    // The encrypted flag matters only for inherited properties; VARIABLE is set through
    // setVariable either way.
    if (propId < BindingIPackageImpl.ABSTRACT_TARGET_FEATURE_COUNT) {
        super.iSet(property, newValue, encrypted);
        return;
    }
    switch (((IPropertyInternal)property).getPropertyId()) {
      case BindingIPackageImpl.ROLLUP_VARIABLE_TARGET__VARIABLE :
        setVariable((Variable)newValue);
        break;
      default: throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
          property.getName(), iGetIClass());
      }
    }

  /**
   * {@inheritDoc}
   */
  public void iInverseSet(final IProperty iProperty, final Object newValue) {
    if(!iGetIClass().containsIProperty(iProperty)) {
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
           iProperty.getName(), iGetIClass().getQualifiedName());
    }
    int propId = ((IPropertyInternal)iProperty).getPropertyId();
    if (propId < BindingIPackageImpl.ABSTRACT_TARGET_FEATURE_COUNT) {
        super.iInverseSet(iProperty, newValue);
        return;
    }
    switch (((IPropertyInternal)iProperty).getPropertyId()) {
      case BindingIPackageImpl.ROLLUP_VARIABLE_TARGET__VARIABLE:
        // Writes the field directly, bypassing proxy resolution, unwrapping, the identity check
        // and the change event that setVariable applies.
        this.variable = (Variable)newValue;
        break;
      default:
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
          iProperty.getName(), iGetIClass());
    }
  }

  /**
   * {@inheritDoc}
   */
  public String toString() 
  {
	// Built from the metaclass name and hashCode() without reading the VARIABLE field, so printing
	// a proxy does not resolve it.
	StringBuilder sb = new StringBuilder();
    sb.append("com.valmeto.metadata.common.binding.RollupVariableTarget") //$NON-NLS-1$
      .append('[').append(this.hashCode()).append(']');
    return sb.toString();
  }

  /**
   * Initializes all iproperties defined in this class. This should be invoked
   * once to initialize all iproperties.
   */
  public static void initIProperties () {
    // The feature id is used as a position in the list returned by getAllProperties(true), so it
    // must match the property's index there.
    PROPERTY_ID = BindingIPackageImpl.ROLLUP_VARIABLE_TARGET__VARIABLE;
    // Assigns the shared static handle that setVariable passes to the change listener; intended to
    // run once, before changes are tracked.
    RollupVariableTarget.Properties.VARIABLE = BindingIPackage.I_INSTANCE
      .getRollupVariableTargetIClass().getAllProperties(true).get(PROPERTY_ID);
  }
  
}
