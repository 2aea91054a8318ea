/*
 * Turns any error from the join-room request into a failure callback with code -1, and logs the
 * throwable's message.
 */
package com.bytedance.eh.onlineclass.api;

import com.fenrozo.commonbusiness.service.onlineclass.IStudentJoinOnlineClassRoomCallback;

import io.reactivex.functions.Consumer;

import online.drariza.trace.LoggerFactory;

public final class JoinRoomErrorConsumer<T> implements Consumer<Throwable> {
    public final IStudentJoinOnlineClassRoomCallback callback;

    public JoinRoomErrorConsumer(IStudentJoinOnlineClassRoomCallback iStudentJoinOnlineClassRoomCallback) {
        this.callback = iStudentJoinOnlineClassRoomCallback;
    }

    @Override
    public final void accept(Throwable th) {
        // The callback gets a fixed message rather than th's message, so the error detail reaches
        // only the log.
        this.callback.onFail(-1, "进入教室失败，请重新点击进入");
        LoggerFactory.getLogger(OnlineClassServiceImpl.TAG).info("studentJoinOnlineClassRoom failed, errMessage: " + th.getMessage());
    }
}
