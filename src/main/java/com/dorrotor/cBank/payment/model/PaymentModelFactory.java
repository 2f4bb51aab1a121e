/*
 * Returns a new, unshared PaymentModelImpl on every call.
 */
package com.dorrotor.cBank.payment.model;

/**
 * Factoryクラス
 * 	PaymentModelを取得する
 */
public class PaymentModelFactory {
	public static PaymentModel getInstance() {
		return new PaymentModelImpl();
	}
}
