/*
 * ParameterException subtype built from a code alone, no cause.
 */
package com.dorrotor.cBank.payment.connector;

public class NotReservedArgumentException extends ParameterException {
	public NotReservedArgumentException(String code) {
		super(code);
	}
}
