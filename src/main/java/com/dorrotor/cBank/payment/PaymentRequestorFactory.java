/*
 * Hands out a new PaymentOneRequestor on each call, never shared.
 */
package com.dorrotor.cBank.payment;

public class PaymentRequestorFactory {
    public static PaymentRequestor getInstance() {
        return new PaymentOneRequestor();
    }
}
