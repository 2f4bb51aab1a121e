/*
 * Carries just a code; getNestedException returns null for it.
 */
package com.dorrotor.cBank.payment.connector;

public class NotNumberArgumentException extends ParameterException {
	public NotNumberArgumentException(String code) {
		super(code);
	}
}
