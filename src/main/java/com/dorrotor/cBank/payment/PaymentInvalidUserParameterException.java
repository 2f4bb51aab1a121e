/*
 * Checked payment-user error that keeps a code, a parameter name and value, and a message in its
 * own fields; callers must catch or declare it.
 */
package com.dorrotor.cBank.payment;

public class PaymentInvalidUserParameterException extends PaymentUserException{
	String name;
	String value;
	String message;
	String code;

	/**
	 * With no arguments all four fields stay null, so getMessage and getCode return null.
	 */
	public PaymentInvalidUserParameterException(){
		super();
	}

	public PaymentInvalidUserParameterException(String code,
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
	 * The int form stores the value as decimal text, so 7 is kept as "7".
	 */
	public PaymentInvalidUserParameterException(String code,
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
	 * Replaces Throwable.getMessage, so the message given to the constructor is reported.
	 */
	public String getMessage(){
		return message;
	}
	public String getCode(){
		return code;
	}
}
