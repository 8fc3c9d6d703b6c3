/*
 * A boxed receiver holding a boolean value, with its metadata class and property handle exposed as
 * static fields.
 */
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.impl.BooleanBoxedReceiverObjectImpl;

public interface BooleanBoxedReceiverObject extends BoxedReceiverObject {
	
	final IClass ICLASS = PropertyIPackage.I_INSTANCE.getBooleanBoxedReceiverObjectIClass();
	
	public boolean isValue();
	
	public void setValue(boolean newValue);
	
	public class Properties extends BoxedReceiverObject.Properties {
		public static IProperty VALUE = null;
	
		static {
			// The parent Properties class is initialized first, so its initIProperties runs before
			// this one.
			BooleanBoxedReceiverObjectImpl.initIProperties();
		}
	}
}
