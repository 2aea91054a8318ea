/*
 * Message-centre contract combining an unread check, read reporting by message id, and
 * Context-driven setup and detection.
 */
package com.fenrozo.commonbusiness.service.msgcenter;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface IMsgService {
    boolean hasNewMsg(@NotNull Context context);

    void clearReddot();

    void reportReadStatus(long msgId);

    void init(@NotNull Context context);

    void onMsgDetect(@NotNull Context context);
}
