/*
 * Unchecked payment-system error that keeps a code, a parameter name and value, and a message in
 * its own fields, because it calls super() with nothing.
 */
package com.dorrotor.cBank.payment;

public class PaymentInvalidSystemParameterException extends PaymentSystemException{
	String name;
	String value;
	String message;
	String code;

	/**
	 * With no arguments all four fields stay null, so getMessage and getCode return null.
	 */
	public PaymentInvalidSystemParameterException(){
		super();
	}

	public PaymentInvalidSystemParameterException(String code,
												  String name,
												  String value,
												  String message){
		super();
		this.code = code;
		this.name = name;
		this.value = value;
		this.message = message;
	}

	/**
	 * The int form stores the value as decimal text, so 42 is kept as "42", the same as the String
	 * form.
	 */
	public PaymentInvalidSystemParameterException(String code,
												  String name,
												  int  value,
												  String message){
		super();
		this.code = code;
		this.name = name;
		this.value = Integer.toString(value);
		this.message = message;
	}

	private String getName(){
		return name;
	}
	private String getValue(){
		return value;
	}
	/**
	 * Overrides Throwable.getMessage, so the message passed in here is the one callers and stack
	 * traces show.
	 */
	public String getMessage(){
		return message;
	}
	public String getCode(){
		return code;
	}
}
