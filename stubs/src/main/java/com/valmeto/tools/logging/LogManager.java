/*
 * Stand-in for the logging framework (com.valmeto.tools.logging), which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.tools.logging;

/**
 * Access to logging configuration.
 */
public final class LogManager
{
	private LogManager()
	{
	}

	/**
	 * Returns the JVM system property of that name as a boolean; false when it is unset.
	 */
	public static boolean getBooleanProperty(String key)
	{
		return Boolean.getBoolean(key);
	}
}
