/*
 * Stand-in for the metadata framework (IMF) that this project is generated on, which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.imf.icore.exception;

import java.util.Arrays;

/** An unchecked framework error, carrying a message key and its arguments. */
public class UnresolvedProxyException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public UnresolvedProxyException(String msgKey, Object... args) {
		super(args.length == 0 ? msgKey : msgKey + " " + Arrays.toString(args));
	}
}
