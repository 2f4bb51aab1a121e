/*
 * Thrown by Authory when every connect attempt was refused.
 */
package com.dorrotor.cBank.payment.connector;

public class BusyAgentException extends SessionException {
	public BusyAgentException(String msg) {
		super(msg);
	}
}
