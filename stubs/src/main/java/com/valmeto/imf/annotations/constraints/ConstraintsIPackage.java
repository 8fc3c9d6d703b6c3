/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.annotations.constraints;

import com.valmeto.imf.annotations.constraints.impl.ConstraintsIPackageImpl;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;

/** The package of the constraint annotations that generated packages add to properties. */
public interface ConstraintsIPackage extends IPackage {
	ConstraintsIPackage I_INSTANCE = new ConstraintsIPackageImpl();

	IClass getLengthIClass();

	IClass getPersistenceIClass();
}
