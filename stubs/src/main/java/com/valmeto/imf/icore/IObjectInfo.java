/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

/** Framework bookkeeping that each model object carries. */
public interface IObjectInfo {
}
