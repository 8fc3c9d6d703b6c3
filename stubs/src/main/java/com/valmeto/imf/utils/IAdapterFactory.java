/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.utils;

/**
 * Answers adapter requests; AdapterUtils finds the implementations through
 * java.util.ServiceLoader (META-INF/services/com.valmeto.imf.utils.IAdapterFactory).
 */
public interface IAdapterFactory {
	/** An adapter of adapterType for adaptable, or null when this factory has none. */
	Object getAdapter(Object adaptable, Class<?> adapterType);
}
