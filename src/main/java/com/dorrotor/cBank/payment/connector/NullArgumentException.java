/*
 * Code-only parameter error; no message or nested cause is set.
 */
package com.dorrotor.cBank.payment.connector;

public class NullArgumentException extends ParameterException {
	public NullArgumentException(String code) {
		super(code);
	}
}
