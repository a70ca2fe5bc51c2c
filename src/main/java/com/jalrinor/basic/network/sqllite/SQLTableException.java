package com.jalrinor.basic.network.sqllite;

/**
 * Thrown by a table when nothing is found or the database refuses a change.
 */
public class SQLTableException extends Exception {

	private static final long serialVersionUID = 1L;

	public SQLTableException(String message) {
		super(message);
	}

	public SQLTableException(String message, Throwable cause) {
		super(message, cause);
	}
}
