package com.valmeto.metadata.common.variable.impl;

import com.valmeto.metadata.common.types.impl.TypedElementImpl;
import com.valmeto.metadata.common.variable.Variable;

/**
 * Base of the variable implementations; it adds no properties, so ids 0 to 3 are handled by
 * TypedElementImpl.
 */
public abstract class VariableImpl extends TypedElementImpl implements Variable {

}
