/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.annotations.constraints;

/** What a length constraint measures. */
public enum LengthType {
	OBJECT_NAME
}
