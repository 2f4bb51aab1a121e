/*
 * Thrown by Authory.exec when no reply arrives within responseWait seconds.
 */
package com.dorrotor.cBank.payment.connector;

/**
 * クライアントモジュールからのレスポンスが返ってこない
 */
public class ResponseTimeoutException extends SessionException {
	public ResponseTimeoutException(String msg) {
		super(msg);
	}
}
