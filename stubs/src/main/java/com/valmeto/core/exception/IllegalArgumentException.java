/*
 * Stand-in for the core exception library of the host product, which cannot be had here. Written
 * from this project's calls only.
 */
package com.valmeto.core.exception;

import java.util.Arrays;

/** An unchecked error for a bad argument, carrying a message key and its arguments. */
public class IllegalArgumentException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public IllegalArgumentException(String msgKey, Object... args) {
		super(args.length == 0 ? msgKey : msgKey + " " + Arrays.toString(args));
	}
}
