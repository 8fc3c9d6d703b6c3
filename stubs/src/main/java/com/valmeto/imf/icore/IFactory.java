/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

/** Creates the objects of one package's classes. */
public interface IFactory {
	<T> T create(IClass iClass);

	/** A proxy that holds only the identity until the runtime's proxy resolver fills it. */
	<T> T createProxy(IClass iClass, IIdentity iIdentity);
}
