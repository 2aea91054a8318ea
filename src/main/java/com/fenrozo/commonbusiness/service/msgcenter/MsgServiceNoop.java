/*
 * Satisfies IMsgService without keeping state: Context-taking methods only reject null, hasNewMsg
 * always reports false, and the red-dot and read-status calls do nothing.
 */
package com.fenrozo.commonbusiness.service.msgcenter;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class MsgServiceNoop implements IMsgService {
    @Override
    public boolean hasNewMsg(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return false;
    }

    @Override
    public void clearReddot() {
    }

    /**
     * msgId is ignored; nothing is sent or recorded.
     */
    @Override
    public void reportReadStatus(long msgId) {
    }

    @Override
    public void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context,"context");
    }

    @Override
    public void onMsgDetect(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context,"context");
    }
}
