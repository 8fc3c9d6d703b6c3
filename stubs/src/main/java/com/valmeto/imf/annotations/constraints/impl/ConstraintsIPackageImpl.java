/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.annotations.constraints.ConstraintsIPackage;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.impl.IPackageImpl;

/** Holds the Length and Persistence annotation classes; annotations are made with new, not a factory. */
public class ConstraintsIPackageImpl extends IPackageImpl implements ConstraintsIPackage {
	private final IClass lengthIClass = createIClass(0);
	private final IClass persistenceIClass = createIClass(1);

	public ConstraintsIPackageImpl() {
		super(null);
		setName("constraints");
		initIClass(lengthIClass, "Length", false, IS_SECOND_CLASS, IS_NOT_REFERABLE, false, false, "", false, false, false);
		initIClass(persistenceIClass, "Persistence", false, IS_SECOND_CLASS, IS_NOT_REFERABLE, false, false, "", false, false, false);
	}

	public String getQualifiedName() {
		return "com.valmeto.imf.annotations.constraints";
	}

	public IClass getLengthIClass() {
		return lengthIClass;
	}

	public IClass getPersistenceIClass() {
		return persistenceIClass;
	}
}
