/*
 * Checks that the reflective accessors iGet, iSet, iInverseSet and iHasItems on model objects
 * reach the same state as the typed getters and setters. Properties are found by numeric id, with
 * inherited ones first. A property that belongs to another class is refused with an
 * IllegalArgumentException whose message starts with a message key. iSet goes through the setter,
 * while iInverseSet writes only the stored field and sends no change events. The IMFRuntime
 * singleton holds one shared object change listener, so each test must leave it cleared.
 */
package com.valmeto.metadata.common.binding;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.types.TypesIFactory;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ReflectiveAccessTest {
	/**
	 * One test installs a change listener on the runtime singleton. Clearing it after every test
	 * keeps it from recording events in later tests.
	 */
	@AfterEach
	void reset() {
		IMFRuntime.getInstance().setObjectChangeListener(null);
	}

	/**
	 * Only the start of the message is compared with the key, so the property and class text after
	 * it is not checked. The exception type is the core IllegalArgumentException imported above,
	 * not the java.lang one.
	 */
	private static void assertRefused(String key, Executable e) {
		assertTrue(assertThrows(IllegalArgumentException.class, e).getMessage().startsWith(key));
	}

	@Test
	void reflectiveSetAndGetReachTheTypedProperties() {
		TokenizedTaskInput t = (TokenizedTaskInput) TokenizedTaskInput.ICLASS.create();
		IObjectInternal o = (IObjectInternal) t;
		// Values written reflectively must be visible through the typed getter, and the reverse.
		o.iSet(TokenizedTaskInput.Properties.NAME, "a");
		o.iSet(TokenizedTaskInput.Properties.TOKEN, "${a}");
		assertEquals("a", t.getName());
		assertEquals("${a}", o.iGet(TokenizedTaskInput.Properties.TOKEN));
	}

	@Test
	void inheritedPropertiesBelowFourAndTokenAtFour() {
		TokenizedTaskInput t = (TokenizedTaskInput) TokenizedTaskInput.ICLASS.create();
		IObjectInternal o = (IObjectInternal) t;
		// The order here must match getAllProperties(true) and the property ids: NAME 0,
		// DESCRIPTION 1, TYPE 2, ANONYMOUS_TYPE 3 and TOKEN 4. So the four inherited properties
		// come before the class's own TOKEN.
		IProperty[] props = { TokenizedTaskInput.Properties.NAME, TokenizedTaskInput.Properties.DESCRIPTION, TokenizedTaskInput.Properties.TYPE,
				TokenizedTaskInput.Properties.ANONYMOUS_TYPE, TokenizedTaskInput.Properties.TOKEN };
		Object[] values = { "n", "d", TypesIFactory.I_INSTANCE.createType(), TypesIFactory.I_INSTANCE.createDerivedType(), "${n}" };
		assertEquals(List.of(props), TokenizedTaskInput.ICLASS.getAllProperties(true));
		for (int i = 0; i < props.length; i++) {
			// The loop index doubles as the expected id, which is why props must stay in id order.
			assertEquals(i, ((IPropertyInternal) props[i]).getPropertyId());
			o.iSet(props[i], values[i]);
			assertSame(values[i], o.iGet(props[i]));
			// The extra boolean argument must return the same stored object as the plain getter.
			assertSame(values[i], o.iGet(props[i], true));
			// Setting null with the boolean flag must replace the value, so the next read no
			// longer returns it.
			o.iSet(props[i], null, true);
			assertNotSame(values[i], o.iGet(props[i]));
		}
		Object[] typed = { t.getName(), t.getDescription(), t.getType(), t.getAnonymousType(), t.getToken() };
		// After being nulled, the string properties read back as "" and the reference properties
		// as null.
		assertArrayEquals(new Object[] { "", "", null, null, "" }, typed);
		List<Object> events = new ArrayList<>();
		// Every change event appends its property, so an empty list proves that no event fired.
		IMFRuntime.getInstance().setObjectChangeListener((s, p, ov, nv) -> events.add(p));
		for (int i = 0; i < props.length; i++) {
			// iInverseSet must store the value exactly, yet stay silent towards the listener.
			o.iInverseSet(props[i], values[i]);
			assertSame(values[i], o.iGet(props[i]));
		}
		assertEquals(List.of(), events);
	}

	@Test
	void propertyOfAnotherClassIsRefused() {
		IObjectInternal t = (IObjectInternal) TokenizedTaskInput.ICLASS.create();
		// OPERAND_NAME and INPUT belong to other classes. All four accessors must refuse them with
		// the same key.
		for (IProperty foreign : new IProperty[] { ExpressionTaskInput.Properties.OPERAND_NAME, InputBinding.Properties.INPUT }) {
			String key = ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class;
			assertRefused(key, () -> t.iGet(foreign));
			assertRefused(key, () -> t.iSet(foreign, "x"));
			assertRefused(key, () -> t.iHasItems(foreign));
			assertRefused(key, () -> t.iInverseSet(foreign, "x"));
		}
	}

	@Test
	void hasItemsAnswersOnlyForTheOutputsCollection() {
		TaskOutputSeedContainer seed = (TaskOutputSeedContainer) TaskOutputSeedContainer.ICLASS.create();
		IObjectInternal o = (IObjectInternal) seed;
		IProperty outputs = TaskOutputSeedContainer.Properties.OUTPUTS;
		// iHasItems is false on the empty outputs collection and turns true once one output is
		// added through the typed list.
		assertFalse(o.iHasItems(outputs));
		seed.getOutputs().add((BaseTaskOutput) BaseTaskOutput.ICLASS.create());
		assertTrue(o.iHasItems(outputs));
		// A collection property cannot be replaced as a whole. Both iSet and iInverseSet refuse it
		// with the collection key, even with null.
		assertRefused(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, () -> o.iSet(outputs, List.of()));
		assertRefused(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, () -> o.iInverseSet(outputs, null));
		IObjectInternal t = (IObjectInternal) TokenizedTaskInput.ICLASS.create();
		IObjectInternal ib = (IObjectInternal) InputBinding.ICLASS.create();
		// iHasItems on a non-collection property is refused with its own key. This covers the
		// string properties NAME and TOKEN and the single reference INPUT.
		String key = ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class;
		assertRefused(key, () -> t.iHasItems(TokenizedTaskInput.Properties.NAME));
		assertRefused(key, () -> t.iHasItems(TokenizedTaskInput.Properties.TOKEN));
		assertRefused(key, () -> ib.iHasItems(InputBinding.Properties.INPUT));
	}

	@Test
	void iSetUsesTheSetterAndInverseSetOnlyTheField() {
		InputBinding ib = (InputBinding) InputBinding.ICLASS.create();
		IObjectInternal o = (IObjectInternal) ib;
		IObjectInternal in = (IObjectInternal) TaskInput.ICLASS.create();
		// iSet runs the setter, which also makes the binding the container of the input.
		o.iSet(InputBinding.Properties.INPUT, in);
		assertSame(in, o.iGet(InputBinding.Properties.INPUT));
		assertSame(ib, in.iGetContainer());
		// iInverseSet with null clears only the binding's field. The input keeps the binding as
		// its container, which shows no containment bookkeeping ran.
		o.iInverseSet(InputBinding.Properties.INPUT, null);
		assertNull(ib.getInput());
		assertSame(ib, in.iGetContainer());
	}
}
