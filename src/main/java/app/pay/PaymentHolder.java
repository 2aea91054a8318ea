/*
 * Holds at most one Payment: releasePayment releases and clears it, while subclasses decide how
 * setPayment stores a new one.
 */
package app.pay;

public abstract class PaymentHolder {
    public Payment payment;

    public void releasePayment(){
        if (payment != null) {
            payment.release();
        }
        payment = null;
    }

    public abstract void setPayment(Payment p);
}
