/*
 * Switches a classroom screen between a teacher-video layout and a whiteboard layout, driven by
 * LiveData from view models fetched from TuitionRoomManager. observeCourseWare reacts to the
 * courseware video mode by calling applyVideoMode, which attaches the keynote view, toggles
 * container visibility, moves the teacher video view into the large or small container and reports
 * the mode to updateTitleBar. The same method also attaches the keynote view when loading starts
 * and moves whiteboard views into their container. observeMessages, when enabled, runs
 * downStageCallback and shows a toast when the newest room message is a down-stage message. Every
 * observer is tied to the activity's lifecycle.
 */
package app.classroom.status.question;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.classroom.config.TuitionRoomManager;
import app.common.ViewContextKt;
import app.tuition.message.BaseTuitionRoomMessage;
import app.tuition.message.DownStageMessage;
import app.toast.ToastUtil;

import board.core.ViewEventListener;

import com.bytedance.common.utility.Logger;
import com.bytedance.eh.lib.tuition.widget.CourseWareViewModel;
import com.bytedance.eh.lib.tuition.widget.MessageBlockViewModel;
import com.bytedance.eh.lib.tuition.widget.TeacherVideoDisplayViewModel;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.floatwindow.DragView;

import doodle.callback.DoodleMarker;

import edu.drariza.common.UserVideoMode;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AnswerQuestionStatusCenter {
    /**
     * Lifecycle owner for every LiveData observer registered here, and the source of the
     * down-stage toast text.
     */
    public final AppCompatActivity activity;
    /**
     * Large container: visible only in teacher mode, where it receives the teacher video view.
     */
    public final ViewGroup teacherVideoContainer;
    /**
     * Receives board views from the board manager. Teacher mode hides it with
     * setVisibilityInVisible instead of the visible-or-gone toggle used for the teacher
     * containers.
     */
    public final ViewGroup whiteboardVideoContainer;
    /**
     * Target handed to attachKeynoteView; hidden the same way as the whiteboard container in
     * teacher mode.
     */
    public final ViewGroup keyNoteVideoContainer;
    /**
     * Small container that receives the teacher video view in whiteboard mode.
     */
    public final ViewGroup teacherVideoSmallContainer;
    /**
     * Shown and hidden together with the small teacher container.
     */
    public final DragView dragView;
    /**
     * Run when the newest room message is a DownStageMessage, before the toast is shown.
     */
    public final Function0<Unit> downStageCallback;
    /**
     * Receives true after switching to teacher mode and false after switching to whiteboard mode.
     */
    public final Function1<Boolean, Unit> updateTitleBar;
    public final String tag = "AnswerQuestionStatusCenter";
    /**
     * The teacher-video observer registered by the last mode switch. It is kept so the next switch
     * can remove it; otherwise the old observer would still fire and could pull the view back into
     * the previous container.
     */
    private Observer<View> videoViewObserver;

    public AnswerQuestionStatusCenter(@NotNull AppCompatActivity activity,
            @NotNull ViewGroup teacherVideoContainer,
            @NotNull ViewGroup whiteboardVideoContainer,
            @NotNull ViewGroup keyNoteVideoContainer,
            @NotNull ViewGroup teacherVideoSmallContainer,
            @NotNull DragView dragView,
            @NotNull Function0<Unit> downStageCallback,
            @NotNull Function1<? super Boolean, Unit> updateTitleBar) {
        this.activity = activity;
        this.teacherVideoContainer = teacherVideoContainer;
        this.whiteboardVideoContainer = whiteboardVideoContainer;
        this.keyNoteVideoContainer = keyNoteVideoContainer;
        this.teacherVideoSmallContainer = teacherVideoSmallContainer;
        this.dragView = dragView;
        this.downStageCallback = downStageCallback;
        // The unchecked cast only narrows the wildcard type; the function is invoked with a
        // Boolean argument.
        this.updateTitleBar = (Function1<Boolean, Unit>) updateTitleBar;
    }

    /**
     * Shows only the large teacher container and hides the whiteboard, keynote, small container
     * and drag view.
     */
    public final void enterTeacherMode() {
        ViewContextKt.setVisibilityVisibleOrGone(teacherVideoContainer, true);
        ViewContextKt.setVisibilityInVisible(whiteboardVideoContainer);
        ViewContextKt.setVisibilityVisibleOrGone(teacherVideoSmallContainer, false);
        ViewContextKt.setVisibilityVisibleOrGone(dragView, false);
        ViewContextKt.setVisibilityInVisible(keyNoteVideoContainer);
        // Every emitted view is added to the large container.
        bindTeacherVideo(teacherVideoContainer, "enterTeacherMode");
    }

    /**
     * Mirror of enterTeacherMode: hides the large container and shows the whiteboard, keynote,
     * small container and drag view. The teacher video is rebound into the small container.
     */
    public final void enterWhiteBoardMode() {
        ViewContextKt.setVisibilityVisibleOrGone(teacherVideoContainer, false);
        ViewContextKt.setVisibilityVisible(whiteboardVideoContainer);
        ViewContextKt.setVisibilityVisibleOrGone(teacherVideoSmallContainer, true);
        ViewContextKt.setVisibilityVisibleOrGone(dragView, true);
        ViewContextKt.setVisibilityVisible(keyNoteVideoContainer);
        bindTeacherVideo(teacherVideoSmallContainer, "enterWhiteBoardMode");
    }

    /**
     * Replaces the observer left by the previous mode with one that moves every emitted teacher
     * video view into target. If there is no model or LiveData, nothing is bound.
     */
    private void bindTeacherVideo(final ViewGroup target, final String mode) {
        TeacherVideoDisplayViewModel teacherVideoModel = TuitionRoomManager.INSTANCE.getTeacherVideoDisplayViewModel();
        if (teacherVideoModel != null) {
            LiveData videoViewLiveData = teacherVideoModel.getVideoViewLiveData();
            if (videoViewLiveData != null) {
                // LiveData keeps every registered observer, so the previous mode's observer is
                // removed before a new one is added.
                if (videoViewObserver != null) {
                    videoViewLiveData.removeObserver(videoViewObserver);
                }
                videoViewObserver = new Observer<View>() {
                    @Override
                    public final void onChanged(View view) {
                        // A view can have only one parent, and addView throws if the view is still
                        // attached elsewhere, so the view is first detached from its current
                        // ViewGroup.
                        ViewParent parent = view.getParent();
                        ViewGroup parentGroup = (ViewGroup) (!(parent instanceof ViewGroup) ? null : parent);
                        if (parentGroup != null) {
                            parentGroup.removeView(view);
                        }
                        target.addView(view);
                        Logger.i(tag, "AnswerQuestionStatusCenter " + mode + " binderTeacherVideo");
                    }
                };
                // With the activity as owner, a value already held is delivered once the activity
                // is active, so the view moves right away; the observer is dropped when the
                // activity is destroyed.
                videoViewLiveData.observe(activity, videoViewObserver);
            }
        }
    }

    /**
     * Registers three independent listeners on the courseware view model: video mode drives the
     * layout, the loading status attaches the keynote view, and board events move board views. The
     * model is fetched again for each part, so each part is skipped on its own when the manager
     * returns null.
     */
    public final void observeCourseWare() {
        CourseWareViewModel videoModeModel = TuitionRoomManager.INSTANCE.getCourseWareViewModel();
        if (videoModeModel != null) {
            LiveData videoModeLiveData = videoModeModel.getVideoMode();
            if (videoModeLiveData != null) {
                videoModeLiveData.observe(activity, new Observer<UserVideoMode>() {
                    @Override
                    public final void onChanged(UserVideoMode videoMode) {
                        // A null mode is ignored and leaves the current layout unchanged.
                        if (videoMode == null) {
                            return;
                        }
                        switch (videoMode) {
                            // Unknown only logs; the layout stays as it was.
                            case UserVideoModeUnknown:
                                Logger.i(
                                        tag,
                                        "AnswerQuestionStatusCenter observerCourseWareViewModel videoMode VideoModeUnknown"
                                );
                                break;
                            case UserVideoModeHuman:
                                Logger.i(
                                        tag,
                                        "AnswerQuestionStatusCenter observerCourseWareViewModel videoMode VideoModeHuman"
                                );
                                // Human maps to teacher mode (true).
                                applyVideoMode(true);
                                break;
                            case UserVideoModeBoard:
                                Logger.i(
                                        tag,
                                        "AnswerQuestionStatusCenter observerCourseWareViewModel videoMode VideoModeBoard"
                                );
                                // Board maps to whiteboard mode (false).
                                applyVideoMode(false);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }
        CourseWareViewModel statusModel = TuitionRoomManager.INSTANCE.getCourseWareViewModel();
        if (statusModel != null) {
            LiveData statusLiveData = statusModel.getStatusLiveData();
            if (statusLiveData != null) {
                statusLiveData.observe(activity, new Observer<Integer>() {
                    @Override
                    public final void onChanged(Integer status) {
                        // A null status is ignored.
                        if (status == null) {
                            return;
                        }
                        // 1: 在线, 3: 加载中, 2: 出错
                        switch (status) {
                            case 1:
                                Logger.i(
                                        tag,
                                        "AnswerQuestionStatusCenter observerCourseWareViewModel COURSEWARE_STATE_ONLINE"
                                );
                                break;
                            // Loading is the only status that acts: it attaches the keynote view
                            // to keyNoteVideoContainer. Online and error only log.
                            case 3: {
                                Logger.i(
                                        tag,
                                        "AnswerQuestionStatusCenter observerCourseWareViewModel COURSEWARE_STATE_LOADING"
                                );
                                CourseWareViewModel courseWareModel = TuitionRoomManager.INSTANCE.getCourseWareViewModel();
                                if (courseWareModel != null) {
                                    courseWareModel.attachKeynoteView(keyNoteVideoContainer);
                                }
                                break;
                            }
                            case 2:
                                Logger.i(
                                        tag,
                                        "AnswerQuestionStatusCenter observerCourseWareViewModel COURSEWARE_STATE_ERROR"
                                );
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }
        CourseWareViewModel boardModel = TuitionRoomManager.INSTANCE.getCourseWareViewModel();
        if (boardModel != null) {
            // Each bound board view is detached from any current parent and added to
            // whiteboardVideoContainer, the same way the teacher video view is moved.
            boardModel.getBoardManager().onBoardEvent(new ViewEventListener() {
                @Override
                public void onViewBound(@NotNull String id, @NotNull View boardView, @NotNull DoodleMarker doodleAction) {
                    Logger.i(
                            tag,
                            "AnswerQuestionStatusCenter observerCourseWareViewModel onAddBoardView"
                    );
                    ViewParent parent = boardView.getParent();
                    ViewGroup parentGroup = (ViewGroup) (!(parent instanceof ViewGroup) ? null : parent);
                    if (parentGroup != null) {
                        parentGroup.removeView(boardView);
                    }
                    whiteboardVideoContainer.addView(boardView);
                }
            });
        }
    }

    /**
     * Does nothing when observerMessage is false. Otherwise each emitted list is checked only at
     * its last element. For example, [a, b, DownStage] triggers the callback and toast, while
     * [DownStage, a] does not.
     */
    public final void observeMessages(boolean observerMessage) {
        if (!observerMessage)
            return;
        MessageBlockViewModel messageModel = TuitionRoomManager.INSTANCE.getMessageBlockViewModel();
        if (messageModel != null) {
            LiveData messages = messageModel.getMessages();
            if (messages != null) {
                messages.observe(activity, new Observer<ArrayList<BaseTuitionRoomMessage>>() {
                    @Override
                    public final void onChanged(ArrayList<BaseTuitionRoomMessage> list) {
                        // An empty list is skipped, so the last-element lookup never runs on index
                        // -1.
                        if (!list.isEmpty()) {
                            BaseTuitionRoomMessage message = list.get(list.size() - 1);
                            Logger.i(
                                    tag,
                                    "TuitionRoomStatusCenter observerMessageViewModel message: " + message
                            );
                            if (message instanceof DownStageMessage) {
                                downStageCallback.invoke();
                                String text = activity.getString(R.string.studyroom_mico_down);
                                ToastUtil.INSTANCE.showShort(text);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Public entry for a layout switch, also used by the video-mode observer with true for Human
     * and false for Board. The keynote view is attached before the layout changes, whichever mode
     * is chosen.
     */
    public final void applyVideoMode(boolean teacherMode) {
        CourseWareViewModel courseWareModel = TuitionRoomManager.INSTANCE.getCourseWareViewModel();
        if (courseWareModel != null) {
            courseWareModel.attachKeynoteView(keyNoteVideoContainer);
        }
        if (teacherMode)
            enterTeacherMode();
        else
            enterWhiteBoardMode();
        // The title bar gets the same flag only after the containers have been switched and the
        // teacher video rebound.
        updateTitleBar.invoke(teacherMode);
    }
}
