package com.valmeto.metadata.common.types;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.types.impl.NamedElementImpl;

/**
 * Base metadata type for everything that carries a name and a description.
 */
public interface NamedElement {
	
	/**
	 * Reading ICLASS initialises TypesIPackage.I_INSTANCE, which builds the package metadata
	 * through TypesIPackageImpl.init.
	 */
	final IClass ICLASS = TypesIPackage.I_INSTANCE.getNamedElementIClass();
	
	public String getName();
	
	public void setName(String newName);
	
	public String getDescription();
	
	public void setDescription(String newDescription);
	
	public class Properties {
		/**
		 * Null until NamedElementImpl.initIProperties runs from the static block below.
		 */
		public static IProperty NAME = null;
		/**
		 * The null initialisers come before the static block in text order. They run first and do
		 * not overwrite what initIProperties assigns.
		 */
		public static IProperty DESCRIPTION = null;
	
		static {
			NamedElementImpl.initIProperties();
		}
	}
}
