/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

import java.util.List;

/** A class of the metadata model. */
public interface IClass {
	String getName();

	String getQualifiedName();

	/** Whether the property is one of this class's own or inherited properties. */
	boolean containsIProperty(IProperty property);

	/** The supertype chain's properties first, then this class's own, so a property's id is its index. */
	List<IProperty> getAllProperties(boolean includeInherited);

	/** True for classes whose objects carry an identity and may stand as proxies. */
	boolean isIdentifiableClass();

	boolean isAbstract();

	boolean isPrimitive();

	boolean isAnnotationClass();

	/** Creates an object of this class through its package's factory. */
	Object create();
}
