/*
 * Reports analytics events for classmate invites. logEvent normalises the bundle, writes a log
 * line and hands the event to AppLogSender. logRoomTogetherClick packs its three ids into a bundle
 * and goes through logEvent, while logInviteList builds its event with EventBuilder and dispatches
 * it to the given handler instead.
 */
package app.studyroom.classmate.invite;

import android.os.Bundle;

import common.tracking.AppLogSender;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;

import com.bytedance.common.utility.Logger;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 一起上课相关日志上报
 */
public final class ClassmateInviteLog {

    @NotNull
    public static final ClassmateInviteLog instance = new ClassmateInviteLog();

    @JvmStatic
    public static final void logEvent(@NotNull String eventName, @Nullable Bundle paramsBundle) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");

        Bundle params = paramsBundle;

        // A null or Bundle.EMPTY argument is swapped for a new empty bundle, so the sender never
        // receives null or the shared empty instance.
        if (paramsBundle == null || Intrinsics.areEqual(paramsBundle, Bundle.EMPTY)) {
            params = new Bundle();
        }

        // This prints the argument as passed, so a null bundle logs as params=null even though an
        // empty bundle is sent.
        Logger.i("ClassmateInviteAppLog", "event=" + eventName + ",params=" + paramsBundle);
        AppLogSender.sendEvent(eventName, params);
    }

    /**
     * 发起一起上课的事件上报
     *
     * @param scene 场景
     * @param friendUid 对方的uid
     * @param friendRoomId 对方房间号
     */
    public final void logRoomTogetherClick(@NotNull String scene, @NotNull String friendUid, @NotNull String friendRoomId) {
        Intrinsics.checkParameterIsNotNull(scene, "scene");
        Intrinsics.checkParameterIsNotNull(friendUid, "friendUid");
        Intrinsics.checkParameterIsNotNull(friendRoomId, "friendRoomId");
        Bundle params = new Bundle();
        params.putString("scene", scene);
        params.putString("friend_uid", friendUid);
        params.putString("friend_room_id", friendRoomId);
        logEvent("room_together_click", params);
    }

    public final void logInviteList(@NotNull EventHandler handler, int friendsNumber) {
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        EventBuilder builder = EventBuilder.create("room_classmate_list_invite");
        // The friend count is sent exactly as given, with no check for zero or negative values.
        builder.putInt("friend_num", friendsNumber);
        builder.dispatch(handler);
    }
}
