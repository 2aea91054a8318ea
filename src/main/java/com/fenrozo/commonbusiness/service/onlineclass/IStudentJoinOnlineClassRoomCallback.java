/*
 * Join-room outcome callback: success, or failure with a code and a non-null message.
 */
package com.fenrozo.commonbusiness.service.onlineclass;

import org.jetbrains.annotations.NotNull;

public interface IStudentJoinOnlineClassRoomCallback {

    void onSuccess();

    void onFail(int errCode, @NotNull String errMsg);
}
