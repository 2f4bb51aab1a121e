/*
 * Parameter error subtype built from a code, without cause.
 */
package com.dorrotor.cBank.payment.connector;

public class UnPreparedRequestException extends ParameterException {
	public UnPreparedRequestException(String code) {
		super(code);
	}
}
