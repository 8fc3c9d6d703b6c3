/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.icore.IClass;

/** The persisted size of a property's value. */
public class PersistenceImpl {
	private IClass iClass;
	private int size;

	public void iSetIClass(IClass iClass) {
		this.iClass = iClass;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
