/*
 * Code-only ParameterException subtype; its nested cause is never set.
 */
package com.dorrotor.cBank.payment.connector;

public class SetCountOverException extends ParameterException {
	public SetCountOverException(String code) {
		super(code);
	}
}
