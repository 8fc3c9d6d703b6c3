/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IModelElement;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IClassInternal;

import java.util.ArrayList;
import java.util.List;

/** A class of a package, made by IPackageImpl.createIClass and filled by initIClass. */
public class IClassImpl implements IClass, IClassInternal, IModelElement {
	private final IPackageImpl iPackage;
	private final int typeId;
	private final List<IProperty> ownProperties = new ArrayList<>();
	private IClass superClass;
	private String name;
	private String logicalName = "";
	private boolean isAbstract;
	private boolean identifiable;

	IClassImpl(IPackageImpl iPackage, int typeId) {
		this.iPackage = iPackage;
		this.typeId = typeId;
	}

	void init(String name, boolean isAbstract, boolean identifiable, String logicalName) {
		this.name = name;
		this.isAbstract = isAbstract;
		this.identifiable = identifiable;
		this.logicalName = logicalName;
	}

	void addProperty(IProperty property) {
		ownProperties.add(property);
	}

	public String getName() {
		return name;
	}

	public String getQualifiedName() {
		return iPackage.getQualifiedName() + "." + name;
	}

	/** The display name given at position 8 of initIClass; empty where none was given. */
	public String getLogicalName() {
		return logicalName;
	}

	public IClass getSuperClass() {
		return superClass;
	}

	public void setSuperClass(IClass superClass) {
		this.superClass = superClass;
	}

	public int getTypeId() {
		return typeId;
	}

	public boolean containsIProperty(IProperty property) {
		return getAllProperties(true).contains(property);
	}

	/** Read on demand, so supertypes set after the properties were created still count. */
	public List<IProperty> getAllProperties(boolean includeInherited) {
		List<IProperty> all = new ArrayList<>();
		if (includeInherited && superClass != null) {
			all.addAll(superClass.getAllProperties(true));
		}
		all.addAll(ownProperties);
		return all;
	}

	public boolean isIdentifiableClass() {
		return identifiable;
	}

	public boolean isAbstract() {
		return isAbstract;
	}

	public boolean isPrimitive() {
		return false;
	}

	public boolean isAnnotationClass() {
		return false;
	}

	public Object create() {
		return iPackage.getFactory().create(this);
	}

	@Override
	public String toString() {
		return getQualifiedName();
	}
}
