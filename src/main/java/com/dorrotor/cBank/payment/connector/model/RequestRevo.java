/*
 * Request model whose only addition to RequestData is the fixed sales type "80", passed up from
 * its no-argument constructor.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.ParameterException;

/**
 * 
 * 売上区分「80」のリクエストのモデルクラスです。<br>
 * 
 * <br>
 */
public class RequestRevo extends RequestData {

	private static final String SALES_TYPE = "80";

	public RequestRevo() throws ParameterException {
		super(SALES_TYPE);
	}
}
