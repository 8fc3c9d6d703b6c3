/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IFactory;

/** Base of the generated factories. */
public abstract class IFactoryImpl implements IFactory {
}
