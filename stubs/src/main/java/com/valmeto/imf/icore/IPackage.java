/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

import java.util.Collection;

/** A package of metadata classes, registered with the runtime by its qualified name. */
public interface IPackage {
	String getName();

	String getQualifiedName();

	/** Every class of the package, abstract ones included. */
	Collection<IClass> getTypes();

	IFactory getFactory();
}
