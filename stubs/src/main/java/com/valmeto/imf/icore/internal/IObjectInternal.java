/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.internal;

import com.valmeto.imf.icore.IProperty;

/** The containment bookkeeping of a model object. */
public interface IObjectInternal extends IReflectiveObject {
	Object iGetAggregator();

	IReflectiveObject iGetContainer();

	IProperty iGetContainmentProperty();

	void iSetContainer(IReflectiveObject container);

	void iSetContainmentProperty(IProperty property);

	/** Writes the field behind the property with no checks, events or bookkeeping. */
	void iInverseSet(IProperty property, Object newValue);
}
