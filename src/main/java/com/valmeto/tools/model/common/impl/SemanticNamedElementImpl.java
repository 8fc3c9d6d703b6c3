package com.valmeto.tools.model.common.impl;

import com.valmeto.metadata.common.types.NamedElement;
import com.valmeto.semantic.core.SemanticObject;

/**
 * Root of the semantic adapters: keeps the adapted model object and delegates name and
 * description to it.
 **/
public class SemanticNamedElementImpl implements SemanticObject
{

	/**
	 * Null until setAdaptee is called. The name and description accessors throw
	 * NullPointerException before then.
	 */
	private Object adaptee;

	@Override
	public Object getAdaptee()
	{
		return adaptee;
	}

	@Override
	public void setAdaptee(Object adaptee)
	{
		this.adaptee = adaptee;
	}

	/**
	 * The cast assumes the adaptee is a NamedElement.
	 */
	private NamedElement getNamedElement()
	{
		return (NamedElement)getAdaptee();
	}

	public String getName()
	{
		// An adaptee that is not a NamedElement fails here with ClassCastException, not at
		// setAdaptee.
		return getNamedElement().getName();
	}

	public void setName(String name)
	{
		getNamedElement().setName(name);
	}

	public String getDescription()
	{
		return getNamedElement().getDescription();
	}

	public void setDescription(String description)
	{
		getNamedElement().setDescription(description);
	}

}
