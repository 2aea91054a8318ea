/*
 * Shared error handler for the study room list request in requestStudyRoomList. It only logs the
 * failure, so entryData stays null and showRealRoomGuide later does nothing.
 */
package com.fenrozo.business.studyroom.newbie;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class RealRoomErrorLogger<T> implements Consumer<Throwable> {
    public static final RealRoomErrorLogger INSTANCE = new RealRoomErrorLogger();

    public RealRoomErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Logger.e("STUDYROOM_NEWBIE", "RequestRealRoom error", th);
    }
}
