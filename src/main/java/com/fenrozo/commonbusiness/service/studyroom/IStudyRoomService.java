/*
 * Declares the study-room feature contract. It covers tuition-course checks, a factory for the
 * home list Fragment, SDK setup from the Application, and newbie-popup toggling per Fragment.
 * Widget, newbie-widget and tracker factories have nullable results and are overloaded for
 * Fragment and AppCompatActivity hosts. goClassmateStudyRoom returns void and reports only through
 * IGoClassmateStudyRoomCallback. StudyRoomDefaults applies mask-based null defaults to the
 * Fragment overloads of getRoomWidget and getSpRoomWidget.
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

/**
 * 自学教室服务
 */
public interface IStudyRoomService {

    boolean isTuitionCourseVisible();

    boolean isTuitionCourseTime();

    /**
     * Must return a non-null Fragment even when fragmentManager is null. The result is not
     * guaranteed to be attached anywhere; the no-op implementation hands back a fresh, unattached
     * Fragment.
     */
    @NotNull
    Fragment getStudyRoomHomeList(
            int tabType,
            boolean needRoomWidget,
            @Nullable FragmentManager fragmentManager,
            @NotNull String fragTag
    );

    void onOnlineClasssEntry();

    void checkBoughtCourseAndJump();

    void initStudyRoomSdk(@NotNull Application application);

    void enableNewbiePopup(@NotNull Fragment fragment);

    void disableNewbiePopup(@NotNull Fragment fragment);

    /**
     * The Fragment and AppCompatActivity overloads share the same nullable extra arguments.
     * Because the result is nullable, every caller has to check for a missing widget.
     */
    @Nullable
    IRoomWidget getRoomWidget(
        @NotNull Fragment fragment,
        @Nullable RoomWidgetInfoBean roomWidgetInfoBean,
        @Nullable String clickMethod
    );

    @Nullable
    IRoomWidget getRoomWidget(
            @NotNull AppCompatActivity activity,
            @Nullable RoomWidgetInfoBean roomWidgetInfoBean,
            @Nullable String clickMethod
    );

    @Nullable
    IRoomWidget getSpRoomWidget(
        @NotNull Fragment fragment,
        @Nullable RoomWidgetInfoBean roomWidgetInfoBean,
        @Nullable String clickMethod
    );

    @Nullable
    IRoomWidget getSpRoomWidget(
            @NotNull AppCompatActivity activity,
            @Nullable RoomWidgetInfoBean roomWidgetInfoBean,
            @Nullable String clickMethod
    );

    /**
     * Exists only for an AppCompatActivity host; there is no Fragment overload.
     */
    @Nullable
    IRoomWidget getRoomMineWidget(
            @NotNull AppCompatActivity activity,
            @Nullable RoomWidgetInfoBean roomWidgetInfoBean,
            @Nullable String clickMethod
    );

    @Nullable
    INewbieWidget getNewBieWidget(@NotNull Fragment fragment);

    @Nullable
    INewbieWidget getNewBieWidget(@NotNull AppCompatActivity activity);

    @Nullable
    ISubscribeTracker getSubscribeTracker(@NotNull EventHandler trackHandler);

    /**
     * The method returns nothing, so the non-null callback is the only channel for success or an
     * error code.
     */
    void goClassmateStudyRoom(
        @NotNull String scene,
        @NotNull String fromChannel,
        long openId,
        @NotNull IGoClassmateStudyRoomCallback callback
    );

    /**
     * Interface fields are implicitly public static final. Both values are literal compile-time
     * constants, so they are inlined into any class that reads them.
     */
    static final int NORMAL_ROOM_WIDGET = 1;
    static final int MINE_ROOM_WIDGET = 2;

    /**
     * Interface fields are static, so Companion and StudyRoomCompanion.INSTANCE refer to the same
     * object, created once when StudyRoomCompanion is initialized.
     */
    @NotNull
    StudyRoomCompanion Companion = StudyRoomCompanion.INSTANCE;

    /**
     * 默认参数调用辅助：mask 中置位的参数使用默认值
     */
    final class StudyRoomDefaults {
        /**
         * Mask 2 nulls roomWidgetInfoBean and mask 4 nulls clickMethod. Bit 1 (fragment) is
         * ignored because fragment has no default. Example: mask 6 ends in
         * service.getRoomWidget(fragment, null, null), always reaching the Fragment overload.
         */
        public static IRoomWidget getRoomWidget2(IStudyRoomService service, Fragment fragment, RoomWidgetInfoBean roomWidgetInfoBean, String clickMethod, int mask, Object marker) {
            // A non-null marker throws before the service is touched.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRoomWidget");
            }
            if ((mask & 2) != 0) {
                roomWidgetInfoBean = null;
            }
            if ((mask & 4) != 0) {
                clickMethod = null;
            }
            return service.getRoomWidget(fragment, roomWidgetInfoBean, clickMethod);
        }

        /**
         * Uses the same mask layout as getRoomWidget2 but forwards to the Fragment overload of
         * getSpRoomWidget. The AppCompatActivity overloads have no such helper.
         */
        public static IRoomWidget getSpRoomWidget2(IStudyRoomService service, Fragment fragment, RoomWidgetInfoBean roomWidgetInfoBean, String clickMethod, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSpRoomWidget");
            }
            if ((mask & 2) != 0) {
                roomWidgetInfoBean = null;
            }
            if ((mask & 4) != 0) {
                clickMethod = null;
            }
            return service.getSpRoomWidget(fragment, roomWidgetInfoBean, clickMethod);
        }
    }

    final class StudyRoomCompanion {

        public static final StudyRoomCompanion INSTANCE = new StudyRoomCompanion();
    }
}
