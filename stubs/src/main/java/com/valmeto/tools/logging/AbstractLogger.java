/*
 * Stand-in for the logging framework (com.valmeto.tools.logging), which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.tools.logging;

/**
 * Base of component loggers; keeps the logger it delegates to.
 */
public abstract class AbstractLogger implements Logger
{
	private final Logger delegate;

	protected AbstractLogger(Logger delegate)
	{
		this.delegate = delegate;
	}

	/**
	 * Returns the logger given at construction.
	 */
	public Logger getDelegate()
	{
		return delegate;
	}
}
