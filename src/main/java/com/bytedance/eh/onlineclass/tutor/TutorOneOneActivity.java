/*
 * Drives a one-to-one tutoring classroom screen. setupLoadView finds four views and subscribes to
 * the base class's view models, so the teacher video, courseware keynote and whiteboard views are
 * placed into their containers as they arrive. Enter and exit room results are passed to shared
 * observers. The close button opens a reusable confirmation popup whose confirm action finishes
 * the activity. initData relies on setupLoadView having already assigned mCloseBtn, and the
 * lifecycle overrides wrap their super calls in ActivityAgent trace markers.
 */
package com.bytedance.eh.onlineclass.tutor;

import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.eh.lib.tuition.widget.RoomControlViewModel;
import com.bytedance.eh.lib.tuition.widget.TeacherVideoDisplayViewModel;
import com.edu.classroom.courseware.api.provider.keynote.KeynoteView;
import com.belnodex.edu.ei.R;

import edu.drariza.common.FsmAuditInfoData;
import edu.drariza.common.RoomInfo;

import board.core.BoardCallback;
import board.core.ViewEventListener;
import doodle.callback.DoodleMarker;
import online.drariza.trace.LoggerFactory;
import app.context2.AppConfig;
import app.popup2.PopupController;
import app.popup2.PopupViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;
import kotlin.Unit;

public final class TutorOneOneActivity extends BaseTutorClassRoomActivity {

    /**
     * The containers are looked up in setupLoadView. Observers empty the video and board
     * containers before each add, so each shows only the latest view.
     */
    public FrameLayout mKeynoteContainer;
    public FrameLayout mBoardContainer;
    public FrameLayout mVideoContainer;
    public ImageView mCloseBtn;

    /**
     * Set from the courseware view model each time its status LiveData reports 3.
     */
    public KeynoteView keynoteView;

    // 退出二次确认弹窗
    public PopupController exitDialog;

    /**
     * Last board view delivered through onViewBound. It is re-added to mBoardContainer on each
     * callback.
     */
    public View boardView;
    // 老师视频
    public TextureView teacherVideoView;

    @Override
    public int getLayoutId() {
        return R.layout.onlineclass_activity_oneone_tutor_land;
    }

    @Override
    public void initData() {
        super.initData();
        // mCloseBtn must already be set by setupLoadView, or this call throws
        // NullPointerException.
        mCloseBtn.setOnClickListener(v -> {
            LoggerFactory.getLogger("OnlineClass.TutorActivity").info("click close btn");
            showExitDialog();
        });

    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        // These lookups must finish before observeViewModels runs, because its observers write
        // into mKeynoteContainer, mVideoContainer and mBoardContainer.
        mKeynoteContainer = findViewById(R.id.teacher_keynote_container);
        mBoardContainer = findViewById(R.id.teacher_board_container);
        mVideoContainer = findViewById(R.id.teacher_video_container);
        mCloseBtn = findViewById(R.id.close_btn);

        observeViewModels();
    }

    @Override
    public void onRoomReady() {
        // The same four values are set as subject type, class mode, lesson type and lesson stage.
        // They are then passed in that order to the resume, hold, busy and idle callbacks.
        this.setSubjectType(480);
        this.setClassMode(960);
        this.setLessonType(15);
        this.setLessonStage(600);
        this.onRoomStateResume(480);
        this.onRoomStateHold(960);
        this.onRoomStateBusy(15);
        this.onRoomStateIdle(600);
    }

    /**
     * Every observer is registered with this activity as LifecycleOwner, so LiveData removes it
     * when the activity is destroyed. If the teacher video view model is null, none of its three
     * observers are added.
     */
    public final void observeViewModels() {
        TeacherVideoDisplayViewModel teacherVideoDisplayViewModel = getTeacherVideoDisplayViewModel();

        if (teacherVideoDisplayViewModel != null) {
            teacherVideoDisplayViewModel.getVideoViewLiveData()
                    .observe(this, textureView -> {
                        LoggerFactory.getLogger("OnlineClass.TutorActivity").info("initVideoDisplayView binderTeacherVideo");
                        // The stored reference is kept when the new view equals it. Either way,
                        // removeAllViews runs first, which also detaches the view if it already
                        // sits in this container; addView would throw for a child that still has a
                        // parent.
                        if (teacherVideoView == null || !teacherVideoView.equals(textureView)) {
                            teacherVideoView = textureView;
                        }
                        mVideoContainer.removeAllViews();
                        mVideoContainer.addView(teacherVideoView);
                    });

            teacherVideoDisplayViewModel.getOfflineLiveData()
                    .observe(this, new TeacherRtcOfflineObserver<>(teacherVideoDisplayViewModel));

            teacherVideoDisplayViewModel.getTeacherStateManager()
                    .getMicEnabled()
                    .observe(this, TeacherContainerShowObserver.SHOW_UI_OBSERVER);
        }

        // Status 3 attaches the keynote view into mKeynoteContainer and stores it, while 1 and 2
        // only log. Null and any other value are ignored, so a sequence 1, 3 logs once and then
        // attaches.
        LiveData<Integer> keyNotePageState = getCourseWareViewModel().getStatusLiveData();
        if (keyNotePageState != null) {
            keyNotePageState.observe(this, coursewareState -> {
                // The null test comes first because comparing a null Integer with 3 would unbox it
                // and throw NullPointerException.
                if ((coursewareState != null) && (coursewareState == 3)) {
                    LoggerFactory.getLogger("OnlineClass.TutorActivity").info("initCourseWare keyNotePageState teacherAnswerContainer COURSEWARE_STATE_LOADING");
                    getCourseWareViewModel().attachKeynoteView(mKeynoteContainer);
                    keynoteView = getCourseWareViewModel().getKeynoteView();
                } else if ((coursewareState != null) && (coursewareState == 1)) {
                    LoggerFactory.getLogger("OnlineClass.TutorActivity").info("initCourseWare keyNotePageState courseWareViewModel COURSEWARE_STATE_ONLINE");
                } else if ((coursewareState != null) && (coursewareState == 2)) {
                    LoggerFactory.getLogger("OnlineClass.TutorActivity").info("initCourseWare keyNotePageState COURSEWARE_STATE_ERROR");
                }
            });
        }

        BoardCallback boardCallback = getCourseWareViewModel().getBoardManager();
        if (boardCallback != null) {
            // The board manager calls back with each bound board view, and the handler swaps it
            // into mBoardContainer the same way the video view is swapped.
            boardCallback.onBoardEvent(new ViewEventListener() {
                @Override
                public void onViewBound(@NotNull String id, @NotNull View boardView, @NotNull DoodleMarker doodleAction) {
                    LoggerFactory.getLogger("OnlineClass.TutorActivity").info("initCourseWare teacherAnswerContainer onAddBoardView");

                    if (TutorOneOneActivity.this.boardView == null || !TutorOneOneActivity.this.boardView.equals(boardView)) {
                        TutorOneOneActivity.this.boardView = boardView;
                    }
                    // While mBoardContainer is null the container update is skipped, but boardView
                    // is still recorded.
                    if (mBoardContainer != null) {
                        mBoardContainer.removeAllViews();
                    }
                    if (mBoardContainer != null) {
                        mBoardContainer.addView(TutorOneOneActivity.this.boardView);
                    }
                }
            });
        }

        RoomControlViewModel roomControlViewModel = getRoomControlViewModel();
        // Operate responses go to the exit-room observer, and room info (below) goes to the
        // enter-room observer.
        LiveData<Result<Unit>> exitRoomResult = roomControlViewModel == null ? null : roomControlViewModel.getOperateResponseLiveData();

        exitRoomResult.observe(this, ExitRoomResultObserver.EXIT_RESULT_OBSERVER);

        roomControlViewModel = getRoomControlViewModel();
        LiveData<Result<RoomInfo>> enterRoomResult = roomControlViewModel == null ? null : roomControlViewModel.getRoomInfoLiveData();
        enterRoomResult.observe(this, EnterRoomResultObserver.ENTER_RESULT_OBSERVER);
    }

    /**
     * One popup controller is created on first use and reused after that. Each call re-reads the
     * three strings from resources and binds a fresh PopupViewModel and callback before showing.
     * On a second tap exitDialog is already set, so createController is not called again.
     */
    public final void showExitDialog() {
        String cancelBtnStr = getString(R.string.onlineclass_exit_room_cancel);
        String confirmationStr = getString(R.string.onlineclass_exit_room_confirm);
        String dialogTtitle = getString(R.string.onlineclass_exit_tutor_title);

        if (exitDialog == null) {
            // If createController returns null, nothing is bound or shown, and the next call tries
            // to create a controller again.
            exitDialog = AppConfig.INSTANCE.getWidgetFactory().createController();
        }

        PopupController dialog = exitDialog;

        if (dialog != null) {
            // The callback receives this same controller, so its buttons dismiss this popup and
            // finish this activity.
            dialog.bindViewModel(new PopupViewModel(
                    -1,
                    dialogTtitle,
                    null,
                    cancelBtnStr,
                    confirmationStr,
                    new ExitDialogCallback(dialog, this, dialogTtitle, cancelBtnStr, confirmationStr),
                    true));
        }

        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void clientRoleChanged(int oldRole, int newRole) {
        // Only logs the old and new role; no view is changed.
        LoggerFactory.getLogger("OnlineClass.TutorActivity").info("onClientRoleChanged: oldRole " + oldRole + "  newRole " + newRole);
    }

    @Override
    public void onFsmAuditInfo(@NotNull FsmAuditInfoData message) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onTrace with true is called before the super call and with false after it, so the trace
        // brackets the base implementation; onCreate, onResume and onStart follow this pattern.
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.TutorOneOneActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.TutorOneOneActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.TutorOneOneActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.TutorOneOneActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.TutorOneOneActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.TutorOneOneActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.TutorOneOneActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
