/*
 * Request with sales type "96" that adds no fields of its own, so its message and log come
 * entirely from RequestData.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.ParameterException;

public class RequestJizenShounin extends RequestData {

	private final static String SALES_TYPE = "96";

	/**
	 * コンストラクタ
	 * 
	 * @exception ParameterException
	 */
	public RequestJizenShounin(
) throws ParameterException {
		super(SALES_TYPE);
	}
}
