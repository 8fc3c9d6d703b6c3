/*
 * Models a binding that owns two child objects, a TaskInput and an AbstractValue, as containment
 * references, and keeps each child's container and containment-property links in step. Both
 * setters run the same sequence: proxy gate, unwrap a delegating wrapper, refuse aggregated
 * children, detach the child from an earlier non-proxy container, point it at this binding,
 * release the replaced child, store, then notify. The generic iGet and iSet calls route by
 * property id to the typed methods. iInverseSet writes the fields directly. initIProperties must
 * run first, because the setters record its INPUT and VALUE handles on each child.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TaskInput;

import java.util.Collection;

public class InputBindingImpl extends IObjectImpl implements InputBinding {
	private static final long serialVersionUID = 4990912764952777871L;

	/**
	 * Scratch slot reused by initIProperties for each id it looks up.
	 */
	private static int PROPERTY_ID;

	// Containment references
	protected TaskInput input;
	/**
	 * Like input, this child is owned by the binding, and its container link points back here
	 * while it is held.
	 */
	protected AbstractValue value;

	/**
	 * Null until iSetInternalId runs and again after iResetInternalId.
	 */
	protected Long iInternalId;

	/**
	 * Binds the new object to the InputBinding IClass that the containsIProperty checks consult.
	 */
	public InputBindingImpl() {
		super();
		assert(iObjInfo != null);
		iSetIClass(BindingIPackage.I_INSTANCE.getInputBindingIClass());
	}

	/** Public section of the interface implemented by this CLASS. */
	public TaskInput getInput() {
		if(!iIsProxy() || isResolvingProxy() || resolveProxyUsingCallback()) {
			return input;
		}
		else throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
	}

	public void setInput(TaskInput input) {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);

		TaskInput actualObject = input;
		// A delegating wrapper is replaced by its delegatee, so the field and the child's links
		// always refer to the underlying object. Passing a wrapper of the child already held
		// returns at the next line with no change.
		if(input != null && input instanceof IDelegatedObject) actualObject = (TaskInput)((IDelegatedObject)input).getDelegatee();
		if (this.input == actualObject) return;
		if (actualObject != null) {
			IObjectInternal iObjInternal = (IObjectInternal) actualObject;
			// The aggregator check runs before any link is touched, so a refused call leaves both
			// this binding and the child unchanged.
			if(iObjInternal.iGetAggregator() != null)
				throw new UnsupportedOperationException(ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));

			// detach from the previous container before taking ownership
			IReflectiveObject currentContainer = iObjInternal.iGetContainer();
			IProperty currentContainmentProperty = iObjInternal.iGetContainmentProperty();
			// Example: child X is the input of binding A, then B.setInput(X) runs. INPUT is not a
			// collection, so A.iInverseSet(INPUT, null) clears A.input without notifying for A,
			// and X then points to B. A container that is still a proxy is skipped and keeps its
			// reference.
			if (currentContainer != null && !currentContainer.iIsProxy()) {
				if (currentContainmentProperty != null && currentContainmentProperty.isCollection()) {
					((Collection<?>)currentContainer.iGet(currentContainmentProperty)).remove(iObjInternal);
				}
				else {
					((IObjectInternal)currentContainer).iInverseSet(currentContainmentProperty, null);
				}
			}
			iObjInternal.iSetContainer(this);
			iObjInternal.iSetContainmentProperty(InputBinding.Properties.INPUT);
		}

		// The replaced child loses its links. A call with null takes only this branch and the
		// notification, leaving the field null.
		if (this.input != null) {
			((IObjectInternal)this.input).iSetContainer(null);
			((IObjectInternal)this.input).iSetContainmentProperty(null);
		}
		// The field is replaced only after both children's links are updated, and the listener
		// then gets the old child and the stored (unwrapped) one.
		TaskInput oldVal = this.input;
		this.input = actualObject;
		if(IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, InputBinding.Properties.INPUT, oldVal, actualObject);
		}
	}

	public AbstractValue getValue() {
		if(!iIsProxy() || isResolvingProxy() || resolveProxyUsingCallback()) {
			return value;
		}
		else throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
	}

	public void setValue(AbstractValue value) {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);

		AbstractValue actualObject = value;
		// Uses the same unwrapping, equality shortcut and adoption steps as setInput, but the
		// child is tagged with the VALUE property.
		if(value != null && value instanceof IDelegatedObject) actualObject = (AbstractValue)((IDelegatedObject)value).getDelegatee();
		if (this.value == actualObject) return;
		if (actualObject != null) {
			IObjectInternal iObjInternal = (IObjectInternal) actualObject;
			if(iObjInternal.iGetAggregator() != null)
				throw new UnsupportedOperationException(ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));

			// detach from the previous container before taking ownership
			IReflectiveObject currentContainer = iObjInternal.iGetContainer();
			IProperty currentContainmentProperty = iObjInternal.iGetContainmentProperty();
			if (currentContainer != null && !currentContainer.iIsProxy()) {
				if (currentContainmentProperty != null && currentContainmentProperty.isCollection()) {
					((Collection<?>)currentContainer.iGet(currentContainmentProperty)).remove(iObjInternal);
				}
				else {
					((IObjectInternal)currentContainer).iInverseSet(currentContainmentProperty, null);
				}
			}
			iObjInternal.iSetContainer(this);
			// The containment property recorded here is what a later setValue on another binding
			// reads to decide how to detach this child.
			iObjInternal.iSetContainmentProperty(InputBinding.Properties.VALUE);
		}

		if (this.value != null) {
			((IObjectInternal)this.value).iSetContainer(null);
			((IObjectInternal)this.value).iSetContainmentProperty(null);
		}
		AbstractValue oldVal = this.value;
		this.value = actualObject;
		if(IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, InputBinding.Properties.VALUE, oldVal, actualObject);
		}
	}

	public long iGetInternalId() {
		// 0 stands for an unset id, so a stored 0 and no id read the same.
		return iInternalId != null ? iInternalId.longValue() : 0;
	}

	public void iSetInternalId(long internalId) {
		// performChecksBeforeSet runs before storing, so if it throws the previous id is kept.
		this.performChecksBeforeSet(internalId);
		this.iInternalId = new Long(internalId);
	}

	public void iResetInternalId() {
		this.iInternalId = null;
	}

	/**
	 * NOTE: This method is for Internal use only. User cannot use/override/change
	 * this method.
	 */
	public IObjectInfo iGetIObjectInfo() {
		// Returns the info object that the constructor asserts is non-null.
		return this.iObjInfo;
	}

	/**
	 * NOTE: This method is for Internal use only. User cannot use/override/change
	 * this method.
	 */
	public Object iGet(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		// Nothing is delegated to a superclass here; only INPUT and VALUE are answered, both
		// through the proxy-checking getters.
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
			case BindingIPackageImpl.INPUT_BINDING__INPUT: return getInput();
			case BindingIPackageImpl.INPUT_BINDING__VALUE: return getValue();

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass()});
		}
	}

	/**
	 * NOTE: This method is for Internal use only. User cannot use/override/change
	 * this method.
	 */
	@SuppressWarnings("unused")
	public Object iGet(IProperty iProperty, boolean encrypted) {
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		// encrypted has no effect here; both references come back through the same getters.
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
			case BindingIPackageImpl.INPUT_BINDING__INPUT: return getInput();
			case BindingIPackageImpl.INPUT_BINDING__VALUE: return getValue();

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass()});
		}
	}

	/**
	 * NOTE: This method is for Internal use only. User cannot use/override/change
	 * this method.
	 */
	@SuppressWarnings("unused")
	public boolean iHasItems(IProperty iProperty) {

		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		// Both properties are single references, so after the membership and proxy checks every
		// call ends in the exception.
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
		}
		switch (((IPropertyInternal) iProperty).getPropertyId()) {

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass()});
		}
	}

	/**
	 * NOTE: This method is for Internal use only. User cannot use/override/change
	 * this method.
	 */
	public void iSet(IProperty iProperty, Object newValue) {
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
			// Delegating to the typed setters keeps the unwrapping, link bookkeeping and
			// notification; a value of the wrong type fails with ClassCastException.
			case BindingIPackageImpl.INPUT_BINDING__INPUT: setInput((TaskInput)newValue);
			break;
			case BindingIPackageImpl.INPUT_BINDING__VALUE: setValue((AbstractValue)newValue);
			break;

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass()});
		}
	}

	/**
	 * NOTE: This method is for Internal use only. User cannot use/override/change
	 * this method.
	 */
	@SuppressWarnings("unused")
	public void iSet(IProperty iProperty, Object newValue, boolean encrypt) {
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		// encrypt is not consulted; this routes exactly like the two-argument form.
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
			case BindingIPackageImpl.INPUT_BINDING__INPUT: setInput((TaskInput)newValue);
			break;
			case BindingIPackageImpl.INPUT_BINDING__VALUE: setValue((AbstractValue)newValue);
			break;

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass()});
		}
	}

	/** Inverse Set method. Used by Framework Code only */
	public void iInverseSet(IProperty iProperty, Object newValue) {
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
			// This is a raw assignment with no proxy check, unwrapping, link update or
			// notification. It is the path a setter on another binding takes to clear this
			// reference while it adopts the child.
			case BindingIPackageImpl.INPUT_BINDING__INPUT: input = (TaskInput)newValue;
			break;
			case BindingIPackageImpl.INPUT_BINDING__VALUE: value = (AbstractValue)newValue;
			break;

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass()});
		}
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Only the type name and hashCode are printed, so neither child is read.
		sb.append("com.valmeto.metadata.common.binding.InputBinding").append('[');
		sb.append(this.hashCode());
		sb.append(']');
		return sb.toString();
	}

	public static void initIProperties() {
		// Each id is used as the index into the list from getAllProperties(true). The two handles
		// become the static INPUT and VALUE that the setters store on adopted children.
		PROPERTY_ID = BindingIPackageImpl.INPUT_BINDING__INPUT;
		InputBinding.Properties.INPUT = BindingIPackage.I_INSTANCE.getInputBindingIClass().getAllProperties(true).get(PROPERTY_ID);
		PROPERTY_ID = BindingIPackageImpl.INPUT_BINDING__VALUE;
		InputBinding.Properties.VALUE = BindingIPackage.I_INSTANCE.getInputBindingIClass().getAllProperties(true).get(PROPERTY_ID);
	}
}
