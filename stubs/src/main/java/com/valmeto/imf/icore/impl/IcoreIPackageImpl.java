/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IcoreIPackage;

/** The framework's own core package; generated packages only refer to it. */
public class IcoreIPackageImpl implements IcoreIPackage {
}
