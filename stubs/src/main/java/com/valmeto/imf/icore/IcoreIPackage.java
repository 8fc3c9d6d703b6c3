/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.impl.IcoreIPackageImpl;

/** The framework's own core package. */
public interface IcoreIPackage {
	IcoreIPackage I_INSTANCE = new IcoreIPackageImpl();
}
