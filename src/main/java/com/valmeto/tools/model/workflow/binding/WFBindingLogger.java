/*
 * Keeps one process-wide binding logger that wraps a delegate Logger, plus a DEBUG flag read from
 * logging properties, so init must run before getLogger is used.
 */
package com.valmeto.tools.model.workflow.binding;

import com.valmeto.tools.logging.AbstractLogger;
import com.valmeto.tools.logging.LogManager;
import com.valmeto.tools.logging.Logger;

public class WFBindingLogger extends AbstractLogger{
	/**
	 * Stays null until init runs, so getLogger returns null before then; each later init call
	 * replaces it.
	 */
	private static WFBindingLogger singletonInstance = null;	
	public static boolean DEBUG = true;

	protected WFBindingLogger(Logger delegate) {
		super(delegate);
	}

	public static void init(Logger delegate){
		singletonInstance = new WFBindingLogger(delegate);
		DEBUG = LogManager.getBooleanProperty("com.valmeto.tools.workflow.binding/debug");
	}
	public static WFBindingLogger getLogger(){
		return singletonInstance;
	}

}
