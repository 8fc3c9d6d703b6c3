package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;

/**
 * Generated metadata class that adds one string property, token, to TaskInputImpl; its property id
 * is 4, and ids below 4 belong to the superclass.
 */
public class TokenizedTaskInputImpl extends TaskInputImpl implements TokenizedTaskInput {
	
	
	private static final long serialVersionUID = -862796541440641654L;
	
	public TokenizedTaskInputImpl() {
		super();
		assert(iObjInfo != null);
		iSetIClass(BindingIPackage.I_INSTANCE.getTokenizedTaskInputIClass());
	}
	
	/**
	 * Builds an unresolved proxy that holds only its identity; token access later resolves it
	 * through the callback or throws.
	 */
	public TokenizedTaskInputImpl(IIdentity identity) {
		super();
		assert(iObjInfo != null);
		iIsProxy = true;
		iIdentity = identity;
		iSetIClass(BindingIPackage.I_INSTANCE.getTokenizedTaskInputIClass());
	}
	
	// ----------------------------------------------------------------------------------
	// Property "token"
	// ----------------------------------------------------------------------------------
	protected String token = "";
	@Override
	public String getToken() {
		// A proxy must be resolved before its value is read; a getter called during resolution
		// skips that step so the resolving code can fill fields without recursing.
		if (iIsProxy()) {
			if (!isResolvingProxy()) {
				if (!resolveProxyUsingCallback()) {
					throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
				}
			}
		}
		return token;
	}
	
	@Override
	public void setToken(String newToken) {
		if (iIsProxy()) {
			if (!isResolvingProxy()) {
				if (!resolveProxyUsingCallback()) {
					throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
				}
			}
		}
		// An equal value returns early, so no change event fires; a null argument is not equal to
		// the current value, so it goes on to be stored as "".
		if (token.equals(newToken)) return;
		String oldVal = token;
		// The field is never null, which keeps the equals check above free of null pointer errors;
		// listeners receive "" rather than null.
		if (newToken == null) newToken = "";
		token = newToken;
		// Listeners are told only after the field is updated, and they receive both the old and
		// the new value.
		if (com.valmeto.imf.icore.IMFRuntime.getInstance().isListenerActive()) {
			com.valmeto.imf.icore.IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, TokenizedTaskInput.Properties.TOKEN, oldVal, newToken);
		}
	}
	
	public Object iGet(IProperty property) {
		// exception: the object does not contain the property
		if (!iGetIClass().containsIProperty(property)) throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass().getQualifiedName() });
		// try to get the property from a superclass
		int propertyId = ((IPropertyInternal) property).getPropertyId();
		// Ids 0 to 3 are inherited properties, so they are handed to TaskInputImpl; raising the
		// superclass property count means changing this bound and the case labels.
		if (propertyId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) {return super.iGet(property);}
		// try to get own features
		switch (((IPropertyInternal) property).getPropertyId()) {
			case BindingIPackageImpl.TOKENIZED_TASK_INPUT__TOKEN:
				return getToken();
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass() });
		}
	}
	
	/**
	 * The encrypted flag only matters to the superclass; token is returned the same way whether
	 * or not it is set.
	 */
	public Object iGet(IProperty property, boolean encrypted) {
		// exception: the object does not contain the property
		if (!iGetIClass().containsIProperty(property)) throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass().getQualifiedName() });
		// try to get the property from a superclass
		int propertyId = ((IPropertyInternal) property).getPropertyId();
		if (propertyId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) {return super.iGet(property,encrypted);}
		// try to get own features
		switch (((IPropertyInternal) property).getPropertyId()) {
			case BindingIPackageImpl.TOKENIZED_TASK_INPUT__TOKEN:
			{
				return getToken();
			}
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass() });
		}
	}
	
	@Override
	public boolean iHasItems(IProperty property) {
		// exception: the object does not contain the property
		if (!iGetIClass().containsIProperty(property)) throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass().getQualifiedName() });
		// Unlike iGet, this resolves the proxy before dispatching, so a call on an unresolvable
		// proxy throws even for an inherited property.
		if (iIsProxy()) {
			if (!isResolvingProxy()) {
				if (!resolveProxyUsingCallback()) {
					throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
				}
			}
		}
		// try to get the property from a superclass
		int propertyId = ((IPropertyInternal) property).getPropertyId();
		if (propertyId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) {return super.iHasItems(property);}
		// try to get own features
		switch (((IPropertyInternal) property).getPropertyId()) {
			// Token is a single value, not a collection, so every own id is rejected here.
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass() });
		}
	}
	
	public void iSet(IProperty property, Object value) {
		// exception: the object does not contain the property
		if (!iGetIClass().containsIProperty(property)) throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass().getQualifiedName() });
		// try to get the property from a superclass
		int propertyId = ((IPropertyInternal) property).getPropertyId();
		if (propertyId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) {super.iSet(property,value);return;}
		// try to get own features
		switch (((IPropertyInternal) property).getPropertyId()) {
			case BindingIPackageImpl.TOKENIZED_TASK_INPUT__TOKEN: // Property token
				// This goes through setToken, so a null value becomes "" and listeners are told; a
				// value that is not a String throws ClassCastException.
				setToken((String) value);break;
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass() });
		}
	}
	
	public void iSet(IProperty property, Object value, boolean encrypted) {
		// exception: the object does not contain the property
		if (!iGetIClass().containsIProperty(property)) throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass().getQualifiedName() });
		// try to get the property from a superclass
		int propertyId = ((IPropertyInternal) property).getPropertyId();
		if (propertyId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) {super.iSet(property,value,encrypted);return;}
		// try to get own features
		switch (((IPropertyInternal) property).getPropertyId()) {
			case BindingIPackageImpl.TOKENIZED_TASK_INPUT__TOKEN: // Property token
				{
					setToken((String) value);break;
				}
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass() });
		}
	}
	
	/**
	 * Writes the field directly, bypassing proxy resolution and change events; null is stored as
	 * "", so token never becomes null.
	 */
	public void iInverseSet(IProperty property, Object value) {
		// exception: the object does not contain the property
		if (!iGetIClass().containsIProperty(property)) throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass().getQualifiedName() });
		// try to get the property from a superclass
		int propertyId = ((IPropertyInternal) property).getPropertyId();
		if (propertyId<BindingIPackageImpl.TASK_INPUT_FEATURE_COUNT) {super.iInverseSet(property,value);return;}
		// try to get own features
		switch (((IPropertyInternal) property).getPropertyId()) {
			case BindingIPackageImpl.TOKENIZED_TASK_INPUT__TOKEN: // Property token
				token = value == null ? "" : (String) value;break;
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] { property.getName(), iGetIClass() });
		}
	}
	
	/** Returns a String representation of the object */
	public String toString() {
	    StringBuilder sb = new StringBuilder();
	
	    sb.append("com.valmeto.metadata.common.binding.TokenizedTaskInput").append('[');    
	    // The text holds only the type name and the identity hash, never the token value.
	    sb.append(hashCode()).append(']');
	    return sb.toString();
	}
	
	private static int PROPERTY_ID;
	public static void initIProperties() {
		// The index into getAllProperties(true) must match the id used by the switch cases; this
		// assumes that list includes inherited properties in id order.
		PROPERTY_ID = BindingIPackageImpl.TOKENIZED_TASK_INPUT__TOKEN;
		TokenizedTaskInput.Properties.TOKEN = BindingIPackage.I_INSTANCE.getTokenizedTaskInputIClass().getAllProperties(true).get(PROPERTY_ID);
	}
}
