package com.valmeto.metadata.common.types;

import com.valmeto.imf.icore.IClass;

/**
 * A named type, such as the workflow variable types boolean, integer, date and string.
 */
public interface Type extends NamedElement {
	
	final IClass ICLASS = TypesIPackage.I_INSTANCE.getTypeIClass();
	
	/**
	 * This class is empty; its constants are those of NamedElement.Properties.
	 */
	public class Properties extends NamedElement.Properties {
	}
}
