/*
 * Checks that each BoxedReceiverObjectUtils factory returns a receiver holding the given value and
 * a non-null identity read through the implementation class. For strings, a null argument must
 * yield an empty value.
 */
package com.valmeto.tools.model.workflow.binding.util;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.metadata.common.property.BooleanBoxedReceiverObject;
import com.valmeto.metadata.common.property.IntegerBoxedReceiverObject;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.property.impl.BoxedReceiverObjectImpl;
import org.junit.jupiter.api.Test;

class BoxedReceiverObjectUtilsTest {

	/**
	 * The cast assumes every factory returns a BoxedReceiverObjectImpl; any other implementation
	 * fails here with ClassCastException.
	 */
	private static Object id(Object bro) {
		return ((BoxedReceiverObjectImpl) bro).iGetIdentity();
	}

	@Test
	void integerReceiver() {
		IntegerBoxedReceiverObject bro = BoxedReceiverObjectUtils.createIntegerBoxedReceiverObject(42);
		assertEquals(42, bro.getValue());
		assertNotNull(id(bro));
		assertFalse(bro.isIsReceiving());
	}

	@Test
	void stringReceiverNullDefaultKeepsOwnDefault() {
		StringBoxedReceiverObject bro = BoxedReceiverObjectUtils.createStringBoxedReceiverObject("abc");
		assertEquals("abc", bro.getValue());
		assertNotNull(id(bro));
		// Passing null must give "" rather than a null value.
		StringBoxedReceiverObject empty = BoxedReceiverObjectUtils.createStringBoxedReceiverObject(null);
		assertEquals("", empty.getValue());
		assertNotNull(id(empty));
		// Two separate creations must not share one identity.
		assertNotEquals(id(bro), id(empty));
	}

	@Test
	void booleanReceiver() {
		BooleanBoxedReceiverObject bro = BoxedReceiverObjectUtils.createBooleanBoxedReceiverObject(true);
		assertTrue(bro.isValue());
		assertNotNull(id(bro));
	}
}
