/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.utils;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IReflectiveObject;

import java.util.UUID;

/** Helpers on model objects. */
public final class ObjectUtils {
	/** A unique object identity. */
	private record ObjectId(String value) implements IIdentity {
	}

	private ObjectUtils() {
	}

	/** Creates an object of the class through its package's factory, as IClass.create does. */
	public static Object createObject(IClass iClass) {
		return iClass.create();
	}

	/** Gives the object a new unique identity. */
	public static void assignObjectId(Object object) {
		((IObjectImpl) object).iSetIdentity(new ObjectId(UUID.randomUUID().toString()));
	}

	/** The meta-class of a model object; null for null or any other object. */
	public static IClass getMetaClass(Object object) {
		return object instanceof IReflectiveObject ? ((IReflectiveObject) object).iGetIClass() : null;
	}

	/** The object's name property read through its class; null where there is none. */
	public static String getName(Object object) {
		IClass iClass = getMetaClass(object);
		if (iClass == null) {
			return null;
		}
		for (IProperty property : iClass.getAllProperties(true)) {
			if ("name".equals(property.getName())) {
				return (String) ((IReflectiveObject) object).iGet(property);
			}
		}
		return null;
	}
}
