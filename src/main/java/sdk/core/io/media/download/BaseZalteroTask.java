/*
 * Abstract base task over the SDK Task. The two-argument constructor passes only the callback to
 * the superclass and ignores the name. The no-argument form passes an empty name and a null
 * callback. Every override shown simply delegates to the superclass.
 */
package sdk.core.io.media.download;

import com.zaltero.sdk.Task;

public abstract class BaseZalteroTask extends Task {

    public BaseZalteroTask() {
        this("", null);
    }

    public BaseZalteroTask(String name, CallBack callback) {
        super(callback);
    }

    @Override
    public boolean canCancel() {
        return super.canCancel();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public boolean exeSuccess() {
        return super.exeSuccess();
    }

    @Override
    public int getStatus() {
        return super.getStatus();
    }

    @Override
    public boolean isCanceled() {
        return super.isCanceled();
    }

    @Override
    public boolean isModify() {
        return super.isModify();
    }

}
