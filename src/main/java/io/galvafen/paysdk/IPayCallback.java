package io.galvafen.paysdk;

/**
 * Told the outcome of a payment, as the payment SDK reports it.
 */
public interface IPayCallback {

    void onPaySuccess();

    void onPayFail();
}
