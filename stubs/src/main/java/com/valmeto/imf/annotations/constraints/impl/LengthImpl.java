/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.annotations.constraints.LengthType;
import com.valmeto.imf.icore.IClass;

/** A length constraint on a property's value. */
public class LengthImpl {
	private IClass iClass;
	private LengthType lengthType;
	private int min;
	private int max;

	public void iSetIClass(IClass iClass) {
		this.iClass = iClass;
	}

	public void setLengthType(LengthType lengthType) {
		this.lengthType = lengthType;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setMax(int max) {
		this.max = max;
	}
}
