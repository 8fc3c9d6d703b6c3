/*
 * Stand-in for the semantic framework (com.valmeto.semantic.core), which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.semantic.core;

/**
 * An adapter that gives a model object (its adaptee) semantic behaviour.
 */
public interface SemanticObject
{
	/**
	 * Returns the adapted object.
	 */
	Object getAdaptee();

	/**
	 * Sets the adapted object.
	 */
	void setAdaptee(Object adaptee);
}
