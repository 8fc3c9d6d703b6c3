/*
 * Checks that each WFBindingLogger.init call replaces the shared logger's delegate and reads DEBUG
 * again from the system property. So a later init with the property cleared turns DEBUG off.
 */
package com.valmeto.tools.model.workflow.binding;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.valmeto.tools.logging.Logger;

class WFBindingLoggerTest {

	private static final String KEY = "com.valmeto.tools.workflow.binding/debug";

	/**
	 * Clearing the property after each test keeps DEBUG from carrying over to other tests.
	 */
	@AfterEach
	void clearProperty() {
		System.clearProperty(KEY);
	}

	@Test
	void initMakesTheSharedLoggerAndReadsDebugFromTheProperty() {
		// The empty anonymous Logger is used only as a distinct instance, so assertSame can tell
		// which delegate is in use.
		Logger first = new Logger(){};
		System.setProperty(KEY, "true");
		WFBindingLogger.init(first);
		assertSame(first, WFBindingLogger.getLogger().getDelegate());
		assertTrue(WFBindingLogger.DEBUG);

		Logger second = new Logger(){};
		// The property is cleared before the second init, so a fresh read must give false.
		System.clearProperty(KEY);
		WFBindingLogger.init(second);
		assertSame(second, WFBindingLogger.getLogger().getDelegate());
		assertFalse(WFBindingLogger.DEBUG);
	}
}
