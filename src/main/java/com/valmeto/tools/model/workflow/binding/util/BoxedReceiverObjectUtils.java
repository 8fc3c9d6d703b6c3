/*
 * Builds integer, string and boolean boxed receiver objects through the meta-object factory. Each
 * method creates the object for its meta-class, assigns it an object id, then stores the given
 * default value, so callers receive a ready, identified object.
 */
package com.valmeto.tools.model.workflow.binding.util;

import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.property.BooleanBoxedReceiverObject;
import com.valmeto.metadata.common.property.IntegerBoxedReceiverObject;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;

public class BoxedReceiverObjectUtils 
{
	public static IntegerBoxedReceiverObject createIntegerBoxedReceiverObject(int defaultValue)
	{
		IntegerBoxedReceiverObject bro = (IntegerBoxedReceiverObject) ObjectUtils.createObject(IntegerBoxedReceiverObject.ICLASS);
		ObjectUtils.assignObjectId(bro);
		bro.setValue(defaultValue);
		return bro;
	}
	
	public static StringBoxedReceiverObject createStringBoxedReceiverObject(String defaultValue)
	{
		StringBoxedReceiverObject bro = (StringBoxedReceiverObject) ObjectUtils.createObject(StringBoxedReceiverObject.ICLASS);
		ObjectUtils.assignObjectId(bro);
		
		// A null default skips the setter, so the new object keeps whatever value it was created
		// with instead of being given null.
		if(defaultValue != null)
		{
			bro.setValue(defaultValue);
		}
		
		return bro;
	}
	
	public static BooleanBoxedReceiverObject createBooleanBoxedReceiverObject(boolean defaultValue)
	{
		BooleanBoxedReceiverObject bro = (BooleanBoxedReceiverObject) ObjectUtils.createObject(BooleanBoxedReceiverObject.ICLASS);
		ObjectUtils.assignObjectId(bro);
		bro.setValue(defaultValue);
		return bro;
	}	
}
