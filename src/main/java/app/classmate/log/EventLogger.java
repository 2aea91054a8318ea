/*
 * Builds analytics Bundles for friend, page and room events and sends each one through the static
 * logEvent, which logs it and forwards it to AppLogSender. Each helper puts its fields under fixed
 * keys and names the event. String arguments are null-checked first, and numeric ones go in with
 * putInt or putLong. logEvent can also be called directly with any event name and bundle.
 */
package app.classmate.log;

import android.os.Bundle;

import com.bytedance.common.utility.Logger;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import common.tracking.AppLogSender;

public final class EventLogger {

    @NotNull
    public static final EventLogger INSTANCE = new EventLogger();

    /**
     * 记录事件
     */
    @JvmStatic
    public static final void logEvent(@NotNull String eventName, @Nullable Bundle params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // A null bundle, or the shared Bundle.EMPTY instance, is swapped for a fresh empty Bundle.
        // The sender therefore gets a non-null bundle that is never Bundle.EMPTY itself.
        Bundle realParams = params == null || Intrinsics.areEqual(params, Bundle.EMPTY) ? new Bundle() : params;
        // The log prints the caller's argument, so it reads null even when the sender receives an
        // empty bundle.
        Logger.i("ClassmateAppLog", "event=" + eventName + ",params=" + params);
        AppLogSender.send(eventName, realParams);
    }

    public final void logFriendDeleteShow(@NotNull String friendUid, @NotNull String page) {
        Intrinsics.checkNotNullParameter(friendUid, "friendUid");
        Intrinsics.checkNotNullParameter(page, "page");
        Bundle bundle = new Bundle();
        // The friend_uid key holds a String here, while logFriendSearchAdd stores a long under the
        // same key.
        bundle.putString("friend_uid", friendUid);
        bundle.putString("page", page);
        Unit unit = Unit.INSTANCE;
        logEvent("friend_delete_show", bundle);
    }

    /**
     * 页面展示
     */
    public final void logPageShow(@NotNull String page, @NotNull String fromPage) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        Bundle bundle = new Bundle();
        // from_page records the page the user came from, next to the page shown.
        bundle.putString("page", page);
        bundle.putString("from_page", fromPage);
        Unit unit = Unit.INSTANCE;
        logEvent("page_show", bundle);
    }

    public final void logRoomTogetherShow(@NotNull String scene, @NotNull String friendUid) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(friendUid, "friendUid");
        Bundle bundle = new Bundle();
        bundle.putString("scene", scene);
        bundle.putString("friend_uid", friendUid);
        Unit unit = Unit.INSTANCE;
        logEvent("room_together_show", bundle);
    }

    public final void logFriendListEnter(int friendNum) {
        Bundle bundle = new Bundle();
        // Stored as an int; for example, 3 friends sends friend_list_enter with friend_num 3.
        bundle.putInt("friend_num", friendNum);
        Unit unit = Unit.INSTANCE;
        logEvent("friend_list_enter", bundle);
    }

    /**
     * 统计搜索结果的个数。
     */
    public final void logFriendSearchResult(int resultNum) {
        Bundle bundle = new Bundle();
        // A search with no matches still sends the event, with result_num 0.
        bundle.putInt("result_num", resultNum);
        Unit unit = Unit.INSTANCE;
        logEvent("friend_search_result", bundle);
    }

    public final void logFriendDeleteDone(@NotNull String friendUid, @NotNull String page) {
        Intrinsics.checkNotNullParameter(friendUid, "friendUid");
        Intrinsics.checkNotNullParameter(page, "page");
        Bundle bundle = new Bundle();
        bundle.putString("friend_uid", friendUid);
        bundle.putString("page", page);
        Unit unit = Unit.INSTANCE;
        logEvent("friend_delete_done", bundle);
    }

    public final void logFriendSearchAdd(long friendUid) {
        Bundle bundle = new Bundle();
        // Unlike the delete helpers, the uid here is a long stored with putLong.
        bundle.putLong("friend_uid", friendUid);
        Unit unit = Unit.INSTANCE;
        logEvent("friend_search_add", bundle);
    }

}
