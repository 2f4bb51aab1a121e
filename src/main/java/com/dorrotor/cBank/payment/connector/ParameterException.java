/*
 * Checked error identified by a code, not a message. Its optional cause is read through
 * getNestedException, and getMessage and getCause return null.
 */
package com.dorrotor.cBank.payment.connector;

public class ParameterException extends Exception {

	private String code = null;
	private Throwable exception = null;

	private ParameterException() {
	}

	public ParameterException(String code) {
		this.code = code;
	}

	public ParameterException(String code, Throwable t) {
		this.code = code;
		this.exception = t;
	}

	public String getCode() {
		return code;
	}

	public Throwable getNestedException() {
		return exception;
	}
}
