/*
 * Stores the name, description and identity shared by every named element and gives reflective
 * access to name and description by property id. Subclasses handle their own ids and send lower
 * ids here, so this class ends the dispatch chain. Typed setters check for unresolved proxies,
 * turn null into an empty string, skip unchanged text and notify the runtime listener. iInverseSet
 * writes fields with none of those steps. initIProperties fills NamedElement.Properties.NAME and
 * DESCRIPTION, which the setters pass to the listener.
 */
package com.valmeto.metadata.common.types.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.types.NamedElement;
import com.valmeto.metadata.common.types.TypesIPackage;

/**
 * Base for named elements. It owns "name" at id 0 and "description" at id 1, and the identity
 * reference that subclasses with proxies fill in.
 */
public abstract class NamedElementImpl extends IObjectImpl implements NamedElement {

	/**
	 * The corresponding property id of the property in the corresponding property enum of the IClass.
	 */
	private static int PROPERTY_ID;

	/**
	 * setName and setDescription call equals on the current field, so they depend on it being
	 * non-null; the empty-string defaults ensure this for a new object.
	 */
	protected String name = "";
	protected String description = "";
	/**
	 * Null until iSetIdentity runs, and set back to null by iResetIdentity.
	 */
	protected IIdentity iIdentity;
	
	
	public String getName() {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
	
		return name;
	}


	public void setName(String newName) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// The field is never null; listeners receive "" rather than null.
		if (newName == null) newName = "";
		// Comparison uses equals, so equal text in a different String object sends no event.
		// Example: with name "a", setName(null) becomes "", differs, and reports old "a" and new
		// "".
		if (name.equals(newName)) { return ; }
	
		String oldVal = this.name;
		
		this.name = newName;
	
	    if(IMFRuntime.getInstance().isListenerActive()) {
		    IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, NamedElement.Properties.NAME, oldVal, newName );
		}
	}
	
	
	public String getDescription() {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
	
		return description;
	}


	public void setDescription(String newDescription) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		if (newDescription == null) newDescription = "";
		// Same normalisation and equality rule as setName, applied to the description.
		if (description.equals(newDescription)) { return ; }
	
		String oldVal = this.description;
		
		this.description = newDescription;
	
	    if(IMFRuntime.getInstance().isListenerActive()) {
		    IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, NamedElement.Properties.DESCRIPTION, oldVal, newDescription );
		}
	}
	

	/**
	 * Unlike the setter, this read has no proxy check, so it returns the field even on an
	 * unresolved proxy.
	 */
	public IIdentity iGetIdentity() {
		return iIdentity;
	}
	
	/**
	 * The proxy check comes first, then performChecksBeforeSet, and only then is the field
	 * replaced.
	 */
	public void iSetIdentity(IIdentity id) {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// If this check throws, the identity field keeps its previous value.
		performChecksBeforeSet();

		this.iIdentity = id;
	}
	
	public void iResetIdentity() {
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		// Reset skips performChecksBeforeSet and raises no change event.
		this.iIdentity = null;
	}
	
	public IObjectInfo iGetIObjectInfo() {
		// Returns the object-info field that the concrete constructors assert is non-null.
		return this.iObjInfo;
	}
	
	/**
	 * Any property the class contains but whose id is neither name nor description reaches the
	 * default branch and throws.
	 */
	public Object iGet(IProperty iProperty) {
	 	if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
       }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case TypesIPackageImpl.NAMED_ELEMENT__NAME : return getName();
			case TypesIPackageImpl.NAMED_ELEMENT__DESCRIPTION : return getDescription();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	 }
	
	
	/**
	 * The encrypted flag is accepted but not used, since neither string property reads it.
	 */
	public Object iGet(IProperty iProperty, boolean encrypted) {
	 	if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
       }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case TypesIPackageImpl.NAMED_ELEMENT__NAME : return getName();
			case TypesIPackageImpl.NAMED_ELEMENT__DESCRIPTION : return getDescription();
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	 }
	
	/**
	 * Neither name nor description is a collection, so after the membership and proxy checks this
	 * method always throws.
	 */
	public boolean iHasItems(IProperty iProperty) {
		if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
	     }
		if (iIsProxy() && (!isResolvingProxy()) && (!resolveProxyUsingCallback())) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			  default : throw new IllegalArgumentException
			  (ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
		 }
	}
	
	/**
	 * A non-String value throws ClassCastException at the cast, before any setter runs.
	 */
	public void iSet(IProperty iProperty,Object newValue) {
	 	if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
       }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			// The setters turn null into "".
			case TypesIPackageImpl.NAMED_ELEMENT__NAME : setName((String)newValue); break;
			case TypesIPackageImpl.NAMED_ELEMENT__DESCRIPTION : setDescription((String)newValue); break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
	}
	
	/**
	 * Behaves exactly like the two-argument iSet; the encrypted flag is not used.
	 */
	public void iSet(IProperty iProperty,Object newValue, boolean encrypted) {
	 	if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
       }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			case TypesIPackageImpl.NAMED_ELEMENT__NAME : setName((String)newValue); break;
			case TypesIPackageImpl.NAMED_ELEMENT__DESCRIPTION : setDescription((String)newValue); break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
	}
	
	
	public void iInverseSet(IProperty iProperty,Object newValue) {
	 	// Membership is the only check kept on this raw write path.
	 	if (!iGetIClass().containsIProperty(iProperty)) {
	         throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), iGetIClass().getQualifiedName() });
       }
		switch (((IPropertyInternal)iProperty).getPropertyId()) {
			// Raw assignment that skips the proxy check, null normalisation and notification.
			case TypesIPackageImpl.NAMED_ELEMENT__NAME : name = (String) newValue; break;
			case TypesIPackageImpl.NAMED_ELEMENT__DESCRIPTION : description = (String) newValue; break;
			  default : throw new IllegalArgumentException
			  (ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass() });
		}
	}
	

    /**
     * Initialize IProperties for this IObject.
     */
    public static void initIProperties() {
    	// PROPERTY_ID only carries the id being looked up; each id is also the index into
    	// getAllProperties(true).
    	PROPERTY_ID = TypesIPackageImpl.NAMED_ELEMENT__NAME;
        // Reading TypesIPackage.I_INSTANCE here depends on the package metadata built by
        // TypesIPackageImpl.init.
        NamedElement.Properties.NAME = TypesIPackage.I_INSTANCE.getNamedElementIClass().getAllProperties(true).get(PROPERTY_ID);
    	PROPERTY_ID = TypesIPackageImpl.NAMED_ELEMENT__DESCRIPTION;
        NamedElement.Properties.DESCRIPTION = TypesIPackage.I_INSTANCE.getNamedElementIClass().getAllProperties(true).get(PROPERTY_ID);
    }
}
