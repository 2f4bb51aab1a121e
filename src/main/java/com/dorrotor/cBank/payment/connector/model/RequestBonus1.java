/*
 * Request object with its sales type fixed at "21", adding no fields or methods beyond what it
 * inherits.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.ParameterException;

/**
 売上区分21の要求電文オブジェクトです。<br>
 ※全設定系メソッドは、引数が不正だった場合のみ ParameterException を投げます。<br>
 */
public class RequestBonus1 extends RequestData{
	/*/////////////////////////////
	// 売上区分..        */
	private static final String SALES_TYPE = "21";
	
	/**
	 コンストラクタです。<br>
	 
	 @throws ParameterException
	 	売上区分の設定に失敗した場合.
	 */
	public RequestBonus1() throws ParameterException{
		// The type is handed to the superclass at construction, so any rejection surfaces here as
		// ParameterException.
		super(SALES_TYPE);
	}
}
