/*
 * Creates the variable package's model objects, either reflectively from an IClass or through one
 * typed method per concrete class. create(IClass) first checks that the class belongs to
 * VariableIPackage and then switches on the type id that VariableIPackageImpl assigns. Each id
 * maps to a typed create method. createProxy applies the same membership check and otherwise
 * always throws, because no class here can be referenced from outside.
 */
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.variable.BooleanVariableValue;
import com.valmeto.metadata.common.variable.DateVariableValue;
import com.valmeto.metadata.common.variable.IntegerVariableValue;
import com.valmeto.metadata.common.variable.PredefinedVariable;
import com.valmeto.metadata.common.variable.StringVariableValue;
import com.valmeto.metadata.common.variable.UserVariable;
import com.valmeto.metadata.common.variable.VariableIFactory;
import com.valmeto.metadata.common.variable.VariableIPackage;

/**
 * Maps the type ids of this package's concrete classes to implementations. The abstract Variable
 * (0) and VariableValue (3) cannot be created.
 */
public class VariableIFactoryImpl extends IFactoryImpl implements VariableIFactory {

  @SuppressWarnings("unchecked")
  public <T> T create(IClass iClass) {
     // This check must come before the switch, because type ids are only unique within a package.
     // A foreign class whose id happened to be 4 would otherwise produce a
     // BooleanVariableValueImpl.
     if (!VariableIPackage.I_INSTANCE.getTypes().contains(iClass)) {
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
              new Object[] { iClass.getName(), VariableIPackage.I_INSTANCE.getName() });
     }
     // The case labels are the type id constants of VariableIPackageImpl. The cast to T is
     // unchecked, so a caller that expects the wrong type gets a ClassCastException where it uses
     // the result, not here.
     switch (((ITypeInternal) iClass).getTypeId()) {
        case VariableIPackageImpl.USER_VARIABLE:
           return (T) createUserVariable();
        case VariableIPackageImpl.PREDEFINED_VARIABLE:
           return (T) createPredefinedVariable();
        case VariableIPackageImpl.BOOLEAN_VARIABLE_VALUE:
           return (T) createBooleanVariableValue();
        case VariableIPackageImpl.INTEGER_VARIABLE_VALUE:
           return (T) createIntegerVariableValue();
        case VariableIPackageImpl.STRING_VARIABLE_VALUE:
           return (T) createStringVariableValue();
        case VariableIPackageImpl.DATE_VARIABLE_VALUE:
           return (T) createDateVariableValue();
        // This branch catches any id of this package that has no concrete implementation.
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
     if (!VariableIPackage.I_INSTANCE.getTypes().contains(iClass)) {
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
              new Object[] { iClass.getName(), VariableIPackage.I_INSTANCE.getName() });
     }
     // The message argument is a fixed text, not the class name.
     throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,
           new Object[] { "non-externally referable" });
  }

  /**
   * Each typed method returns a new instance on every call and never caches it. The new object
   * carries no value until the caller sets one.
   */
  @Override
  public UserVariable createUserVariable() {
     return new UserVariableImpl();
  }

  @Override
  public PredefinedVariable createPredefinedVariable() {
     return new PredefinedVariableImpl();
  }

  @Override
  public BooleanVariableValue createBooleanVariableValue() {
     return new BooleanVariableValueImpl();
  }

  @Override
  public IntegerVariableValue createIntegerVariableValue() {
     return new IntegerVariableValueImpl();
  }

  @Override
  public StringVariableValue createStringVariableValue() {
     return new StringVariableValueImpl();
  }

  @Override
  public DateVariableValue createDateVariableValue() {
     return new DateVariableValueImpl();
  }
}
