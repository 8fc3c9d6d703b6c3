/*
 * Holds a single int inside a model object and exposes it through typed accessors and through
 * generic property-based access. The generic methods iGet, iSet, iInverseSet and iHasItems first
 * reject properties not in this object's class. They then send ids below the parent's feature
 * count to the superclass and handle the value property themselves. Typed access on an unresolved
 * proxy first tries to resolve it and throws if that fails. initIProperties must run before
 * Properties.VALUE is used, since setValue passes it to the change listener.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.property.IntegerBoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIPackage;

public class IntegerBoxedReceiverObjectImpl extends BoxedReceiverObjectImpl implements IntegerBoxedReceiverObject {

  /** SVUID */

  private static final long serialVersionUID = -8025308587134233039L;

  /**
   * Position of the value property in the class's property list; written only by initIProperties
   * and then used there as the index into that list.
   */
  private static int PROPERTY_ID;

  /**
   * Backing store for the value property; being a primitive it can never be null and reads 0 until
   * something sets it.
   */
  protected int value = 0;
  
  //---------------------------------------
  //*Constructors
  //---------------------------------------
  /**
   * Default Constructor. 
   */
  public IntegerBoxedReceiverObjectImpl() {
    // The assertion expects superclass construction to have set up iObjInfo already, since
    // iSetIClass runs right after on this same object.
    assert iObjInfo != null;
    iSetIClass(PropertyIPackage.I_INSTANCE.getIntegerBoxedReceiverObjectIClass());
  }

  /**
   * Creates a proxy for the object with the given identity.
   */
  public IntegerBoxedReceiverObjectImpl(IIdentity iIdentity) {
    assert iObjInfo != null;
    // The object is marked as a proxy before its class is set, so any accessor reached later sees
    // it as unresolved and tries resolution through the callback.
    this.iIsProxy = true;
    this.iIdentity = iIdentity;
    iSetIClass(PropertyIPackage.I_INSTANCE.getIntegerBoxedReceiverObjectIClass());
  }

  //---------------------------------------
  //*Concrete Accessors
  //---------------------------------------

  @Override
  public int getValue() {
    // Access is allowed on a real object, on a proxy that is being resolved, or on a proxy the
    // callback resolves now; otherwise it throws instead of returning the default 0.
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
    }
    return value;
  }
   
  @Override
  public void setValue(int value) {
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
    }
    // The equality check runs after the proxy check, so it compares against the resolved value
    // and an equal value returns quietly with no change event.
    if (this.value == value) {
      return;
    }
    // The old value is kept so the listener gets both sides of the change: setting 7 over 3
    // reports old 3 and new 7.
    int oldVal = this.value;
    this.value = value;

    // Notification happens only after the field has been updated, and only while the runtime's
    // listener is active.
    if (IMFRuntime.getInstance().isListenerActive()) {
      IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, IntegerBoxedReceiverObject.Properties.VALUE, oldVal, value);
    }

  }
   
  //---------------------------------------
  //*Generic Get and Set
  //---------------------------------------
  @Override
  @SuppressWarnings("unchecked")
  public Object iGet(IProperty iProperty) {
    // The membership check against the runtime class comes first, so a property of an unrelated
    // class fails here even if its id would fall into a handled range.
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {
                                                                                                                      iProperty.getName(),
                                                                                                                      iGetIClass().getQualifiedName() });
    }

    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    // Ids below the parent's feature count belong to inherited properties and go to super; only
    // ids at or above it reach the switch below.
    if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
      return super.iGet(iProperty);
    }

    switch (((IPropertyInternal) iProperty).getPropertyId()) {
      case PropertyIPackageImpl.INTEGER_BOXED_RECEIVER_OBJECT__VALUE:
        // Goes through getValue so the proxy check applies; the int is boxed to an Integer on
        // return.
        return getValue(); 
      default:
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {
                                                                                                                        iProperty.getName(),
                                                                                                                        iGetIClass() });
    }
  }
   
  @Override
  @SuppressWarnings("unchecked")
  public Object iGet(IProperty iProperty, boolean encrypted) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {
                                                                                                                      iProperty.getName(),
                                                                                                                      iGetIClass().getQualifiedName() });
    }

    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    // The encrypted flag is only passed on for inherited properties; the value property below is
    // returned the same way whatever the flag.
    if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
      return super.iGet(iProperty, encrypted);
    }

    switch (((IPropertyInternal) iProperty).getPropertyId()) {
      case PropertyIPackageImpl.INTEGER_BOXED_RECEIVER_OBJECT__VALUE:
        return getValue(); 
      default:
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {
                                                                                                                        iProperty.getName(),
                                                                                                                        iGetIClass() });
    }
  }
   
  @Override
  public boolean iHasItems(IProperty iProperty) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {
                                                                                                                      iProperty.getName(),
                                                                                                                      iGetIClass().getQualifiedName() });
    }

    // Here the proxy check runs before dispatch, whereas iGet and iSet leave it to the typed
    // accessors.
    if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
    }

    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
      return super.iHasItems(iProperty);
    }

    // this class declares no collection properties
    switch (((IPropertyInternal) iProperty).getPropertyId()) {
      // None of this class's own properties is a collection, so the call throws for every one of
      // them.
      default:
        throw new IllegalArgumentException(
                                           ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
                                           new Object[] { iProperty.getName(), iGetIClass() });
    }
  }
   
  @Override
  @SuppressWarnings("unchecked")
  public void iSet(IProperty iProperty, Object newValue) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {
                                                                                                                      iProperty.getName(),
                                                                                                                      iGetIClass().getQualifiedName() });
    }

    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
      super.iSet(iProperty, newValue);
    } else {
      switch (((IPropertyInternal) iProperty).getPropertyId()) {
        case PropertyIPackageImpl.INTEGER_BOXED_RECEIVER_OBJECT__VALUE:
          // The field is a primitive int, so null is refused with a mandatory-property error
          // instead of failing on unboxing; a value that is not an Integer fails the cast with
          // ClassCastException.
          if (newValue == null) {
            throw new IllegalArgumentException(ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL,
                                               new Object[] { iProperty.getName(), iGetIClass() });
          }
          // Delegating to setValue keeps the proxy check, the equal-value shortcut and the change
          // event.
          setValue((Integer) newValue);
          break;
        default:
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {
                                                                                                                     iProperty.getName(),
                                                                                                                     iGetIClass() });
      }
    }
  }
   
  @Override
  @SuppressWarnings("unchecked")
  public void iSet(IProperty iProperty, Object newValue, boolean encrypted) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {
                                                                                                                      iProperty.getName(),
                                                                                                                      iGetIClass().getQualifiedName() });
    }

    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
      super.iSet(iProperty, newValue, encrypted);
    } else {
      switch (((IPropertyInternal) iProperty).getPropertyId()) {
        case PropertyIPackageImpl.INTEGER_BOXED_RECEIVER_OBJECT__VALUE:
          // Same null rule as iSet; the encrypted flag plays no part for the value property.
          if (newValue == null) {
            throw new IllegalArgumentException(ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL,
                                               new Object[] { iProperty.getName(), iGetIClass() });
          }
          setValue((Integer) newValue);
          break;
        default:
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {
                                                                                                                     iProperty.getName(),
                                                                                                                     iGetIClass() });
      }
    }
  }
   
  @Override
  @SuppressWarnings("unchecked")
  public void iInverseSet(IProperty iProperty, Object newValue) {
    if (!iGetIClass().containsIProperty(iProperty)) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {
                                                                                                                      iProperty.getName(),
                                                                                                                      iGetIClass().getQualifiedName() });
    }

    int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
    if (propertyId < PropertyIPackageImpl.BOXED_RECEIVER_OBJECT_FEATURE_COUNT) {
      super.iInverseSet(iProperty, newValue);
    } else {
      switch (((IPropertyInternal) iProperty).getPropertyId()) {
        case PropertyIPackageImpl.INTEGER_BOXED_RECEIVER_OBJECT__VALUE:
          // The field is written directly, so there is no proxy check, no equality shortcut and no
          // change event; a null newValue raises NullPointerException on unboxing.
          value = (Integer) newValue;
          break;
        default:
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {
                                                                                                                     iProperty.getName(),
                                                                                                                     iGetIClass() });
      }
    }
  }
   
  //---------------------------------------
  //*Print Method
  //---------------------------------------
  @Override
  public String toString() {

    StringBuilder result = new StringBuilder();

    result.append("com.valmeto.metadata.common.property.IntegerBoxedReceiverObject").append('[');
    // Prints hashCode rather than the value, so toString never reads value and never goes through
    // the proxy check.
    result.append(this.hashCode());
    result.append(']');
    return result.toString();
  }
   
  //---------------------------------------
  //*Initialize IProperty static variables
  //---------------------------------------
  public static void initIProperties() {
    // Must run once the package's class metadata exists; the list from getAllProperties(true) is
    // indexed by property id here, so that id must match the value property's position in the
    // list.
    PROPERTY_ID = PropertyIPackageImpl.INTEGER_BOXED_RECEIVER_OBJECT__VALUE;
    IntegerBoxedReceiverObject.Properties.VALUE = PropertyIPackage.I_INSTANCE
              .getIntegerBoxedReceiverObjectIClass().getAllProperties(true).get(PROPERTY_ID);
  }
}
