/*
 * Provides the shared base for room cards: a FrameLayout that inflates a layout chosen by the
 * subclass, keeps the room data, and stores the callbacks a host hands it through the IRoomWidget
 * setters. The four-argument constructor inflates getLayoutId() into this view. When room data is
 * passed, it then calls updateUI right away, before any subclass constructor body has run.
 * buildTrackEvent reads roomInfo and source to fill an analytics event, trackRoomClick sends that
 * event through trackHandler, and openRoom runs enterRoomAction before routing to the room page.
 * The default updateUI and partialUpdate do nothing.
 */
package com.fenrozo.business.studyroom.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.lifecycle.core.settings.SettingsAccessor;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import com.fenrozo.commonbusiness.service.studyroom.widget.IRoomWidget;
import com.fenrozo.commonbusiness.service.studyroom.widget.ISubscribeCallback;

import k.c0.c.m.f.event.RoomWidgetInfoBean;
import app.router.RouteBuilder;
import app.router.Router;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A base room widget.
 */
public abstract class BaseRoomWidget extends FrameLayout implements IRoomWidget {

    /**
     * Null until a host sets it; subclasses check for null before forwarding subscribe clicks.
     */
    @Nullable
    public ISubscribeCallback subscribeCallback;
    /**
     * Passed to dispatch when events are sent; it may still be null at that point.
     */
    @Nullable
    public EventHandler trackHandler;

    /**
     * Current room data; buildTrackEvent returns null while this is null.
     */
    @Nullable
    public RoomWidgetInfoBean roomInfo;

    @Nullable
    public Function0<Unit> impressionAction;

    /**
     * Invoked by openRoom before the route opens, when set.
     */
    @Nullable
    public Function0<Unit> enterRoomAction;

    /**
     * Used both as the tracking "source" field and as the extra_from_source route parameter, so
     * one setter changes both.
     */
    @NotNull
    public String source = "app";

    /**
     * Each shorter constructor delegates down to the four-argument one, passing null attrs, zero
     * style and no room data.
     */
    @JvmOverloads
    public BaseRoomWidget(@NotNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public BaseRoomWidget(@NotNull Context context,
            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public BaseRoomWidget(@NotNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        this(context, attrs, defStyleAttr, null);
    }

    @JvmOverloads
    public BaseRoomWidget(@NotNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            @Nullable RoomWidgetInfoBean info) {
        super(context, attrs, defStyleAttr);

        // Assigned before inflation so that the updateUI call below sees the passed data.
        this.roomInfo = info;

        // getLayoutId is called during super construction, before subclass fields are initialized,
        // so it must not depend on subclass instance state.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        // Without data the view keeps its inflated defaults until a later updateUI call.
        if (roomInfo != null) {
            updateUI(roomInfo);
        }
    }

    @NotNull
    @Override
    public View getWidgetView() {
        return this;
    }

    /**
     * Child impl this, then get layout id for inflater.
     */
    public abstract int getLayoutId();

    @Override
    public void setTrackHandler(@NotNull EventHandler handler) {
        this.trackHandler = handler;
    }

    @Override
    public void setSubscribeCallback(@NotNull ISubscribeCallback callback) {
        this.subscribeCallback = callback;
    }

    @Override
    public void doWhenImpression(@NotNull Function0<Unit> action) {
        this.impressionAction = action;
    }

    @Override
    public void doBeforeEnterRoom(@NotNull Function0<Unit> action) {
        this.enterRoomAction = action;
    }

    /**
     * Does nothing by default.
     */
    @Override
    public void partialUpdate(@NotNull RoomWidgetInfoBean roomInfo) {
    }

    /**
     * Does nothing by default.
     */
    @Override
    public void updateUI(@NotNull RoomWidgetInfoBean roomInfo) {
    }

    /**
     * Returns null when roomInfo is null, so callers must check before dispatching. Otherwise it
     * creates the named event and copies room fields in as string parameters. List fields are
     * joined with commas and no prefix, suffix or limit, so [a, b] becomes "a,b". Three flags map
     * to open/close, full/not_full and book/not_book, and the room type is turned into a name by
     * the study room settings.
     */
    @Nullable
    public final EventBuilder buildTrackEvent(@NotNull String eventName) {
        EventBuilder builder = null;

        if (roomInfo != null) {
            builder = EventBuilder.create(eventName);
            builder.putString("index", String.valueOf(roomInfo.getTitle()));
            builder.putString("room_id", String.valueOf(roomInfo.isSubscribed()));
            builder.putString("room_name", roomInfo.getTitle2());
            builder.putString("lecture_id", String.valueOf(roomInfo.getRoomId()));
            builder.putString("course_id", String.valueOf(roomInfo.getCourseId()));
            builder.putString("teacher_id", String.valueOf(roomInfo.getGradeList()));
            builder.putString("subject", CollectionsKt
                    .joinToString(roomInfo.getSubjectList(), ",", "", "", -1, "...", null));
            builder.putString("grade", CollectionsKt
                    .joinToString(roomInfo.getGradeList(), ",", "", "", -1, "...", null));
            builder.putString("room_status", roomInfo.isOnlineStatus() ? "open" : "close");
            builder.putString("people_status", roomInfo.isFullStatus() ? "full" : "not_full");
            builder.putString("book_status", roomInfo.isSubscribed2() ? "book" : "not_book");
            builder.putString("student_num", roomInfo.getTeacherAvatar());
            builder.putString("room_type", SettingsAccessor.instance.getStudyRoomSettings()
                    .getRoomTypeName(roomInfo.getRoomType()));
            builder.putString("source", source);
        }

        return builder;
    }

    /**
     * Sends nothing when there is no room data, because buildTrackEvent then returns null.
     */
    public final void trackRoomClick() {
        EventBuilder builder = buildTrackEvent("room_click");
        if (builder != null) {
            builder.dispatch(trackHandler);
        }
    }

    /**
     * Runs the enter-room action, then opens the room page for the given lecture.
     */
    public final void openRoom(long roomId) {
        // The host action runs synchronously, before the route is built and opened.
        if (enterRoomAction != null) {
            enterRoomAction.invoke();
        }

        RouteBuilder builder = Router.buildRoute(getContext(), "//studyroom/room");
        // The id is sent as a decimal string under lectureId; for example, 42 becomes "42".
        builder.withParam("lectureId", String.valueOf(roomId));
        builder.withParam("extra_from_source", source);
        builder.open();
    }

    /**
     * These accessors wrap the same fields the interface setters write, so either path replaces
     * the stored value.
     */
    public final Function0<Unit> getEnterRoomAction() {
        return enterRoomAction;
    }

    public final void setEnterRoomAction(Function0<Unit> enterRoomAction) {
        this.enterRoomAction = enterRoomAction;
    }

    public final ISubscribeCallback getISubscribeCallback() {
        return subscribeCallback;
    }

    public final void setISubscribeCallback(ISubscribeCallback subscribeCallback) {
        this.subscribeCallback = subscribeCallback;
    }

    public final EventHandler getMTrackHandler() {
        return trackHandler;
    }

    public final void setMTrackHandler(EventHandler trackHandler) {
        this.trackHandler = trackHandler;
    }

    public final Function0<Unit> getImpressionAction() {
        return impressionAction;
    }

    public final void setImpressionAction(Function0<Unit> impressionAction) {
        this.impressionAction = impressionAction;
    }

    @Nullable
    public final RoomWidgetInfoBean getMRoomInfo() {
        return roomInfo;
    }

    public final void setMRoomInfo(@Nullable RoomWidgetInfoBean mRoomInfo) {
        this.roomInfo = mRoomInfo;
    }

    @NotNull
    public final String getMSource() {
        return source;
    }

    public final void setMSource(@NotNull String source) {
        this.source = source;
    }

    /**
     * Returns whatever roomInfo currently holds, which is null if no data was ever set.
     */
    @Nullable
    @Override
    public RoomWidgetInfoBean getWidgetInfo() {
        return this.roomInfo;
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
