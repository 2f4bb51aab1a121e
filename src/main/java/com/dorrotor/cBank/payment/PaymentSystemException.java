/*
 * Unchecked base for payment system errors, built without message or cause.
 */
package com.dorrotor.cBank.payment;

public class PaymentSystemException extends RuntimeException{
    public PaymentSystemException(){
        super();
    }
}
