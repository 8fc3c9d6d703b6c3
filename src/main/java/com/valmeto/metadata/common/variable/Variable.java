package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.metadata.common.types.TypedElement;

/**
 * Base of workflow variables; name, description and type all come from TypedElement.
 */
public interface Variable extends TypedElement {
	
	/**
	 * Reading ICLASS first initialises VariableIPackage, whose I_INSTANCE comes from
	 * VariableIPackageImpl.init().
	 */
	final IClass ICLASS = VariableIPackage.I_INSTANCE.getVariableIClass();
	
	public class Properties extends TypedElement.Properties {
	}
}
