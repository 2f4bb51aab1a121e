/*
 * Card check request, type 95, with no fields of its own, so its output methods are the inherited
 * ones.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.ParameterException;

/**
 * リクエストデータの、カードチェッククラスです。
 */
public class RequestCardCheck extends RequestData
{
	//----------------------------------------------------------
	// 定数の宣言
	//----------------------------------------------------------
	/**
	 * 要求区分：カードチェック
	 */
	private static final String SALES_TYPE = "95";

	//----------------------------------------------------------
	// public メソッドの宣言
	//----------------------------------------------------------

	/**
	 * コンストラクタ
	 * @throws ParameterException
	 */
	public RequestCardCheck() throws ParameterException
	{
		// Passes type 95 to the parent; nothing else is set up.
		super(SALES_TYPE);
	}

}
