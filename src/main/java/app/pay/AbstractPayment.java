/*
 * Base for payment flows. start checks that the PayInfo carries a sign, runs the subclass's
 * execute, and on an ErrorCodeException registers itself with the PaymentHolder before rethrowing.
 * finish lets the subclass deliver a message to the listener, if one is set, then also registers
 * with the holder. Both methods are final, so every subclass keeps this order.
 */
package app.pay;

import android.text.TextUtils;

import com.android.ttcjpaysdk.base.service.ICJPayBasisPaymentService;
import com.belnodex.edu.ei.R;

import app.core.util.ErrorCodeException;

public abstract class AbstractPayment implements Payment {
    public PayInfo info;
    public ResultListener listener;
    public PaymentHolder task;
    public ICJPayBasisPaymentService.OnPayResultCallback payCallback;

    public AbstractPayment(PayInfo info, ResultListener listener, PaymentHolder task, ICJPayBasisPaymentService.OnPayResultCallback callback) {
        this.info = info;
        this.listener = listener;
        this.task = task;
        this.payCallback = callback;
    }

    public boolean isInfoValid(){
        return info != null && !TextUtils.isEmpty(info.sign);
    }


    @Override
    public final void start() throws ErrorCodeException {
        System.currentTimeMillis();
        try {
            if (!isInfoValid()) {
                // Missing info or an empty sign fails with the params-error string resource id as
                // the code, which PayTask2 turns back into a message.
                throw new ErrorCodeException(R.string.cj_pay_params_error);
            }

            execute();
        } catch (ErrorCodeException e) {

            task.setPayment(this);
            throw e;
        }
    }

    public abstract void execute() throws ErrorCodeException;


    /**
     * Called by finish only when a listener is set, always with that same listener.
     */
    public abstract void deliver(String toast, ResultListener l);

    public final void finish(String toast){
        if (listener != null) {
            deliver(toast, listener);
        }

        task.setPayment(this);
    }
}
