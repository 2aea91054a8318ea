/*
 * Logs a success line for an exit-room Result when l_2.f reports true. Any other Result returns
 * with no log or toast. TutorOneOneActivity observes the shared instance on the room-control
 * operate-response LiveData.
 */
package com.bytedance.eh.onlineclass.tutor;

import androidx.lifecycle.Observer;

import online.drariza.trace.LoggerFactory;

import kotlin.Result;
import p.l_2;
import kotlin.Unit;

public final class ExitRoomResultObserver<T> implements Observer<Result<? extends Unit>> {

    public static final ExitRoomResultObserver EXIT_RESULT_OBSERVER = new ExitRoomResultObserver<>();

    @Override
    public final void onChanged(Result<? extends Unit> exitRoomResultUnit) {
        if (!l_2.f(exitRoomResultUnit)) {
            return;
        }
        LoggerFactory.getLogger("OnlineClass.TutorActivity").info("exitRoomResult suc");

    }
}
