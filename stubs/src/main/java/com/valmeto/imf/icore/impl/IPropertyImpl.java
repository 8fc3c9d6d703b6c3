/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IModelElement;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IPropertyInternal;

/** A property of a class, made by IPackageImpl.createIProperty and filled by initIProperty. */
public class IPropertyImpl implements IProperty, IPropertyInternal, IModelElement {
	private final int propertyId;
	private String name;
	private int upperBound = 1;

	IPropertyImpl(int propertyId) {
		this.propertyId = propertyId;
	}

	void init(String name, int upperBound) {
		this.name = name;
		this.upperBound = upperBound;
	}

	public String getName() {
		return name;
	}

	public boolean isCollection() {
		return upperBound == -1;
	}

	public int getPropertyId() {
		return propertyId;
	}

	@Override
	public String toString() {
		return name;
	}
}
