/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.utils;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.impl.IClassImpl;

/** Helpers on meta-classes. A meta-class id is the class's qualified name. */
public final class IClassUtils {
	private IClassUtils() {
	}

	public static String getMetaClassId(IClass iClass) {
		return iClass.getQualifiedName();
	}

	public static String getMetaClassName(String metaClassId) {
		return getMetaClass(metaClassId).getName();
	}

	/** The class's logical name, or its name where it has none. */
	public static String getMetaClassLogicalName(String metaClassId) {
		IClassImpl iClass = (IClassImpl) getMetaClass(metaClassId);
		return iClass.getLogicalName().isEmpty() ? iClass.getName() : iClass.getLogicalName();
	}

	/** True where candidateAncestor is iClass itself or one of its supertypes. */
	public static boolean isSameOrAncestorMetaClass(IClass iClass, IClass candidateAncestor) {
		for (IClass current = iClass; current != null; current = ((IClassImpl) current).getSuperClass()) {
			if (current == candidateAncestor) {
				return true;
			}
		}
		return false;
	}

	/** The registered class for the id. */
	private static IClass getMetaClass(String metaClassId) {
		int dot = metaClassId.lastIndexOf('.');
		IPackage iPackage = IMFRuntime.getInstance().getIPackageForName(metaClassId.substring(0, dot));
		String name = metaClassId.substring(dot + 1);
		for (IClass iClass : iPackage.getTypes()) {
			if (iClass.getName().equals(name)) {
				return iClass;
			}
		}
		throw new IllegalArgumentException("No meta-class " + metaClassId);
	}
}
