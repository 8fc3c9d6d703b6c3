/*
 * Models a container object that holds a lazily created list of BaseTaskOutput items in the IMF
 * object runtime. The list is reachable through typed accessors and through generic iGet, iSet and
 * iHasItems calls keyed by property id. An instance is either a normal object or a proxy built
 * from an identity, and each accessor that touches state first tries to resolve a proxy and throws
 * UnresolvedProxyException if that fails. The generic calls check that the property belongs to the
 * class and then switch on its id, where only the outputs id is known. initIProperties must run
 * before outputs is first created, because the list is built with the property that it looks up.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IListCreator;
import com.valmeto.imf.icore.collection.IMFAbstractList;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.BaseTaskOutput;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.TaskOutputSeedContainer;

import java.util.List;

/**
 * Default implementation of the TaskOutputSeedContainer.
 * 
 */
public class TaskOutputSeedContainerImpl extends IObjectImpl implements
		TaskOutputSeedContainer {

	private static final long serialVersionUID = -8826254409903662721L;

	public TaskOutputSeedContainerImpl() {
		// Builds a non-proxy object; the assert checks that the inherited object info already
		// exists before the IMF class is set on it.
		assert iObjInfo != null;
		iSetIClass(BindingIPackage.I_INSTANCE
				.getTaskOutputSeedContainerIClass());
	}

	public TaskOutputSeedContainerImpl(IIdentity anIIdentity) {
		assert iObjInfo != null;
		// Marking the object as a proxy makes each guarded accessor below try resolution before it
		// reads or writes state, so until then the identity is all the object holds.
		iIsProxy = true;

		iIdentity = anIIdentity;
		iSetIClass(BindingIPackage.I_INSTANCE
				.getTaskOutputSeedContainerIClass());
	}

	/**
	 * Collections
	 */
	private static int PROPERTY_ID;
	/**
	 * Stays null until getOutputs first runs; hasOutputs reads the field directly and so reports
	 * false instead of creating the list.
	 */
	protected IMFAbstractList<BaseTaskOutput> outputs;
	/**
	 * Set by the proxy constructor or by iSetIdentity; iGetIdentity returns it without any proxy
	 * check.
	 */
	protected IIdentity iIdentity;

	/**
	 * basic checker functions for collections
	 */
	@Override
	public boolean hasOutputs() {

		// Resolution is tried only for a proxy that is not already being resolved; if the callback
		// cannot resolve it, the read is refused.
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);


		// A list that was never created and an empty list both give false; for example, a fresh
		// object returns false without allocating a list.
		return outputs != null && outputs.size() > 0;
	}

	/**
	 * Getters and setters for a collections
	 * 
	 */
	@Override
	@SuppressWarnings("unchecked")
	public java.util.List<BaseTaskOutput> getOutputs() {

		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);


		// The list is created on first access and cached, so later calls return the same live
		// list; editing that list is the only way to change outputs, since iSet refuses it.
		if (outputs == null) {
			outputs = (IMFAbstractList<BaseTaskOutput>) IListCreator
					.createBaseList(this, Properties.OUTPUTS, null);
		}

		return outputs;
	}

	private void setOutputs(java.util.List<BaseTaskOutput> outputsIn) {

		// Replaces the contents in place: the list is cleared and then refilled from outputsIn, so
		// the same list instance is kept instead of swapping the field.
		getOutputs().clear();
		getOutputs().addAll(outputsIn);

	}

	/**
	 * iGetIdentity
	 * 
	 */
	public IIdentity iGetIdentity() {
		return iIdentity;
	}

	/**
	 * iSetIdentity
	 * 
	 */
	public void iSetIdentity(IIdentity anIIdentity) {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);

		// The base class's pre-set checks run only after the proxy guard passes, and only then is
		// the identity stored.
		this.performChecksBeforeSet();

		this.iIdentity = anIIdentity;

	}

	/**
	 * iGetIObjectInfo
	 * 
	 */
	public IObjectInfo iGetIObjectInfo() {
		return iObjInfo;
	}

	/**
	 * iget
	 * 
	 */
	public Object iGet(IProperty anIProperty) {
		// The membership check runs first, so a property of another class fails here with this
		// class's qualified name before its id is ever read.
		if (!iGetIClass().containsIProperty(anIProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(),
							iGetIClass().getQualifiedName() });

		// Only the outputs id is handled; getOutputs applies the proxy guard and may create the
		// list, so reading through iGet has the same side effect.
		switch (((IPropertyInternal) anIProperty).getPropertyId()) {

		case BindingIPackageImpl.TASK_OUTPUT_SEED_CONTAINER__OUTPUTS:
			return getOutputs();

		default:
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(), this.iGetIClass() });
		}

	}

	/**
	 * iget with decryption
	 * 
	 */
	public Object iGet(IProperty anIProperty, boolean decryptobject) {
		if (!iGetIClass().containsIProperty(anIProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(),
							iGetIClass().getQualifiedName() });

		// The decrypt flag is not used: outputs comes back exactly as from the single-argument
		// iGet.
		switch (((IPropertyInternal) anIProperty).getPropertyId()) {

		case BindingIPackageImpl.TASK_OUTPUT_SEED_CONTAINER__OUTPUTS:
			return getOutputs();

		default:
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(), this.iGetIClass() });
		}

	}

	/**
	 * iHasItems
	 * 
	 */
	public boolean iHasItems(IProperty anIProperty) {
		if (!iGetIClass().containsIProperty(anIProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(),
							iGetIClass().getQualifiedName() });

		// Unlike in iGet, the proxy guard runs here before dispatch, right after the property
		// check.
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);

		switch (((IPropertyInternal) anIProperty).getPropertyId()) {

		case BindingIPackageImpl.TASK_OUTPUT_SEED_CONTAINER__OUTPUTS:
			return hasOutputs();

		default:
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(), this.iGetIClass() });
		}

	}

	/**
	 * iset
	 * 
	 */
	public void iSet(IProperty anIProperty, Object anIObject) {
		if (!iGetIClass().containsIProperty(anIProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(),
							iGetIClass().getQualifiedName() });


		// Outputs is a collection and cannot be replaced as a whole; callers change it through the
		// list from getOutputs. Both branches throw, so this method never sets anything.
		switch (((IPropertyInternal) anIProperty).getPropertyId()) {

		case BindingIPackageImpl.TASK_OUTPUT_SEED_CONTAINER__OUTPUTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
					new Object[] { anIProperty.getName(), this.iGetIClass() });

		default:
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(), this.iGetIClass() });

		}

	}

	/**
	 * iset with encryption
	 * 
	 */
	public void iSet(IProperty anIProperty, Object anIObject,
			boolean encryptobject) {
		if (!iGetIClass().containsIProperty(anIProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(),
							iGetIClass().getQualifiedName() });

		// The encrypt flag makes no difference; the same two throws as in iSet apply.
		switch (((IPropertyInternal) anIProperty).getPropertyId()) {

		case BindingIPackageImpl.TASK_OUTPUT_SEED_CONTAINER__OUTPUTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
					new Object[] { anIProperty.getName(), this.iGetIClass() });

		default:
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(), this.iGetIClass() });

		}

	}

	/**
	 * iinverseset
	 * 
	 */
	@Override
	public void iInverseSet(IProperty anIProperty, Object anIObject) {
		if (!iGetIClass().containsIProperty(anIProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(),
							iGetIClass().getQualifiedName() });

		// Inverse set is refused for every id, outputs included.
		switch (((IPropertyInternal) anIProperty).getPropertyId()) {

		case BindingIPackageImpl.TASK_OUTPUT_SEED_CONTAINER__OUTPUTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
					new Object[] { anIProperty.getName(), this.iGetIClass() });

		default:
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(), this.iGetIClass() });
		}
	}

	/**
	 * toString
	 */
	@Override
	public String toString() {

		// Built only from a fixed interface name and the hash code, so it reads no property and
		// needs no proxy resolution; for example, a hash code of 12345 gives the interface name
		// followed by [12345].
		StringBuilder sb = new StringBuilder();
		sb.append("com.valmeto.metadata.common.binding.TaskOutputSeedContainer")
				.append('[');
		sb.append(this.hashCode());
		sb.append(']');

		return sb.toString();

	}

	/**
	 * static initializers
	 * 
	 */
	public static void initIProperties() {

		// The id constant also serves as the index into the class's list from
		// getAllProperties(true), so the two must stay aligned; for example, an id of 0 would pick
		// the first entry.
		PROPERTY_ID = BindingIPackageImpl.TASK_OUTPUT_SEED_CONTAINER__OUTPUTS;
		Properties.OUTPUTS = BindingIPackage.I_INSTANCE
				.getTaskOutputSeedContainerIClass().getAllProperties(true).get(
						PROPERTY_ID);

	}

}
