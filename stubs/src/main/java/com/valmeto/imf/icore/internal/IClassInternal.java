/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.internal;

import com.valmeto.imf.icore.IClass;

public interface IClassInternal extends ITypeInternal {
	void setSuperClass(IClass superClass);
}
