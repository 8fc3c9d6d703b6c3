/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

/** A property of a metadata class. */
public interface IProperty {
	String getName();

	/** True for a property with many values (an upper bound of -1). */
	boolean isCollection();
}
