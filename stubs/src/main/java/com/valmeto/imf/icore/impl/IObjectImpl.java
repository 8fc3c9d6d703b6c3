/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;

/**
 * Base of the generated model objects: the meta-class, the proxy state and the containment
 * bookkeeping. The reflective accessors are left to the generated classes.
 */
public abstract class IObjectImpl implements IObjectInternal {
	protected IObjectInfo iObjInfo = new IObjectInfo() {
	};
	protected boolean iIsProxy;
	private boolean resolvingProxy;
	private IClass iClass;
	private IReflectiveObject container;
	private IProperty containmentProperty;

	protected IObjectImpl() {
	}

	public boolean iIsProxy() {
		return iIsProxy;
	}

	/** True while the runtime's proxy resolver is filling this object. */
	protected boolean isResolvingProxy() {
		return resolvingProxy;
	}

	/**
	 * Hands this proxy to the runtime's resolver. On success the object is no longer a proxy;
	 * without a resolver, or when it fails, the object stays a proxy and false is returned.
	 */
	protected boolean resolveProxyUsingCallback() {
		IMFRuntime.IProxyResolver resolver = IMFRuntime.getInstance().getProxyResolver();
		if (resolver == null) {
			return false;
		}
		resolvingProxy = true;
		try {
			if (!resolver.resolveProxy(this)) {
				return false;
			}
		} finally {
			resolvingProxy = false;
		}
		iIsProxy = false;
		return true;
	}

	public IClass iGetIClass() {
		return iClass;
	}

	public void iSetIClass(IClass iClass) {
		this.iClass = iClass;
	}

	/** Only the classes that carry an identity accept one; they override this. */
	public void iSetIdentity(IIdentity identity) {
		throw new UnsupportedOperationException(iClass.getQualifiedName() + " carries no identity");
	}

	/** Runs before an identity is stored; nothing is checked here. */
	protected void performChecksBeforeSet() {
	}

	/** Runs before an internal id is stored; nothing is checked here. */
	protected void performChecksBeforeSet(long newInternalId) {
	}

	/** No object is held by an aggregator here. */
	public Object iGetAggregator() {
		return null;
	}

	public IReflectiveObject iGetContainer() {
		return container;
	}

	public IProperty iGetContainmentProperty() {
		return containmentProperty;
	}

	public void iSetContainer(IReflectiveObject container) {
		this.container = container;
	}

	public void iSetContainmentProperty(IProperty containmentProperty) {
		this.containmentProperty = containmentProperty;
	}
}
