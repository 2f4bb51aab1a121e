/*
 * Checked communication error with a message. An optional cause is kept in its own field and read
 * through getNestedException, while getCause returns null.
 */
package com.dorrotor.cBank.payment.connector;

public class SessionException extends Exception {

	private Throwable exception = null;

	private SessionException() {
	}

	public SessionException(String message) {
		super(message);
	}

	public SessionException(String message, Throwable t) {
		super(message);
		this.exception = t;
	}

	public Throwable getNestedException() {
		return exception;
	}
}
