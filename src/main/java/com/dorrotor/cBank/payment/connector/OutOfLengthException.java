/*
 * Parameter error subtype holding a code and no cause.
 */
package com.dorrotor.cBank.payment.connector;

public class OutOfLengthException extends ParameterException {
	public OutOfLengthException(String code) {
		super(code);
	}
}
