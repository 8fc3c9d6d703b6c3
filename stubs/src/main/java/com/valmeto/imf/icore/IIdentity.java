/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

/** The identity of an object that can be referred to from outside its model, and of a proxy. */
public interface IIdentity {
}
