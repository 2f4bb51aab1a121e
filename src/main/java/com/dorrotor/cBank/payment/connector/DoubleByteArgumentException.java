/*
 * Parameter error subtype that carries only a code string.
 */
package com.dorrotor.cBank.payment.connector;

public class DoubleByteArgumentException extends ParameterException {
	public DoubleByteArgumentException(String code) {
		super(code);
	}
}
