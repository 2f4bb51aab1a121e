/*
 * Carries a code only; its nested exception is always null.
 */
package com.dorrotor.cBank.payment.connector;

public class OutOfRangeException extends ParameterException {
	public OutOfRangeException(String code) {
		super(code);
	}
}
