/*
 * Holds one string property, operandName, on top of the properties inherited from TaskInputImpl,
 * and exposes it through typed accessors and through the generic iGet, iSet and iInverseSet calls
 * keyed by IProperty. Each generic call first checks that the property belongs to this object's
 * IClass. It then hands any id below BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT to the
 * superclass and switches on the rest. Typed access is gated by proxy state: a proxy must be
 * resolved or resolving, or UnresolvedProxyException is thrown. initIProperties fills
 * ExpressionTaskInput.Properties.OPERAND_NAME, the handle that setOperandName passes to the change
 * listener.
 */
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.ExpressionTaskInput;

public class ExpressionTaskInputImpl extends TaskInputImpl implements ExpressionTaskInput {
	private static final long serialVersionUID = -1747399610207982431L;

	/**
	 * Scratch slot used only by initIProperties to hold the id it is looking up.
	 */
	private static int PROPERTY_ID;

	// Primitive Attributes
	protected String operandName = "";

	/**
	 * Creates a live, non-proxy instance; iSetIClass binds it to the IClass that the
	 * containsIProperty checks in the generic accessors consult.
	 */
	public ExpressionTaskInputImpl() {
		super();
		assert(iObjInfo != null);
		iSetIClass(BindingIPackage.I_INSTANCE.getExpressionTaskInputIClass());
	}

	/**
	 * Creates a proxy that carries only the given identity; until it resolves, the typed accessors
	 * throw unless resolveProxyUsingCallback succeeds.
	 */
	public ExpressionTaskInputImpl(IIdentity identity) {
		super();
		assert(iObjInfo != null);
		iIsProxy = true;
		iIdentity = identity;
		iSetIClass(BindingIPackage.I_INSTANCE.getExpressionTaskInputIClass());
	}

	/** Public section of the interface implemented by this CLASS. */
	public String getOperandName() {
		// A non-proxy reads directly, and a proxy that is already resolving reads the field as it
		// stands. Any other proxy must first be resolved by the callback.
		if(!iIsProxy() || isResolvingProxy() || resolveProxyUsingCallback()) {
			return operandName;
		}
		else throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
	}

	public void setOperandName(String operandName) {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
		// The early return runs after the proxy check, so it compares against the resolved value.
		if(this.operandName.equals(operandName)) return;

		// oldVal is taken before the assignment so the listener gets both values, for example "a"
		// as old and "b" as new.
		String oldVal = this.operandName;
		// A null argument never reaches the field; the listener is then given "" as the new value.
		if (operandName == null) operandName = "";
		this.operandName = operandName;
		// Notification happens only while the runtime listener is active, and only after the field
		// already holds the new value.
		if(IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, ExpressionTaskInput.Properties.OPERAND_NAME, oldVal, operandName);
		}
	}

	/**
	 * NOTE: This method is for Internal use only. User cannot use/override/change
	 * this method.
	 */
	public Object iGet(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		// For example, an id equal to TASK_INPUT_FEATURE_COUNT or above reaches the switch below,
		// and any smaller id is answered by TaskInputImpl.
		if (propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) return super.iGet(iProperty);
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
			case BindingIPackageImpl.EXPRESSION_TASK_INPUT__OPERAND_NAME: return getOperandName();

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

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		// The encrypted flag is forwarded only for inherited properties; operandName comes back
		// through the plain getter whatever the flag.
		if (propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) return super.iGet(iProperty, encrypted);
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
			case BindingIPackageImpl.EXPRESSION_TASK_INPUT__OPERAND_NAME: return getOperandName();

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
		// The proxy check runs after the membership check, so a property of another class is
		// reported as such even on an unresolved proxy.
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[0]);
		}

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) return super.iHasItems(iProperty);
		// This class adds no collection property, so every id that reaches this switch ends in the
		// exception.
		switch (((IPropertyInternal) iProperty).getPropertyId()) {

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass()});
		}
	}

	public void iSet(IProperty iProperty, Object newValue) {
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) super.iSet(iProperty, newValue);
		else {
			switch (((IPropertyInternal) iProperty).getPropertyId()) {
				// Going through setOperandName keeps the proxy check, null handling and change
				// notification; a non-String value fails the cast with ClassCastException.
				case BindingIPackageImpl.EXPRESSION_TASK_INPUT__OPERAND_NAME: setOperandName((String)newValue);
				break;

				default:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass()});
			}
		}
	}

	public void iSet(IProperty iProperty, Object newValue, boolean encrypt) {
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) super.iSet(iProperty, newValue, encrypt);
		else {
			switch (((IPropertyInternal) iProperty).getPropertyId()) {
				// As in the two-argument form, encrypt matters only for inherited properties;
				// operandName is set the same way either way.
				case BindingIPackageImpl.EXPRESSION_TASK_INPUT__OPERAND_NAME: setOperandName((String)newValue);
				break;

				default:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass()});
			}
		}
	}

	/** Inverse Set method. Used by Framework Code only */
	public void iInverseSet(IProperty iProperty, Object newValue) {
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass().getQualifiedName()});

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		if (propertyId < BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) super.iInverseSet(iProperty, newValue);
		else {
			switch (((IPropertyInternal) iProperty).getPropertyId()) {
				// This writes the field directly, bypassing the proxy check and change
				// notification of setOperandName; null is stored as "".
				case BindingIPackageImpl.EXPRESSION_TASK_INPUT__OPERAND_NAME: operandName = newValue == null ? "" : (String)newValue;
				break;

				default:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), iGetIClass()});
			}
		}
	}

	@Override
	public String toString() {
		// Only the type name and hashCode are printed, so no property getter or proxy check runs.
		final StringBuilder sb = new StringBuilder();
		sb.append("com.valmeto.metadata.common.binding.ExpressionTaskInput").append('[');
		sb.append(this.hashCode());
		sb.append(']');
		return sb.toString();
	}

	public static void initIProperties() {
		PROPERTY_ID = BindingIPackageImpl.EXPRESSION_TASK_INPUT__OPERAND_NAME;
		// The property id serves as the index into the list from getAllProperties(true). The
		// result becomes the static handle that the change listener receives.
		ExpressionTaskInput.Properties.OPERAND_NAME = BindingIPackage.I_INSTANCE.getExpressionTaskInputIClass().getAllProperties(true).get(PROPERTY_ID);
	}
}
