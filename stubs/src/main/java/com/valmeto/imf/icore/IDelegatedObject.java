/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

/** A wrapper that stands for another model object; setters store the delegatee. */
public interface IDelegatedObject {
	Object getDelegatee();
}
