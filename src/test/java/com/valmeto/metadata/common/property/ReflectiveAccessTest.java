/*
 * Checks reflective access on a boolean boxed receiver object. IS_RECEIVING is inherited and has
 * id 0, and VALUE is the class's own property with id 1. It also checks that the reflective calls
 * refuse null, iHasItems on non-collections, and properties of a sibling class.
 */
package com.valmeto.metadata.common.property;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ReflectiveAccessTest {
	private static void assertRefused(String key, Executable e) {
		assertTrue(assertThrows(IllegalArgumentException.class, e).getMessage().startsWith(key));
	}

	@Test
	void booleanReceiverReachesInheritedAndOwnProperty() {
		BooleanBoxedReceiverObject b = (BooleanBoxedReceiverObject) BooleanBoxedReceiverObject.ICLASS.create();
		IObjectInternal o = (IObjectInternal) b;
		IProperty receiving = BooleanBoxedReceiverObject.Properties.IS_RECEIVING, value = BooleanBoxedReceiverObject.Properties.VALUE;
		assertEquals(List.of(receiving, value), BooleanBoxedReceiverObject.ICLASS.getAllProperties(true));
		assertEquals(0, ((IPropertyInternal) receiving).getPropertyId());
		assertEquals(1, ((IPropertyInternal) value).getPropertyId());
		// Setting IS_RECEIVING reflectively must change only that flag, so VALUE stays at its
		// default false.
		o.iSet(receiving, true);
		assertTrue(b.isIsReceiving());
		assertFalse(b.isValue());
		// The three-argument iSet and the typed getter agree. Boolean values come back boxed, so
		// assertEquals(true, ...) compares with Boolean.TRUE.
		o.iSet(value, true, true);
		assertEquals(true, o.iGet(value));
		// iInverseSet writes the field directly. The flagged iGet and the typed isValue then read
		// the new false.
		o.iInverseSet(receiving, false);
		assertEquals(false, o.iGet(receiving, true));
		o.iInverseSet(value, false);
		assertFalse(b.isValue());
	}

	@Test
	void nullForeignAndHasItemsAreRefused() {
		IObjectInternal o = (IObjectInternal) BooleanBoxedReceiverObject.ICLASS.create();
		for (IProperty p : new IProperty[] { BooleanBoxedReceiverObject.Properties.IS_RECEIVING, BooleanBoxedReceiverObject.Properties.VALUE }) {
			// Both properties refuse null through iSet with the mandatory-property key. Neither is
			// a collection, so iHasItems is refused with the non-collection key.
			assertRefused(ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL, () -> o.iSet(p, null));
			assertRefused(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, () -> o.iHasItems(p));
		}
		// VALUE of IntegerBoxedReceiverObject has the same name as this class's VALUE but belongs
		// to a sibling class. All four accessors therefore refuse it as unknown.
		IProperty foreign = IntegerBoxedReceiverObject.Properties.VALUE;
		String key = ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class;
		assertRefused(key, () -> o.iGet(foreign));
		assertRefused(key, () -> o.iSet(foreign, 1));
		assertRefused(key, () -> o.iHasItems(foreign));
		assertRefused(key, () -> o.iInverseSet(foreign, 1));
	}
}
