/*
 * Creates Parameter objects for the parameter metamodel package, either directly through
 * createParameter or generically through create, which checks that the IClass belongs to that
 * package and then switches on its type id. createProxy always throws: one exception for a class
 * of another package and another for a class of this one.
 */
package com.valmeto.metadata.common.parameter.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIFactory;
import com.valmeto.metadata.common.parameter.ParameterIPackage;

/**
 * Maps type id 0 of this package to ParameterImpl.
 */
public class ParameterIFactoryImpl extends IFactoryImpl implements ParameterIFactory {

  @SuppressWarnings("unchecked")
  public <T> T create(IClass iClass) {
     // The package check comes before the type id switch because ids repeat across packages; the
     // binding package's AbstractTarget also has id 0 and would otherwise be created as a
     // Parameter.
     if (!ParameterIPackage.I_INSTANCE.getTypes().contains(iClass)) {
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
              new Object[] { iClass.getName(), ParameterIPackage.I_INSTANCE.getName() });
     }
     switch (((ITypeInternal) iClass).getTypeId()) {
        case ParameterIPackageImpl.PARAMETER:
           return (T) createParameter();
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
     if (!ParameterIPackage.I_INSTANCE.getTypes().contains(iClass)) {
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
              new Object[] { iClass.getName(), ParameterIPackage.I_INSTANCE.getName() });
     }
     throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,
           new Object[] { "non-externally referable" });
  }

  @Override
  public Parameter createParameter() {
     // Each call returns a new ParameterImpl; nothing is cached or shared.
     return new ParameterImpl();
  }
}
