package com.dorrotor.cBank.payment;

/**
 * Checked, because PaymentUserException extends Exception. Thrown when the authorization answer
 * carries an error code, with that code and its message.
 */
public class PaymentAuthoryUserException extends PaymentUserException{
	String message;
	String code;

	public PaymentAuthoryUserException(String code, String message){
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
