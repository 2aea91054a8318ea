package com.zaltero.sdk;

/**
 * Stand-in for the render task base of the Zaltero PDF SDK (a native PDF renderer, served by no
 * registry). No renderer runs tasks here: a task stays unrun and uncancelled until cancel().
 */
public abstract class Task {

    /** Told when a task is done. */
    public interface CallBack {
        void result(Task task);
    }

    protected CallBack mCallBack;
    protected int mStatus;
    protected boolean mCanceled;
    protected boolean mModify;
    protected boolean mSuccess;

    public Task(CallBack callback) {
        mCallBack = callback;
    }

    public boolean canCancel() {
        return !mCanceled;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean exeSuccess() {
        return mSuccess;
    }

    public int getStatus() {
        return mStatus;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public boolean isModify() {
        return mModify;
    }
}
