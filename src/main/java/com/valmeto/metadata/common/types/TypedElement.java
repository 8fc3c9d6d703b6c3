package com.valmeto.metadata.common.types;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.types.impl.TypedElementImpl;

/**
 * A named element that refers to its type, and optionally to an anonymous derived type. Both are
 * plain references, not containment.
 */
public interface TypedElement extends NamedElement {
	
	final IClass ICLASS = TypesIPackage.I_INSTANCE.getTypedElementIClass();
	
	public Type getType();
	
	public void setType(Type newType);
	
	public DerivedType getAnonymousType();
	
	public void setAnonymousType(DerivedType newAnonymousType);
	
	/**
	 * TypedElement.Properties.NAME is declared in NamedElement.Properties, so reading it does not
	 * initialise this class or run the block below.
	 */
	public class Properties extends NamedElement.Properties {
		/**
		 * These stay null until the static block below runs TypedElementImpl.initIProperties.
		 */
		public static IProperty TYPE = null;
		public static IProperty ANONYMOUS_TYPE = null;
	
		static {
			// Loading this class runs the superclass static block first, so NAME and DESCRIPTION
			// are set before TYPE and ANONYMOUS_TYPE.
			TypedElementImpl.initIProperties();
		}
	}
}
