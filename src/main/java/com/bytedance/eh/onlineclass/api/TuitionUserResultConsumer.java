/*
 * Handles the tuition-user response. On code 0 it reads the flag and returns without showing
 * anything. Any other code shows the network-error toast and logs that code under the shared
 * service tag.
 */
package com.bytedance.eh.onlineclass.api;

import com.bytedance.eh.onlineclass.wrapper.widget.toast.IOnlineClassToast;
import com.welsato.h.tuition_selling.proto.PB_Tuition_Selling$IsTuitionUserResp;
import com.belnodex.edu.ei.R;

import io.reactivex.functions.Consumer;

import app.service.ServiceLocator;
import online.drariza.trace.LoggerFactory;

import kotlin.jvm.internal.Reflection;

public final class TuitionUserResultConsumer<T> implements Consumer<PB_Tuition_Selling$IsTuitionUserResp> {
    /**
     * Stateless shared instance passed to every subscribe call in goToTutorService.
     */
    public static final TuitionUserResultConsumer INSTANCE = new TuitionUserResultConsumer();

    @Override
    public final void accept(PB_Tuition_Selling$IsTuitionUserResp responseData) {
        if (responseData.baseResp.error.code == 0) {
            boolean isTuitionUser = responseData.isTuitionUser;
            return;
        }
        // Non-zero codes get the same toast as a thrown error, so the user sees one message for
        // both kinds of failure.
        IOnlineClassToast.ToastDefaults.showToastWithDefaults((IOnlineClassToast) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassToast.class)), R.string.onlineclass_qa_net_error, 0, 0, 6, null);
        LoggerFactory.getLogger(OnlineClassServiceImpl.TAG).info("get isTuitionUser service failed, errCode: " + responseData.baseResp.error.code);
    }
}
