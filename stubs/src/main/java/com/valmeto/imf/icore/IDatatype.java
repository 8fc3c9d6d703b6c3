/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

/** A primitive datatype of the metadata model. */
public interface IDatatype {
	String getName();
}
