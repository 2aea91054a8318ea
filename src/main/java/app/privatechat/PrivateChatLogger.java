/*
 * Singleton logger tagged privateChat that records the outcome of private-chat actions. logEvent
 * maps an action code to one of three event names and sends the from and target ids and an
 * optional API error number through Logger2. It uses info on success and error when an exception
 * is given. logEvent$default fills omitted optional arguments with null.
 */
package app.privatechat;

import android.os.Bundle;

import edu.drariza.common.ErrNo;
import edu.drariza.stage.PrivateChatAction;

import app.logging2.Logger2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 客户端私信流程事件埋点
 *
 */
public final class PrivateChatLogger extends Logger2 {
    public static final PrivateChatLogger INSTANCE = new PrivateChatLogger();

    public PrivateChatLogger() {
        super("privateChat");
    }

    public final void logEvent(int eventType, @NotNull String fromId,
                               @Nullable String targetUid,
                               @Nullable ErrNo api_errno,
                               @Nullable Throwable exception) {
        Intrinsics.checkParameterIsNotNull(fromId, "fromId");
        Bundle param = new Bundle();
        param.putString("from_uid", fromId);
        param.putString("target_uid", targetUid);
        // The error code is stored as its numeric value in string form, or as null when no ErrNo
        // is given.
        param.putString("api_errno", api_errno != null ? String.valueOf(api_errno.getValue()) : null);
        // The presence of an exception, not of an errno, chooses between info and error, so an
        // errno passed without an exception still logs as info.
        if (exception == null) {
            // Only the accept, refuse and close action values are logged; any other eventType
            // falls through every branch and nothing is written.
            if (eventType == PrivateChatAction.PrivateChatActionAccept.getValue()) {
                info("privateChat_accept", param);
            } else if (eventType == PrivateChatAction.PrivateChatActionRefuse.getValue()) {
                info("privateChat_refuse", param);
            } else if (eventType == PrivateChatAction.PrivateChatActionClose.getValue()) {
                info("privateChat_close", param);
            }
        } else {
            if (eventType == PrivateChatAction.PrivateChatActionAccept.getValue()) {
                error("privateChat_accept", exception, param);
            } else if (eventType == PrivateChatAction.PrivateChatActionRefuse.getValue()) {
                error("privateChat_refuse", exception, param);
            } else if (eventType == PrivateChatAction.PrivateChatActionClose.getValue()) {
                error("privateChat_close", exception, param);
            }
        }


    }

    public static void logEvent$default(PrivateChatLogger privateChatLogger, int i, String str, String str2, ErrNo errNo, Throwable th, int i2, Object obj) {
        // A mask bit of 8 drops errNo and a bit of 16 drops the throwable, so a mask of 24 logs
        // with both set to null.
        if ((i2 & 8) != 0) {
            errNo = null;
        }
        if ((i2 & 16) != 0) {
            th = null;
        }
        privateChatLogger.logEvent(i, str, str2, errNo, th);
    }

}
