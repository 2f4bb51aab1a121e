/*
 * Code-only ParameterException subtype; its nested cause stays null.
 */
package com.dorrotor.cBank.payment.connector;

public class IllegalResponseSizeException extends ParameterException {
	public IllegalResponseSizeException(String code) {
		super(code);
	}
}
