/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IModelElement;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.IProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the generated packages: holds the package's classes, builds their metadata and reaches
 * the package's factory.
 */
public abstract class IPackageImpl implements IPackage {
	/** Class kind (initIClass position 4). */
	protected static final int IS_SECOND_CLASS = 1;
	/** Referability (initIClass position 5): objects carry an identity and may be proxies. */
	protected static final int IS_EXTERNAL = 2;
	/** Referability: the class is not identifiable. */
	protected static final int IS_NOT_REFERABLE = 3;
	/** Property kind (initIProperty position 9): a plain attribute or reference. */
	protected static final int IS_NO = 0;
	/** Property kind: a containment reference. */
	protected static final int IS_CONTAINMENT = 4;
	/** Redefinition kind (initIProperty position 14). */
	protected static final int IS_FINALREDEFINE = 5;

	private final List<IClass> types = new ArrayList<>();
	private final Map<IModelElement, List<Object>> annotations = new HashMap<>();
	private IFactory factory;
	private String name;
	private String nsPrefix;
	private String comment;
	private String version;
	private String identity;

	protected IPackageImpl(IFactory factory) {
		this.factory = factory;
	}

	public String getName() {
		return name;
	}

	public Collection<IClass> getTypes() {
		return types;
	}

	public IFactory getFactory() {
		return factory;
	}

	public void setFactory(IFactory factory) {
		this.factory = factory;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNsPrefix(String nsPrefix) {
		this.nsPrefix = nsPrefix;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void iSetIdentity(String identity) {
		this.identity = identity;
	}

	/** Makes the class with the given type id; the factories switch on that id. */
	protected IClass createIClass(int typeId) {
		IClassImpl iClass = new IClassImpl(this, typeId);
		types.add(iClass);
		return iClass;
	}

	/** Makes an own property of the class; the id must be its index in getAllProperties(true). */
	protected IProperty createIProperty(IClass owner, int propertyId) {
		IPropertyImpl property = new IPropertyImpl(propertyId);
		((IClassImpl) owner).addProperty(property);
		return property;
	}

	/** Of the 11 positions, name (2), isAbstract (3), referability (5) and logical name (8) count here. */
	protected void initIClass(IClass iClass, String name, boolean isAbstract, int kind, int referability,
			boolean flag6, boolean flag7, String logicalName, boolean flag9, boolean flag10, boolean flag11) {
		((IClassImpl) iClass).init(name, isAbstract, referability == IS_EXTERNAL, logicalName);
	}

	/** Of the 22 positions, name (3) and upper bound (6, -1 for many) count here. */
	protected void initIProperty(IProperty property, Object type, String name, Object defaultValue,
			int lowerBound, int upperBound, Object arg7, boolean flag8, int kind, int referability,
			boolean flag11, boolean flag12, String text13, int redefinition, String text15, boolean flag16,
			boolean flag17, boolean flag18, boolean flag19, boolean flag20, boolean flag21, Object arg22) {
		((IPropertyImpl) property).init(name, upperBound);
	}

	protected void addAnnotationToElement(IModelElement element, Object annotation) {
		annotations.computeIfAbsent(element, e -> new ArrayList<>()).add(annotation);
	}
}
