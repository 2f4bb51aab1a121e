/*
 * Checked base for payment user errors, built without message or cause.
 */
package com.dorrotor.cBank.payment;

public class PaymentUserException extends Exception{
    public PaymentUserException(){
        super();
    }
}
