/*
 * A sales request that adds no fields of its own; it only passes type code "10" to RequestData.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.ParameterException;

/**
 * 売上リクエストデータクラス<br>
 */
public class RequestUriage extends RequestData {

	/**
	 * 送信定数
	 */
	private static final String SALES_TYPE = "10";

	/**
	 * 売上リクエストを生成します。
	 * @throws ParameterException パラメータ例外
	 */
	public RequestUriage() throws ParameterException {
		super(SALES_TYPE);
	}
}
