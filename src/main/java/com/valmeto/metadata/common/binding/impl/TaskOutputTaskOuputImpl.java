/*
 * Models a TaskOutput subtype that adds one reference, taskOutput, to another TaskOutput. The
 * generic iGet, iSet, iHasItems and iInverseSet calls first check that the property belongs to the
 * class. They then send ids below TASK_OUTPUT_FEATURE_COUNT to TaskOutputImpl and handle the rest
 * here, where only the taskOutput id is known. setTaskOutput unwraps delegating wrappers, skips
 * unchanged values and reports changes to the runtime's listener, while iInverseSet writes the
 * field directly. A proxy built from an identity must resolve before the typed accessors work, and
 * initIProperties fills the property key used in change events.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputTaskOuput;

/**
 * Default implementation of the TaskOutputTaskOuput.
 * 
 */
public class TaskOutputTaskOuputImpl extends TaskOutputImpl implements
		TaskOutputTaskOuput {

	private static final long serialVersionUID = 8826369708976159081L;

	public TaskOutputTaskOuputImpl() {
		// Normal object; the IMF class is set so that the generic property checks below know which
		// properties are valid.
		assert iObjInfo != null;
		iSetIClass(BindingIPackage.I_INSTANCE.getTaskOutputTaskOuputIClass());
	}

	public TaskOutputTaskOuputImpl(IIdentity anIIdentity) {
		assert iObjInfo != null;
		// Stores the identity and flags the object as a proxy, so that guarded accessors try
		// resolution first.
		iIsProxy = true;

		iIdentity = anIIdentity;
		iSetIClass(BindingIPackage.I_INSTANCE.getTaskOutputTaskOuputIClass());
	}

	/**
	 * attributes
	 * 
	 */
	private static int PROPERTY_ID;
	/**
	 * When set through setTaskOutput this holds the unwrapped target rather than an
	 * IDelegatedObject wrapper; null means there is no target.
	 */
	protected TaskOutput taskOutput;

	/**
	 * Getters and setters for a attributes
	 * 
	 */

	@Override
	public TaskOutput getTaskOutput() {
		// A proxy that cannot be resolved through the callback makes this read throw.
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		
		
		return taskOutput;
	}

	@Override
	public void setTaskOutput(TaskOutput newTaskOutput) {

		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);

		// A delegating wrapper is replaced by its delegatee, so the field and the check below see
		// the underlying object; null passes through unchanged.
		TaskOutput actualObject = newTaskOutput;

		if (newTaskOutput != null) {
			if (newTaskOutput instanceof IDelegatedObject)
				actualObject = (TaskOutput) ((IDelegatedObject) newTaskOutput).getDelegatee();
		}

		// The comparison is by reference: passing the same object, or a wrapper around it, returns
		// early with no change event.
		if (taskOutput == actualObject) {
			return;
		} else {
			TaskOutput oldValue = taskOutput;
			taskOutput = actualObject;
			// The listener is told only when the runtime reports it as active, and it gets the old
			// and new values after the field has been updated.
			if (IMFRuntime.getInstance().isListenerActive())
				IMFRuntime
						.getInstance()
						.getObjectChangeListener()
						.onPropertyChange(this,
								TaskOutputTaskOuput.Properties.TASK_OUTPUT,
								oldValue, taskOutput);
		}

	}

	/**
	 * iget
	 * 
	 */
	@Override
	public Object iGet(IProperty anIProperty) {
		if (!iGetIClass().containsIProperty(anIProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(),
							iGetIClass().getQualifiedName() });

		// Ids below the parent's feature count belong to TaskOutputImpl; for example, if the count
		// were 3, ids 0 to 2 would go to super and id 3 would be handled here.
		int index = ((IPropertyInternal) anIProperty).getPropertyId();
		if (index < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT)
			return super.iGet(anIProperty);

		switch (((IPropertyInternal) anIProperty).getPropertyId()) {

		case BindingIPackageImpl.TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT:
			return getTaskOutput();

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
	@Override
	public Object iGet(IProperty anIProperty, boolean decryptobject) {
		if (!iGetIClass().containsIProperty(anIProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(),
							iGetIClass().getQualifiedName() });

		int index = ((IPropertyInternal) anIProperty).getPropertyId();
		// The decrypt flag is forwarded only for inherited properties; the taskOutput reference
		// ignores it.
		if (index < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT)
			return super.iGet(anIProperty, decryptobject);

		switch (((IPropertyInternal) anIProperty).getPropertyId()) {

		case BindingIPackageImpl.TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT:
			return getTaskOutput();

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
	@Override
	public boolean iHasItems(IProperty anIProperty) {
		if (!iGetIClass().containsIProperty(anIProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(),
							iGetIClass().getQualifiedName() });

		// The proxy guard runs here, ahead of delegation, so inherited ids are also guarded before
		// the parent sees them.
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);

		int index = ((IPropertyInternal) anIProperty).getPropertyId();
		if (index < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT)
			return super.iHasItems(anIProperty);

		// This class adds no collection property, so every id at or above the feature count
		// throws.
		switch (((IPropertyInternal) anIProperty).getPropertyId()) {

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
	@Override
	public void iSet(IProperty anIProperty, Object anIObject) {
		if (!iGetIClass().containsIProperty(anIProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(),
							iGetIClass().getQualifiedName() });

		int index = ((IPropertyInternal) anIProperty).getPropertyId();

		if (index < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT)
			super.iSet(anIProperty, anIObject);
		else {
			switch (((IPropertyInternal) anIProperty).getPropertyId()) {
			case BindingIPackageImpl.TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT:
				// The cast throws ClassCastException when the value is not a TaskOutput; null is
				// allowed and clears the reference through setTaskOutput.
				setTaskOutput((TaskOutput) anIObject);
				break;

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(
						ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
						new Object[] { anIProperty.getName(),
								this.iGetIClass() });
			}
		}
	}

	/**
	 * iset with encryption
	 * 
	 */
	@Override
	public void iSet(IProperty anIProperty, Object anIObject,
			boolean encryptobject) {
		if (!iGetIClass().containsIProperty(anIProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
					new Object[] { anIProperty.getName(),
							iGetIClass().getQualifiedName() });
		int index = ((IPropertyInternal) anIProperty).getPropertyId();

		if (index < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT)
			super.iSet(anIProperty, anIObject, encryptobject);
		else {
			switch (((IPropertyInternal) anIProperty).getPropertyId()) {
			case BindingIPackageImpl.TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT:
				// The encrypt flag has no effect on the taskOutput reference; the value goes
				// through setTaskOutput just as in the two-argument iSet.
				setTaskOutput((TaskOutput) anIObject);
				break;

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(
						ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
						new Object[] { anIProperty.getName(),
								this.iGetIClass() });
			}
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

		int index = ((IPropertyInternal) anIProperty).getPropertyId();

		if (index < BindingIPackageImpl.TASK_OUTPUT_FEATURE_COUNT)
			super.iInverseSet(anIProperty, anIObject);
		else {
			switch (((IPropertyInternal) anIProperty).getPropertyId()) {
			case BindingIPackageImpl.TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT:
				// A direct field write: unlike setTaskOutput, there is no proxy guard, no
				// unwrapping of wrappers, no equality check and no listener event.
				taskOutput = (TaskOutput) anIObject;
				break;

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(
						ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
						new Object[] { anIProperty.getName(),
								this.iGetIClass() });
			}
		}
	}

	/**
	 * toString
	 */
	@Override
	public String toString() {

		// Uses only the fixed interface name and the hash code, so it reads no property and needs
		// no proxy resolution.
		StringBuilder sb = new StringBuilder();
		sb.append(
				"com.valmeto.metadata.common.binding.TaskOutputTaskOuput")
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

		// The id also indexes the class's list from getAllProperties(true); the key filled here is
		// the one that setTaskOutput passes to the change listener.
		PROPERTY_ID = BindingIPackageImpl.TASK_OUTPUT_TASK_OUPUT__TASK_OUTPUT;
		TaskOutputTaskOuput.Properties.TASK_OUTPUT = BindingIPackage.I_INSTANCE
				.getTaskOutputTaskOuputIClass().getAllProperties(true).get(
						PROPERTY_ID);

	}

}
