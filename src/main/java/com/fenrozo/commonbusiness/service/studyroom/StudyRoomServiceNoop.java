/*
 * Implements IStudyRoomService with no behaviour. Both tuition checks report false, every widget
 * and tracker factory returns null, and every void method is empty. getStudyRoomHomeList is the
 * only method that creates an object. No fields are declared, so nothing carries over between
 * calls.
 */
package com.fenrozo.commonbusiness.service.studyroom;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenrozo.commonbusiness.service.studyroom.track.ISubscribeTracker;
import com.fenrozo.commonbusiness.service.studyroom.widget.INewbieWidget;
import com.fenrozo.commonbusiness.service.studyroom.widget.IRoomWidget;

import app.albedor.EventHandler;
import k.c0.c.m.f.event.RoomWidgetInfoBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StudyRoomServiceNoop implements IStudyRoomService {

    @Override
    public boolean isTuitionCourseVisible() {
        // Constant false, independent of any state, matching isTuitionCourseTime.
        return false;
    }

    @Override
    public boolean isTuitionCourseTime() {
        return false;
    }

    @NotNull
    @Override
    public Fragment getStudyRoomHomeList(int tabType, boolean needRoomWidget, @Nullable FragmentManager fragmentManager, @NotNull String fragTag) {
        // Builds a new empty Fragment on each call to satisfy the non-null contract. tabType,
        // needRoomWidget, fragmentManager and fragTag are all ignored, so nothing is added to the
        // manager or tagged.
        return new Fragment();
    }

    @Override
    public void onOnlineClasssEntry() {
    }

    @Override
    public void checkBoughtCourseAndJump() {
    }

    @Override
    public void initStudyRoomSdk(@NotNull Application application) {
    }

    /**
     * Both enable and disable are empty, so no popup state is tracked between the two calls.
     */
    @Override
    public void enableNewbiePopup(@NotNull Fragment fragment) {
    }

    @Override
    public void disableNewbiePopup(@NotNull Fragment fragment) {
    }

    @Nullable
    @Override
    public IRoomWidget getRoomWidget(
            @NotNull Fragment fragment,
            @Nullable RoomWidgetInfoBean roomWidgetInfoBean,
            @Nullable String clickMethod
    ) {
        // Null for every mask value when reached through StudyRoomDefaults.getRoomWidget2.
        return null;
    }

    @Nullable
    @Override
    public IRoomWidget getRoomWidget(
            @NotNull AppCompatActivity activity,
            @Nullable RoomWidgetInfoBean roomWidgetInfoBean,
            @Nullable String clickMethod
    ) {
        return null;
    }

    @Nullable
    @Override
    public IRoomWidget getSpRoomWidget(
            @NotNull Fragment fragment,
            @Nullable RoomWidgetInfoBean roomWidgetInfoBean,
            @Nullable String clickMethod
    ) {
        // Also null when reached through StudyRoomDefaults.getSpRoomWidget2, whatever the mask.
        return null;
    }

    @Nullable
    @Override
    public IRoomWidget getSpRoomWidget(
            @NotNull AppCompatActivity activity,
            @Nullable RoomWidgetInfoBean roomWidgetInfoBean,
            @Nullable String clickMethod
    ) {
        return null;
    }

    @Nullable
    @Override
    public IRoomWidget getRoomMineWidget(
            @NotNull AppCompatActivity activity,
            @Nullable RoomWidgetInfoBean roomWidgetInfoBean,
            @Nullable String clickMethod
    ) {
        // Null even though the host activity is non-null; callers get no mine widget.
        return null;
    }

    @Nullable
    @Override
    public INewbieWidget getNewBieWidget(@NotNull Fragment fragment) {
        // Both getNewBieWidget overloads return null.
        return null;
    }

    @Nullable
    @Override
    public INewbieWidget getNewBieWidget(@NotNull AppCompatActivity activity) {
        return null;
    }
    @Nullable
    @Override
    public ISubscribeTracker getSubscribeTracker(@NotNull EventHandler trackHandler) {
        // trackHandler is neither stored nor used, and no tracker exists to forward events to it.
        return null;
    }

    /**
     * The callback is never invoked, neither onSuccess nor onFail. A caller awaiting the outcome
     * receives nothing.
     */
    @Override
    public void goClassmateStudyRoom(@NotNull String scene, @NotNull String fromChannel, long openId, @NotNull IGoClassmateStudyRoomCallback callback) {
    }

}
