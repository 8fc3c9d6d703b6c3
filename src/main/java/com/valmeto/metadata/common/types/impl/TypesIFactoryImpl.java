package com.valmeto.metadata.common.types.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.types.DerivedType;
import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.types.TypesIFactory;
import com.valmeto.metadata.common.types.TypesIPackage;

/**
 * Maps the type ids of this package's concrete classes to implementations: 2 is Type and 3 is
 * DerivedType. The abstract NamedElement (0) and TypedElement (1) cannot be created.
 */
public class TypesIFactoryImpl extends IFactoryImpl implements TypesIFactory {

  /**
   * Throws for a class of another package or for an abstract one. The cast to T is unchecked, so a
   * T that does not match the created class fails with ClassCastException at the caller.
   */
  @SuppressWarnings("unchecked")
  public <T> T create(IClass iClass) {
     // Membership is checked first, so a type id from another package is never misread as one of
     // this package's ids.
     if (!TypesIPackage.I_INSTANCE.getTypes().contains(iClass)) {
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
              new Object[] { iClass.getName(), TypesIPackage.I_INSTANCE.getName() });
     }
     // Ids 0 and 1 belong to this package but are abstract, so they reach the default branch.
     switch (((ITypeInternal) iClass).getTypeId()) {
        case TypesIPackageImpl.TYPE:
           return (T) createType();
        case TypesIPackageImpl.DERIVED_TYPE:
           return (T) createDerivedType();
        default:
           throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER,
                 new Object[] { iClass.getName() });
     }
  }

  /**
   * No class of this package is identifiable (they are all IS_NOT_REFERABLE), so no proxy can be
   * made; this only reports a foreign class differently.
   */
  public <T> T createProxy(IClass iClass, IIdentity iIdentity) {
     if (!TypesIPackage.I_INSTANCE.getTypes().contains(iClass)) {
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
              new Object[] { iClass.getName(), TypesIPackage.I_INSTANCE.getName() });
     }
     // Every class of this package reaches this line, so the method never returns normally.
     throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,
           new Object[] { "non-externally referable" });
  }

  @Override
  public Type createType() {
     return new TypeImpl();
  }

  @Override
  public DerivedType createDerivedType() {
     return new DerivedTypeImpl();
  }
}
