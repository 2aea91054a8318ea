/*
 * RxJava error handler for the subject info request that reports failure to an optional
 * LoadCallback and logs the throwable's message.
 */
package com.bytedance.eh.onlineclass.tutor;

import com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectViewModel.LoadCallback;

import io.reactivex.functions.Consumer;

import online.drariza.trace.LoggerFactory;

public final class SubjectInfoErrorConsumer<T> implements Consumer<Throwable> {
    public final LoadCallback $callback;

    public SubjectInfoErrorConsumer(LoadCallback loadCallback) {
        this.$callback = loadCallback;
    }

    @Override 
    public final void accept(Throwable th) {
        // A null callback is allowed, since loadSubjects may be called without one; the message is
        // logged either way.
        LoadCallback loadCallback = this.$callback;
        if (loadCallback != null) {
            loadCallback.onFailure();
        }
        LoggerFactory.getLogger("OnlineSubjectSelectRemoteHelper").info("getRaiseHandSubjectInfo failed, errMessage: " + th.getMessage());
    }
}
