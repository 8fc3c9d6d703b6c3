/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

/** A class or property of the metadata model, which annotations are added to. */
public interface IModelElement {
}
