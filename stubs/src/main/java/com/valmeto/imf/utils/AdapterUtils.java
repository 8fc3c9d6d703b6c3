/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.utils;

import java.util.ServiceLoader;

/** Looks up adapters for model objects. */
public final class AdapterUtils {
	private AdapterUtils() {
	}

	/**
	 * The adaptable itself where it is already of the type; else the first answer of the
	 * registered adapter factories; else null.
	 */
	public static Object getAdapter(Object adaptable, Class<?> type) {
		if (type.isInstance(adaptable)) {
			return adaptable;
		}
		for (IAdapterFactory factory : ServiceLoader.load(IAdapterFactory.class)) {
			Object adapter = factory.getAdapter(adaptable, type);
			if (adapter != null) {
				return adapter;
			}
		}
		return null;
	}
}
