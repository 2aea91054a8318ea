/*
 * Logs each enter-room Result it receives. When l_2.f reports true for the Result, it logs a
 * success line. Otherwise it logs a failure line and shows a fixed toast through the
 * IOnlineClassToast service from ServiceLocator. TutorOneOneActivity registers the one shared
 * instance on the room-info LiveData.
 */
package com.bytedance.eh.onlineclass.tutor;

import androidx.lifecycle.Observer;

import com.bytedance.eh.onlineclass.wrapper.widget.toast.IOnlineClassToast;

import edu.drariza.common.RoomInfo;

import online.drariza.trace.LoggerFactory;
import app.service.ServiceLocator;

import kotlin.jvm.internal.Reflection;
import kotlin.Result;
import p.l_2;

public final class EnterRoomResultObserver<T> implements Observer<Result<? extends RoomInfo>> {


    /**
     * The observer holds no fields, so this one instance can serve every registration.
     */
    public static final EnterRoomResultObserver ENTER_RESULT_OBSERVER = new EnterRoomResultObserver<>();

    @Override
    public final void onChanged(Result<? extends RoomInfo> joinRoomResult) {

        if (l_2.f(joinRoomResult)) {
            LoggerFactory.getLogger("OnlineClass.TutorActivity").info("enterRoomResult suc");
        } else {
            LoggerFactory.getLogger("OnlineClass.TutorActivity").info("enterRoomResult fail");
            // The toast service is looked up on each failure rather than kept in a field.
            IOnlineClassToast instance = (IOnlineClassToast) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassToast.class));
            IOnlineClassToast.ToastDefaults.showToastWithDefaults(instance, "进房失败", 0, 0, 6, null);
        }
    }
}
