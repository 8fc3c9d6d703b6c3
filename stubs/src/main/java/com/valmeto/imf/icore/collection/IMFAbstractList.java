/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.collection;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A containment list: an added element is taken out of its previous container and records the
 * list's owner and property as its container; a removed element is released.
 */
public abstract class IMFAbstractList<E> extends AbstractList<E> {
	private final List<E> elements = new ArrayList<>();
	private final IReflectiveObject owner;
	private final IProperty property;

	protected IMFAbstractList(IReflectiveObject owner, IProperty property) {
		this.owner = owner;
		this.property = property;
	}

	@Override
	public E get(int index) {
		return elements.get(index);
	}

	@Override
	public int size() {
		return elements.size();
	}

	@Override
	public void add(int index, E element) {
		IObjectInternal child = (IObjectInternal) element;
		IReflectiveObject currentContainer = child.iGetContainer();
		IProperty currentProperty = child.iGetContainmentProperty();
		if (currentContainer != null && !currentContainer.iIsProxy()) {
			if (currentProperty != null && currentProperty.isCollection()) {
				Collection<?> previous = (Collection<?>) currentContainer.iGet(currentProperty);
				if (previous == this && elements.indexOf(element) < index) {
					index--;
				}
				previous.remove(child);
			} else {
				((IObjectInternal) currentContainer).iInverseSet(currentProperty, null);
			}
		}
		elements.add(index, element);
		child.iSetContainer(owner);
		child.iSetContainmentProperty(property);
		modCount++;
	}

	@Override
	public E remove(int index) {
		E element = elements.remove(index);
		((IObjectInternal) element).iSetContainer(null);
		((IObjectInternal) element).iSetContainmentProperty(null);
		modCount++;
		return element;
	}
}
