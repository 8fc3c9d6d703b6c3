/*
 * Base contract for boxed receivers: a receiving flag, plus a static metadata class and property
 * handle that subtypes extend.
 */
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.impl.BoxedReceiverObjectImpl;

public interface BoxedReceiverObject {
	
	final IClass ICLASS = PropertyIPackage.I_INSTANCE.getBoxedReceiverObjectIClass();
	
	public boolean isIsReceiving();
	
	public void setIsReceiving(boolean newIsReceiving);
	
	public class Properties {
		public static IProperty IS_RECEIVING = null;
	
		static {
			// This runs on the first active use of Properties, such as reading IS_RECEIVING.
			BoxedReceiverObjectImpl.initIProperties();
		}
	}
}
