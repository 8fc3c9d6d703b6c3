/*
 * A boxed receiver holding a String value, with its metadata class and property handle exposed as
 * static fields.
 */
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.impl.StringBoxedReceiverObjectImpl;

public interface StringBoxedReceiverObject extends BoxedReceiverObject {
	
	/**
	 * Evaluating this initializes the package singleton first, through
	 * PropertyIPackage.I_INSTANCE.
	 */
	final IClass ICLASS = PropertyIPackage.I_INSTANCE.getStringBoxedReceiverObjectIClass();
	
	public String getValue();
	
	public void setValue(String newValue);
	
	public class Properties extends BoxedReceiverObject.Properties {
		public static IProperty VALUE = null;
	
		static {
			StringBoxedReceiverObjectImpl.initIProperties();
		}
	}
}
