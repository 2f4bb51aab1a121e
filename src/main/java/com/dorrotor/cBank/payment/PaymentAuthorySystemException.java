package com.dorrotor.cBank.payment;

/**
 * Unchecked, because PaymentSystemException extends RuntimeException. Thrown when numbering a
 * slip, taking a terminal key or talking to the authorization servlet fails.
 */
public class PaymentAuthorySystemException extends PaymentSystemException{
	String message;
	String code;

	public PaymentAuthorySystemException(String code, String message){
		super();
		this.code = code;
		this.message = message;
	}

	public String getMessage(){
		return message;
	}
	public String getCode(){
		return code;
	}
}
