/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one runtime: the package registry, the object change listener that the host sets, and the
 * resolver that fills proxies.
 */
public final class IMFRuntime {
	/** Told of every real change a model setter makes. */
	public interface IObjectChangeListener {
		void onPropertyChange(Object source, IProperty property, Object oldValue, Object newValue);
	}

	/** Fills a proxy's fields through its setters; returns false when it cannot. */
	public interface IProxyResolver {
		boolean resolveProxy(Object proxy);
	}

	private static final IMFRuntime INSTANCE = new IMFRuntime();

	private final Object registryLock = new Object();
	private final Map<String, IPackage> packages = new ConcurrentHashMap<>();
	private volatile IObjectChangeListener objectChangeListener;
	private volatile IProxyResolver proxyResolver;

	private IMFRuntime() {
	}

	public static IMFRuntime getInstance() {
		return INSTANCE;
	}

	public Object getIMFRegistryLockObject() {
		return registryLock;
	}

	public boolean isPackageRegistered(String qualifiedName) {
		return packages.containsKey(qualifiedName);
	}

	public IPackage getIPackageForName(String qualifiedName) {
		return packages.get(qualifiedName);
	}

	public void registerPackage(IPackage iPackage) {
		packages.put(iPackage.getQualifiedName(), iPackage);
	}

	public boolean isListenerActive() {
		return objectChangeListener != null;
	}

	public IObjectChangeListener getObjectChangeListener() {
		return objectChangeListener;
	}

	/** Null switches notification off. */
	public void setObjectChangeListener(IObjectChangeListener listener) {
		objectChangeListener = listener;
	}

	public IProxyResolver getProxyResolver() {
		return proxyResolver;
	}

	public void setProxyResolver(IProxyResolver resolver) {
		proxyResolver = resolver;
	}
}
