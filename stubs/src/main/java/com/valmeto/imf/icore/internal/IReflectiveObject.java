/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.internal;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;

/** A model object whose properties can be read and written by their IProperty. */
public interface IReflectiveObject {
	boolean iIsProxy();

	IClass iGetIClass();

	Object iGet(IProperty property);

	Object iGet(IProperty property, boolean encrypted);

	boolean iHasItems(IProperty property);

	void iSet(IProperty property, Object newValue);

	void iSet(IProperty property, Object newValue, boolean encrypted);
}
