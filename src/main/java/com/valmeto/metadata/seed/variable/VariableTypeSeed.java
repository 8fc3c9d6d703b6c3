package com.valmeto.metadata.seed.variable;

import com.valmeto.metadata.common.types.Type;
import com.valmeto.metadata.common.types.TypesIFactory;

/**
 * The four shared workflow variable types. They are made once, when this class loads, and callers
 * compare against them by identity.
 */
public final class VariableTypeSeed {

	/**
	 * Each constant is created once, in declaration order, when the class loads. Identity checks
	 * elsewhere rely on these exact instances.
	 */
	public static final Type booleanDT = createType("boolean");
	public static final Type integerDT = createType("integer");
	public static final Type dateDT = createType("date");
	public static final Type stringDT = createType("string");

	private VariableTypeSeed() {
	}

	/**
	 * Only the name is set, so the four types differ by name alone.
	 */
	private static Type createType(String name) {
		Type type = TypesIFactory.I_INSTANCE.createType();
		type.setName(name);
		return type;
	}
}
