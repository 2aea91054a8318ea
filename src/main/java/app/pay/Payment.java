/*
 * start begins a payment and may throw ErrorCodeException; PaymentHolder calls release before
 * dropping it.
 */
package app.pay;

import app.core.util.ErrorCodeException;

public interface Payment {
    void start() throws ErrorCodeException;
    void release();
}
