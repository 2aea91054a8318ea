/*
 * Static helpers that report private-chat events through an ApertureReporter. Each event helper
 * packs its arguments into a Bundle under fixed keys and hands it to logInfo with a short event
 * name. logInfo prefixes that name with private_chat_ and calls reporter.info. init and release
 * pass through logInfo$default with no bundle.
 */
package app.privatechat;

import android.os.Bundle;

import app.classroom.logging.ApertureReporter;
import app.privatechat2.PrivateChatMessage;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 私信相关日志扩展方法
 *
 */

public final class PrivateChatLogKt {
    /**
     * Records a ban state for one user in one room as private_chat_ban_audio, with the room_id,
     * uid and ban keys.
     */
    public static final void logValleLio(@NotNull ApertureReporter reporter,
                                         @NotNull String roomId,
                                         @NotNull String uid,
                                         boolean ban) {
        Intrinsics.checkParameterIsNotNull(reporter, "$this$valleLio");
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        Bundle param = new Bundle();
        param.putString("room_id", roomId);
        param.putString("uid", uid);
        param.putBoolean("ban", ban);
        logInfo(reporter, "ban_audio", param);
    }

    /**
     * Snapshot of one message's sender, receiver, id, status and invite expiry, logged as
     * private_chat_data_change.
     */
    public static final void logDataChange(@NotNull ApertureReporter reporter,
                                           @NotNull PrivateChatMessage message) {
        Intrinsics.checkParameterIsNotNull(reporter, "$this$onDataChange");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Bundle param = new Bundle();
        param.putString("sender_id", message.getSenderUid());
        param.putString("receiver_id", message.getReceiverUid());
        param.putString("seq_id", message.getId());
        // The status is written as its enum ordinal, so the first constant logs as 0, and
        // reordering the enum changes what a logged number means.
        param.putInt("status", message.getStatus().ordinal());
        param.putLong("invite_expire_time_ms", message.getInviteExpireTimeMs());
        logInfo(reporter, "data_change", param);
    }

    public static final void logInfo(@NotNull ApertureReporter reporter,
                              @NotNull String msg, @Nullable Bundle param) {
        Intrinsics.checkParameterIsNotNull(reporter, "$this$info");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Every helper in this class reaches the reporter through this prefix, for example init
        // becomes private_chat_init.
        String realMsg = "private_chat_" + msg;
        reporter.info(realMsg, param);
    }

    public static final void logInit(@NotNull ApertureReporter reporter) {
        Intrinsics.checkParameterIsNotNull(reporter, "$this$init");
        logInfo$default(reporter, "init", null, 2, null);
    }

    /**
     * A set bit with value 2 in the mask marks the bundle as omitted and replaces it with null,
     * and the callers here pass 2 together with null, so the result is the same either way.
     */
    public static void logInfo$default(ApertureReporter aperture, String str,
                                                      Bundle bundle, int i, Object obj) {
        if ((i & 2) != 0) {
            bundle = (Bundle)null;
        }
        logInfo(aperture, str, bundle);
    }

    /**
     * Same shape as logValleLio, logged under "private_chat_mute_audio" with key "mute".
     */
    public static final void logMuteAudio(@NotNull ApertureReporter reporter,
                                          @NotNull String roomId, @NotNull String uid, boolean mute) {
        Intrinsics.checkParameterIsNotNull(reporter, "$this$muteAudio");
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        Bundle param = new Bundle();
        param.putString("room_id", roomId);
        param.putString("uid", uid);
        param.putBoolean("mute", mute);
        logInfo(reporter, "mute_audio", param);
    }

    /**
     * Like logInit, this logs a bare event, here private_chat_release, with no parameters.
     */
    public static final void logRelease(@NotNull ApertureReporter reporter) {
        Intrinsics.checkParameterIsNotNull(reporter, "$this$release");
        logInfo$default(reporter, "release", null, 2, null);
    }
}
