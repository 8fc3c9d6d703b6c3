package com.valmeto.metadata.common.variable.impl;

import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.variable.VariableValue;

/**
 * Base of the literal values. It declares no properties, so each subclass owns property id 0 and
 * implements the reflective methods itself.
 */
public abstract class VariableValueImpl extends IObjectImpl implements VariableValue {

}
