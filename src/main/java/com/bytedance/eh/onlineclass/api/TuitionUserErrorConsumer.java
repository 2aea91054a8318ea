/*
 * Handles a failed tuition-user request by showing the network-error toast and logging the
 * throwable's message. The same stateless INSTANCE is passed to every such subscription, so no
 * per-request state can be kept here.
 */
package com.bytedance.eh.onlineclass.api;

import com.bytedance.eh.onlineclass.wrapper.widget.toast.IOnlineClassToast;
import com.belnodex.edu.ei.R;

import io.reactivex.functions.Consumer;

import app.service.ServiceLocator;
import online.drariza.trace.LoggerFactory;

import kotlin.jvm.internal.Reflection;

public final class TuitionUserErrorConsumer<T> implements Consumer<Throwable> {
    /**
     * Being stateless, the single instance can be reused across concurrent requests.
     */
    public static final TuitionUserErrorConsumer INSTANCE = new TuitionUserErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        IOnlineClassToast.ToastDefaults.showToastWithDefaults((IOnlineClassToast) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassToast.class)), R.string.onlineclass_qa_net_error, 0, 0, 6, null);
        StringBuilder append = new StringBuilder().append("get isTuitionUser service failed, errMessage: ");
        LoggerFactory.getLogger(OnlineClassServiceImpl.TAG).info(append.append(it.getMessage()).toString());
    }
}
