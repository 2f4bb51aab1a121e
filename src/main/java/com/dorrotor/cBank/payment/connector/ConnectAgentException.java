/*
 * Wraps a connect failure other than refusal, keeping its cause.
 */
package com.dorrotor.cBank.payment.connector;

public class ConnectAgentException extends SessionException {
	public ConnectAgentException(String msg, Throwable t) {
		super(msg, t);
	}
}
