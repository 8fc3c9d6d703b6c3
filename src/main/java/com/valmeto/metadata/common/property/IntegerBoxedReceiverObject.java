/*
 * A boxed receiver holding an int value, with its metadata class and property handle exposed as
 * static fields.
 */
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.impl.IntegerBoxedReceiverObjectImpl;

public interface IntegerBoxedReceiverObject extends BoxedReceiverObject {
	
	final IClass ICLASS = PropertyIPackage.I_INSTANCE.getIntegerBoxedReceiverObjectIClass();
	
	public int getValue();
	
	public void setValue(int newValue);
	
	public class Properties extends BoxedReceiverObject.Properties {
		/**
		 * Reading IS_RECEIVING through this class initializes only the parent Properties, so the
		 * static block below does not run.
		 */
		public static IProperty VALUE = null;
	
		static {
			IntegerBoxedReceiverObjectImpl.initIProperties();
		}
	}
}
