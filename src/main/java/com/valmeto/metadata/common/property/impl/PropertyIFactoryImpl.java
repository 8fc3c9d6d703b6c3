/*
 * Builds this package's three boxed receiver object types, either as ordinary instances or as
 * proxies bound to an identity. Both create and createProxy first confirm the class belongs to the
 * package returned by getPackage, then pick the concrete implementation by the class's type id.
 * createProxy also refuses classes that are not identifiable, are abstract, are primitive or are
 * annotation classes, all before checking the identity. The datatype conversion methods have no
 * cases, so they throw for any datatype.
 */
package com.valmeto.metadata.common.property.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.IDatatypeInternal;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.property.BooleanBoxedReceiverObject;
import com.valmeto.metadata.common.property.IntegerBoxedReceiverObject;
import com.valmeto.metadata.common.property.PropertyIFactory;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;

public class PropertyIFactoryImpl extends IFactoryImpl implements PropertyIFactory {
  /** SVUID */
  private static final long serialVersionUID = 5145677747207792911L;

  @SuppressWarnings("unchecked")
  public <T> T create(IClass iClass) {
     // Membership is checked before the type id is read, so a class from another package is
     // reported as foreign rather than as an invalid classifier.
     if (!getPackage().getTypes().contains(iClass)) {
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
              new Object[] { iClass.getName(), getPackage().getName() });
     }
     switch (((ITypeInternal) iClass).getTypeId()) {
        case PropertyIPackageImpl.BOOLEAN_BOXED_RECEIVER_OBJECT:
           return (T) createBooleanBoxedReceiverObject();
        case PropertyIPackageImpl.INTEGER_BOXED_RECEIVER_OBJECT:
           return (T) createIntegerBoxedReceiverObject();
        case PropertyIPackageImpl.STRING_BOXED_RECEIVER_OBJECT:
           return (T) createStringBoxedReceiverObject();
        // Reached by any type of this package whose id is none of the three listed cases.
        default:
           throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER,
                 new Object[] { iClass.getName() });
     }
  }

  @SuppressWarnings("unchecked")
  public <T> T createProxy(IClass iClass, IIdentity iIdentity) {
     if (!getPackage().getTypes().contains(iClass)) {
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
              new Object[] { iClass.getName(), getPackage().getName() });
     }
     // The checks run in this order and the first to fail decides the error; the message names the
     // rejected kind of class, not the class itself.
     if (!iClass.isIdentifiableClass()) {
        throw new InstantiationException(
              ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,
              new Object[] { "non-externally referable" });
     }
     if (iClass.isAbstract()) {
        throw new InstantiationException(
              ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[] {
                    "abstract" });
     }
     if (iClass.isPrimitive()) {
        throw new InstantiationException(
              ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[] {
                    "primitive" });
     }
     if (iClass.isAnnotationClass()) {
        throw new InstantiationException(
              ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[] {
                    "annotation" });
     }
     // The identity is checked last, so a null identity given with an abstract class is reported
     // as abstract.
     if (iIdentity == null) {
        throw new IllegalArgumentException(ImfMsg.NULL_IDENTITY_FOR_PROXY_OBJECT, new Object[0]);
     }
     switch (((ITypeInternal) iClass).getTypeId()) {
        case PropertyIPackageImpl.BOOLEAN_BOXED_RECEIVER_OBJECT:
           return (T) createBooleanBoxedReceiverObjectProxy(iIdentity);
        case PropertyIPackageImpl.INTEGER_BOXED_RECEIVER_OBJECT:
           return (T) createIntegerBoxedReceiverObjectProxy(iIdentity);
        case PropertyIPackageImpl.STRING_BOXED_RECEIVER_OBJECT:
           return (T) createStringBoxedReceiverObjectProxy(iIdentity);
        default:
           throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER,
                 new Object[] { iClass.getName() });
     }
  }

  // this package declares no datatypes
  public Object datatypeFromString(IDatatype iDataType, String initialValue) {
     // There are no cases, so every datatype passed in ends in the exception.
     switch (((ITypeInternal) iDataType).getTypeId()) {
        default:
           throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER,
                 new Object[] { iDataType.getName() });
     }
  }

  public String datatypeToString(IDatatype iDataType, Object value) {
     // Same as datatypeFromString: with no cases, every call throws.
     switch (((IDatatypeInternal) iDataType).getTypeId()) {
        default:
           throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER,
                 new Object[] { iDataType.getName() });
     }
  }

  @Override
  public BooleanBoxedReceiverObject createBooleanBoxedReceiverObject() {
     return new BooleanBoxedReceiverObjectImpl();
  }

  /**
   * Proxies are built only through createProxy, which has already validated the class and the
   * identity.
   */
  private BooleanBoxedReceiverObject createBooleanBoxedReceiverObjectProxy(IIdentity iIdentity) {
     return new BooleanBoxedReceiverObjectImpl(iIdentity);
  }

  @Override
  public IntegerBoxedReceiverObject createIntegerBoxedReceiverObject() {
     return new IntegerBoxedReceiverObjectImpl();
  }

  private IntegerBoxedReceiverObject createIntegerBoxedReceiverObjectProxy(IIdentity iIdentity) {
     return new IntegerBoxedReceiverObjectImpl(iIdentity);
  }

  @Override
  public StringBoxedReceiverObject createStringBoxedReceiverObject() {
     return new StringBoxedReceiverObjectImpl();
  }

  private StringBoxedReceiverObject createStringBoxedReceiverObjectProxy(IIdentity iIdentity) {
     return new StringBoxedReceiverObjectImpl(iIdentity);
  }

  /**
   * Returns the package singleton that create and createProxy use for their membership checks.
   */
  public IPackage getPackage() {
     return PropertyIPackage.I_INSTANCE;
  }
}
