/*
 * Declares the Parameter model type, a named element with a ParameterType, and links it to its
 * metamodel class and property handles.
 */
package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.parameter.impl.ParameterImpl;
import com.valmeto.metadata.common.types.NamedElement;

/**
 * A named parameter with a parameter type; the type defaults to STRING.
 */
public interface Parameter extends NamedElement {
	
	final IClass ICLASS = ParameterIPackage.I_INSTANCE.getParameterIClass();
	
	public ParameterType getType();
	
	public void setType(ParameterType newType);
	
	public class Properties extends NamedElement.Properties {
		public static IProperty TYPE = null;
	
		static {
			// Runs when Properties is first initialised, so reading TYPE triggers
			// ParameterImpl.initIProperties() first.
			ParameterImpl.initIProperties();
		}
	}
}
