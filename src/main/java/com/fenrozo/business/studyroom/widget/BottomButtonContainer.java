/*
 * Drives the study room's bottom bar of seat, hands-up, page-correct and camera controls from one
 * packed int, stateBits: the low four bits hold the seat status, bit 0x10 the teacher-left flag
 * and bit 0x80 answer mode. Every change of stateBits goes through setModeSpec. It mirrors the
 * word into the BottomButtonViewModel's position and, only when the word differs, redraws through
 * refreshButtons, checks for the new-user guide and hides open popups. Taps reach onClick, which
 * checks the current status, often asks for confirmation in an anchored popup, then calls the
 * Listener and moves the status on. The view model outlives the view, so the constructor restores
 * status, camera flag and queue count from it, and three LiveData observers keep the timer texts
 * current.
 */
package com.fenrozo.business.studyroom.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.studyroom.viewmodel.BottomButtonViewModel;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.guide.NewUserGuideView;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import k.c0.a.s.track.RoomTracker;
import app.popup.RoomPopupManager;
import app.common.ViewContextKt;
import app.util.MainThreadPoster;
import app.util.NetworkUtils;
import app.util.RotationUtils;
import app.ui.ext.time.TimeFormatter;
import app.toast.ToastUtil;
import app.common.guide.GuideBuilder;
import app.common.guide.GuideLayoutParams;
import app.common.guide.GuideViewKt;
import app.dialog2.ActionPopup;
import app.dialog2.DialogConfigKt;
import app.prefs.store.NewUserGuidePrefs;
import app.lifecycle.core.settings.SettingsAccessor;
import app.ui.ViewUtils;
import app.style.ClickGuard;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 房间底部按钮控制器
 *
 * keyof(status)
 *      = 0     非'举手'状态
 *      = 1     排麦等待状态
 *      = 2     取消排麦中
 *      = 3     麦位状态
 *      = 4     下麦状态
 *      = 9     举手等待状态
 *      = 10    取消队列中
 *      = 11    私聊状态
 *
 * keyof(leaveStatus)
 *      = 0     初始状态
 *      = 16    teacher left
 *
 * keyof(mode)
 *      = 0     非应答模式
 *      = 0x80  应答模式
 */
public final class BottomButtonContainer extends FrameLayout implements View.OnClickListener {

    /**
     * Stateless helpers that split stateBits into its fields by masking. For example 0x93 (147)
     * gives status 3, leave status 16 and mode 128.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Status can only range from 0 to 15, because setStatus also masks with 0x0f before
         * storing.
         */
        public final int extractStatus(int spec) {
            return spec & 0x0f;
        }

        /**
         * Result is either 0 or 16, the value isTeacherLeft compares against.
         */
        public final int extractLeaveStatus(int spec) {
            return spec & 0x10;
        }

        /**
         * Result is either 0 or 128, the value isAnswerMode compares against.
         */
        public final int extractMode(int spec) {
            return spec & 0x80;
        }
    }

    /**
     * Callbacks fired after the user confirms an action or the camera state is switched. The
     * single instance is held in actionListener, and each call site skips it while it is null.
     */
    public interface Listener {
        void onRequestMic();

        void onLeaveSeat();

        /**
         * Called after the icons and the view model have already taken the new state.
         */
        void onCameraToggled(boolean open);

        void onPageCorrectToggled(boolean open);

        void onAnswerChanged(boolean answering);

        void onSeatRequestCancelled();

        /**
         * In this class it is only called with false, from the confirmed hands-up cancel.
         */
        void onHandUpCancelled(boolean auto);

        void onCameraSwitch();
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    public final String TAG;

    /**
     * Null until setActionListener is called; callbacks are dropped while it is unset.
     */
    public Listener actionListener;
    @Nullable
    public RoomTracker roomTrackCenter;
    /**
     * Id-to-view map, created lazily and filled by findViewCached.
     */
    public HashMap viewCache;
    /**
     * Owns the anchored confirmation popups and tip popups. setModeSpec hides them on each state
     * change, and onDetachedFromWindow dismisses them all.
     */
    public final RoomPopupManager dialogHelper;
    /**
     * Set only when the constructor's context is a ViewModelStoreOwner. Every reader throws
     * UninitializedPropertyAccessException while it is unset.
     */
    public BottomButtonViewModel bottomButtonViewModel;

    /**
     * Packed state with bits 0x0f for status, 0x10 for teacher left and 0x80 for answer mode.
     * Within this class it is assigned only by setModeSpec.
     */
    public int stateBits;
    /**
     * Queue position shown on the hands-up button while the status is 9. It is written only
     * through setQueueCount, which also stores it in the view model.
     */
    public int queueCount;
    /**
     * Starts true and is overwritten from the view model in the constructor when one exists. It
     * gates camera switching and decides which way the camera button toggles.
     */
    public boolean cameraOn;

    /**
     * Static accessor that lets the observer classes reach the view model. It throws when the view
     * model was never set.
     */
    public static final BottomButtonViewModel getViewModelOf(BottomButtonContainer container) {
        BottomButtonViewModel viewModel = container.bottomButtonViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
            throw null;
        }

        return viewModel;
    }

    /**
     * True only when the view model's total-seconds value is present and exactly 0, the same point
     * at which PageCorrectObserver clears the time-left text. A null value or any other count
     * gives false.
     */
    private final boolean getCanPageCorrect() {
        BottomButtonViewModel viewModel = this.bottomButtonViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
            throw null;
        }

        Long value = viewModel.getTotalSeconds().getValue();
        return value != null && value == 0L;
    }

    private final int getLeaveStatus() {
        return Companion.extractLeaveStatus(this.stateBits);
    }

    private final int getMode() {
        return Companion.extractMode(this.stateBits);
    }

    /**
     * Replaces only bit 0x10 and keeps the rest, so any input other than 0 or 16 has its stray
     * bits dropped. For example, 16 applied to 0x83 gives 0x93.
     */
    private final void setLeaveStatus(int status) {
        this.setModeSpec(status & 0x10 | this.stateBits & ~0x10);
    }

    /**
     * Replaces only bit 0x80 and keeps the rest. For example, 128 applied to 0x13 gives 0x93.
     */
    private final void setMode(int mode) {
        this.setModeSpec(mode & 0x80 | this.stateBits & ~0x80);
    }

    /**
     * Single write point for stateBits. The view model's position is updated even when nothing
     * changed, but the redraw, guide check and popup hiding run only on a real change. For that
     * reason the constructor's restore of 0 onto a fresh 0 draws nothing, and the constructor ends
     * with its own refreshButtons call.
     */
    private final void setModeSpec(int modeBits) {
        // Compared before the assignment below, because after it the two values would always
        // match.
        boolean modeChanged = this.stateBits != modeBits;

        this.stateBits = modeBits;

        BottomButtonViewModel viewModel = this.bottomButtonViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
            throw null;
        }

        viewModel.setPosition(modeBits);

        // refreshButtons reads the new status and showNewUserGuide tests the new word. Popups
        // opened for the old state are hidden last.
        if (modeChanged) {
            this.refreshButtons();
            this.showNewUserGuide();
            this.dialogHelper.hidePopups();
        }
    }

    /**
     * Redraws the count text only when the number changed, but always stores the value in the view
     * model's button state so a recreated container can restore it.
     */
    private final void setQueueCount(int value) {
        boolean changed = this.queueCount != value;

        this.queueCount = value;

        if (changed) {
            this.updateHandsUpCount();
        }

        BottomButtonViewModel viewModel = this.bottomButtonViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
            throw null;
        }

        viewModel.getButtonState().setValue(value);
    }

    /**
     * Applies a camera state without notifying the listener. It swaps the icons, stores the flag
     * in the view model's enabled field for restoring, then updates cameraOn. turnCameraOn,
     * turnCameraOff and setCameraEnabled all wrap it; only the first two also notify.
     */
    private final void setRequestCameraTurnOn(boolean open) {
        if (open) {
            this.showCameraOpenIcons();
        } else {
            this.showCameraClosedIcons();
        }

        BottomButtonViewModel viewModel = this.bottomButtonViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
            throw null;
        }

        viewModel.setEnabled(open);

        this.cameraOn = open;
    }

    /**
     * Only acts while waiting in the hands-up queue (status 9). In any other status it logs a
     * warning and leaves the button untouched.
     */
    public final void updateHandsUpCount() {
        if (this.getStatus() == 9) {
            RoundDoubleLineButton handsUpButton = (RoundDoubleLineButton) this.findViewCached(R.id.hands_up_btn);
            // The text is taken from the application-level resources and filled with queueCount as
            // a string.
            String countLine = BaseApplication.Companion.getChannel().getString(R.string.studyroom_hand_up_front_count, String.valueOf(this.queueCount));
            handsUpButton.setDescText(countLine);

            // At position 1 a ready tip is anchored to the hands-up button. It is queued through
            // MainThreadPoster rather than shown inline, and the button is looked up again when
            // the task runs.
            if (this.queueCount == 1) {
                MainThreadPoster.instance.post(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        RoundDoubleLineButton handsUpBtn = (RoundDoubleLineButton) BottomButtonContainer.this.findViewCached(R.id.hands_up_btn);
                        BottomButtonContainer.this.dialogHelper.showTipPopup(handsUpBtn, R.string.studyroom_hands_up_ready);
                        return Unit.INSTANCE;
                    }
                });
            }
        } else {
            Logger.w(this.TAG, "Show wait person count: " + this.queueCount + ", while status is " + this.getStatus());
        }

    }

    /**
     * Enters status 1 and starts the view model's countdown. If the countdown completes before
     * showMicConnected, resetStatus or stopTimers cancels it, showMicConnectOverTimeUI drops back
     * to status 0 and runs onTimeout, which may be null.
     */
    public final void showMicConnectingUI(@Nullable final Function0<Unit> onTimeout) {
        Logger.i(this.TAG, "BottomButtonContainer showMicConnectingUI");

        this.setStatus(1);

        BottomButtonViewModel viewModel = this.bottomButtonViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
            throw null;
        }

        viewModel.startCompleteCountdown(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                BottomButtonContainer.this.showMicConnectOverTimeUI(onTimeout);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Public entry that changes the queue count without touching the status.
     */
    public final void updateQueueCount(int count) {
        this.setQueueCount(count);
    }

    /**
     * Applies the off state locally first, then notifies the listener with false.
     */
    public final void turnCameraOff() {
        this.setRequestCameraTurnOn(false);
        Listener observer = this.actionListener;
        if (observer != null) {
            observer.onCameraToggled(false);
        }
    }

    public final void clearState() {
    }

    /**
     * Redraws every button from the current status, flags and page-correct time. It runs after
     * each change of stateBits, at the end of the constructor, and when PageCorrectObserver sees
     * the time reach 0.
     */
    public final void refreshButtons() {
        // Label for the request button by status: 0 gives rab_a_seat, 1 the timer string, 2 and 10
        // cancelling, 3 hand-up-and-ask, and 11 private chat. Any other status, such as 4 or 9,
        // returns null so the current label stays.
        Function0<CharSequence> displayRabSeatText = new Function0<CharSequence>() {
            @Override
            @Nullable
            public CharSequence invoke() {
                int status = BottomButtonContainer.this.getStatus();
                if (status == 0) {
                    return ViewContextKt.getAppString(R.string.studyroom_rab_a_seat);
                }
                if (status == 1) {
                    Context context = BottomButtonContainer.this.getContext();
                    // 60 fills the timer text until SeatTimerObserver's first tick replaces it
                    // with the live count.
                    return context.getResources().getString(R.string.studyroom_rab_a_seat_timer, 60);
                }
                if (status == 2 || status == 10) {
                    return ViewContextKt.getAppString(R.string.studyroom_canceling);
                }
                if (status == 3) {
                    return ViewContextKt.getAppString(R.string.studyroom_hand_up_and_ask);
                }
                if (status == 11) {
                    return ViewContextKt.getAppString(R.string.studyroom_private_chat);
                }
                return null;
            }
        };

        RoundDoubleLineButton handsUpButton = (RoundDoubleLineButton) this.findViewCached(R.id.hands_up_btn);
        // Statuses 3, 10 and 4 show the ask-teacher button. It is fully opaque only in answer mode
        // with the teacher present and dimmed to 0.4 otherwise; for example, stateBits 0x83 gives
        // 1.0 and 0x93 gives 0.4.
        if (this.getStatus() == 3 || this.getStatus() == 10 || this.getStatus() == 4) {
            handsUpButton.setLeftDrawable(R.drawable.studyroom_icon_ask_teacher);
            handsUpButton.setTitleText(ViewContextKt.getAppString(R.string.studyroom_ask_teacher));
            handsUpButton.setDescText("");
            handsUpButton.setVisibility(VISIBLE);
            handsUpButton.setAlpha(this.isAnswerMode() && !this.isTeacherLeft() ? 1.0F : 0.4F);
        } else if (this.getStatus() == 9) {
            handsUpButton.setLeftDrawable(R.drawable.studyroom_icon_ask_teacher);
            handsUpButton.setTitleText(ViewContextKt.getAppString(R.string.studyroom_hand_up_and_ask_counter));
            handsUpButton.setVisibility(VISIBLE);
        } else {
            handsUpButton.setLeftDrawable(R.drawable.studyroom_icon_take_phone);
            handsUpButton.setTitleText(ViewContextKt.getAppString(R.string.studyroom_confused_with_question));
            handsUpButton.setDescText("");
            handsUpButton.setVisibility(GONE);
        }

        RoundDoubleLineButton pageCorrectButton = (RoundDoubleLineButton) this.findViewCached(R.id.page_correct_btn);
        if (!SettingsAccessor.instance.getStudyRoomSettings().isPageCorrectEnabled()) {
            pageCorrectButton.setVisibility(GONE);
        }

        pageCorrectButton.setTitleText(ViewContextKt.getAppString(R.string.studyroom_take_picture_and_search));

        float pageCorrectAlpha = 1.0F;
        // Dimmed while a seat is being requested or while page-correct time is not yet at 0. For
        // example, status 0 with 30 seconds left gives 0.4, and status 0 with 0 left gives 1.0.
        if (this.getStatus() == 1 || !this.getCanPageCorrect()) {
            pageCorrectAlpha = 0.4F;
        }

        pageCorrectButton.setAlpha(pageCorrectAlpha);

        LinearLayout seatOnLayout = (LinearLayout) this.findViewCached(R.id.seat_on_ll);
        // isOnTheSeat is true for any status of 3 or more, so the seat controls also show for 4,
        // 9, 10 and 11, and the request button is hidden in those statuses.
        seatOnLayout.setVisibility(this.isOnTheSeat() ? View.VISIBLE : View.GONE);

        UHDIButton requestMicButton = (UHDIButton) this.findViewCached(R.id.bt_request_mic);
        // Disabled once the teacher has left; the text color below follows the enabled state just
        // set.
        requestMicButton.setEnabled(!this.isTeacherLeft());
        requestMicButton.setVisibility(this.isOnTheSeat() ? GONE : VISIBLE);
        requestMicButton.setTextColor(ViewContextKt.getAppColor(requestMicButton.isEnabled() ? R.color.white : R.color.white_alpha_60));

        // A null label leaves the button text as it was previously set.
        CharSequence rabSeatText = displayRabSeatText.invoke();
        if (rabSeatText != null) {
            UHDIButton requestMicBtn = (UHDIButton) this.findViewCached(R.id.bt_request_mic);
            requestMicBtn.setText(rabSeatText);
        }
    }

    /**
     * Routes taps to onClick. Four views go through ViewUtils.bindViewsAntiShake, and the
     * page-correct and request buttons get ClickGuard wrappers around this listener. It runs from
     * initLayout right after inflation, so the ids resolve.
     */
    public final void initViews() {
        ViewUtils.bindViewsAntiShake(this, new View[]{
                (PressImageView) this.findViewCached(R.id.iv_camera_operate),
                (RoundDoubleLineButton) this.findViewCached(R.id.hands_up_btn),
                (PressImageView) this.findViewCached(R.id.iv_camera_switch),
                (UHDITextView) this.findViewCached(R.id.bt_leave_mic)});
        ((RoundDoubleLineButton) this.findViewCached(R.id.page_correct_btn)).setOnClickListener(new ClickGuard(this, 0, true, 2, null));
        ((UHDIButton) this.findViewCached(R.id.bt_request_mic)).setOnClickListener(new ClickGuard(this, 0, true, 2, null));
    }

    /**
     * Registers the three observers only when a LifecycleOwner can be found from this view;
     * without one, the countdown and time-left texts never update. Each observer holds this
     * container and writes directly to its buttons.
     */
    public final void observeViewModel() {
        LifecycleOwner lifecycleOwner = ViewContextKt.getLifecycleOwnerFromView(this);
        if (lifecycleOwner != null) {
            BottomButtonViewModel viewModel = this.bottomButtonViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
                throw null;
            }

            viewModel.getCountdownSeconds().observe(lifecycleOwner, new SeatTimerObserver(lifecycleOwner, this));
            viewModel.getTotalSeconds().observe(lifecycleOwner, new PageCorrectObserver(lifecycleOwner, this));
            viewModel.getElapsedSeconds().observe(lifecycleOwner, new HandsUpCountObserver(lifecycleOwner, this));
        }
    }

    @Nullable
    public final RoomTracker getRoomTrackCenter() {
        return this.roomTrackCenter;
    }

    public final int getStatus() {
        return Companion.extractStatus(this.stateBits);
    }

    /**
     * 128 is the 0x80 answer-mode bit.
     */
    public final boolean isAnswerMode() {
        return this.getMode() == 128;
    }

    public final boolean isTeacherLeft() {
        return this.getLeaveStatus() == 16;
    }

    /**
     * True for every status from 3 up, which includes 4, 9, 10 and 11, not only 3.
     */
    public final boolean isOnTheSeat() {
        return this.getStatus() >= 3;
    }

    /**
     * Covers statuses 11 through 15.
     */
    public final boolean isPrivateChatMode() {
        return this.getStatus() >= 11;
    }

    public final boolean isHandsUpPending() {
        return this.getStatus() == 9;
    }

    public final boolean isRequestingSeat() {
        return this.getStatus() == 1;
    }

    /**
     * Applies the on state locally first, then notifies the listener with true.
     */
    public final void turnCameraOn() {
        this.setRequestCameraTurnOn(true);
        Listener observer = this.actionListener;
        if (observer != null) {
            observer.onCameraToggled(true);
        }
    }

    /**
     * Only asks the listener; the status is not changed here.
     */
    public final void onRequestSeat() {
        Listener observer = this.actionListener;
        if (observer != null) {
            observer.onRequestMic();
        }
    }

    /**
     * Dispatches by view id. Each branch checks the current status before acting, and the seat and
     * queue actions first ask for confirmation in a popup anchored to the tapped view.
     */
    @Override
    public void onClick(@NotNull final View view) {
        int id = view.getId();

        if (id == R.id.bt_request_mic) {

            // Status 0 requests a seat and status 1 offers to cancel the request; a tap in any
            // other status does nothing.
            switch (this.getStatus()) {
                case 0:
                    this.onRequestSeat();
                    break;

                case 1:
                    dialogHelper.showAnchoredPopup(view, R.string.studyroom_cancel_rab_seat_popup_title, R.string.studyroom_cancel_rab_seat_popup_button, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            BottomButtonContainer.this.cancelRabSeat();
                            return Unit.INSTANCE;
                        }
                    });
                    break;
            }

        } else if (id == R.id.hands_up_btn) {

            // Answering is allowed only on the seat (status 3), in answer mode, with the teacher
            // present. The listener receives the view model's enabled flag, the same flag
            // setRequestCameraTurnOn writes from the camera state.
            if (this.getStatus() == 3 && this.getMode() == 128 && !this.isTeacherLeft()) {
                Listener observer = this.actionListener;
                if (observer != null) {
                    BottomButtonViewModel viewModel = this.bottomButtonViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
                        throw null;
                    }

                    observer.onAnswerChanged(viewModel.isEnabled());
                }
            } else if (this.getStatus() == 9) {
                // The builder passed to the block is not used; the block only opens the
                // confirmation popup. Confirming moves to status 10, which leaves 9 and so resets
                // the count-up in setStatus, before the listener is told with auto false.
                DialogConfigKt.dialogConfig(new Function1<ActionPopup.Builder, Unit>() {
                    @Override
                    public Unit invoke(@NotNull ActionPopup.Builder receiver) {
                        BottomButtonContainer.this.dialogHelper.showAnchoredPopup(view, R.string.studyroom_cancel_line_popup_title, R.string.studyroom_cancel_line_popup_button, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                BottomButtonContainer.this.setStatus(10);
                                BottomButtonContainer.Listener observer = BottomButtonContainer.this.actionListener;
                                if (observer != null) {
                                    observer.onHandUpCancelled(false);
                                }
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
            } else {
                // Any other case, including status 3 outside answer mode or after the teacher
                // left, only gets a toast.
                ToastUtil.INSTANCE.showShortRes(R.string.studyroom_room_cant_answer_question);
            }
        } else if (id == R.id.bt_leave_mic) {

            // Leaving is offered only on the seat and not already in status 4, so taps after a
            // confirmed leave do nothing.
            if (this.isOnTheSeat() && this.getStatus() != 4) {
                dialogHelper.showAnchoredPopup(view, R.string.studyroom_leave_seat_popup_title, R.string.studyroom_leave_seat_popup_button, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The listener runs before the status becomes 4, so it still sees the
                        // previous status through getStatus.
                        BottomButtonContainer.Listener observer = BottomButtonContainer.this.actionListener;
                        if (observer != null) {
                            observer.onLeaveSeat();
                        }
                        BottomButtonContainer.this.setStatus(4);
                        return Unit.INSTANCE;
                    }
                });
            }
        } else if (id == R.id.iv_camera_switch) {

            // Switching requires the camera to be on; otherwise a toast appears and no callback
            // runs.
            if (!this.cameraOn) {
                ToastUtil.INSTANCE.showShortWithCancel(R.string.studyroom_close_cannot_switch_camera, true);
                return;
            }

            Listener observer = this.actionListener;
            if (observer != null) {
                observer.onCameraSwitch();
            }
        } else if (id == R.id.iv_camera_operate) {

            // A disconnected network stops the toggle; checkNetworkConnected has already shown the
            // toast.
            if (!this.checkNetworkConnected()) {
                return;
            }

            if (this.cameraOn) {
                this.turnCameraOff();
            } else {
                this.turnCameraOn();
            }
        } else if (id == R.id.page_correct_btn) {

            // While a seat is being requested, page correction is refused with a toast and a false
            // report.
            if (this.getStatus() == 1) {
                ToastUtil.INSTANCE.showShortRes(R.string.studyroom_page_correct_requesting_seat);
                RoomTracker obj = this.roomTrackCenter;
                if (obj != null) {
                    obj.reportPhotoPageLeft(false);
                }
                return;
            }

            // Allowed only once total seconds reached 0. It sends a true report, then calls the
            // listener with the view model's enabled flag.
            if (this.getCanPageCorrect()) {
                RoomTracker obj = this.roomTrackCenter;
                if (obj != null) {
                    obj.reportPhotoPageLeft(true);
                }

                Listener observer = this.actionListener;
                if (observer != null) {
                    BottomButtonViewModel viewModel = this.bottomButtonViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
                        throw null;
                    }

                    observer.onPageCorrectToggled(viewModel.isEnabled());
                }
            } else {
                // Otherwise it sends a false report and a toast showing the current total seconds
                // formatted by TimeFormatter.
                RoomTracker obj = this.roomTrackCenter;
                if (obj != null) {
                    obj.reportPhotoPageLeft(false);
                }

                Context context = this.getContext();

                BottomButtonViewModel viewModel = this.bottomButtonViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
                    throw null;
                }

                String buyPageCorrectHint = context.getResources().getString(
                        R.string.studyroom_page_correct_invalid,
                        TimeFormatter.INSTANCE.formatMinutesSeconds(viewModel.getTotalSeconds().getValue()));

                ToastUtil.INSTANCE.showShort(buyPageCorrectHint);
            }
        }

    }

    /**
     * Dismisses every popup held by dialogHelper when the view leaves its window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.dialogHelper.dismissAll();
    }

    /**
     * Moves to status 2 and tells the listener. The countdown started by showMicConnectingUI is
     * not cancelled here.
     */
    public final void cancelRabSeat() {
        this.setStatus(2);

        Listener observer = this.actionListener;
        if (observer != null) {
            observer.onSeatRequestCancelled();
        }

    }

    /**
     * Back to status 0, then stops the connect countdown. Leaving 9 also resets the count-up
     * inside setStatus.
     */
    public final void resetStatus() {
        this.setStatus(0);

        BottomButtonViewModel viewModel = this.bottomButtonViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
            throw null;
        }

        viewModel.cancelCompleteCountdown();
    }

    /**
     * Moves to status 11 only from an on-seat status (3 or more); otherwise it does nothing.
     */
    public final void resetToIdle() {
        if (this.isOnTheSeat()) {
            this.setStatus(11);
        }

    }

    public final void showCameraClosedIcons() {
        ((PressImageView) this.findViewCached(R.id.iv_camera_operate)).setImageResource(R.drawable.studyroom_icon_camera_close_fill);
        ((PressImageView) this.findViewCached(R.id.iv_camera_switch)).setImageResource(R.drawable.studyroom_icon_camera_switch);
    }

    /**
     * Returns to status 3 from any on-seat status, not only from 11.
     */
    public final void exitPrivateChat() {
        if (this.isOnTheSeat()) {
            this.setStatus(3);
        }

    }

    /**
     * Sets status 3 first, then cancels the countdown so its timeout cannot later fire
     * showMicConnectOverTimeUI.
     */
    public final void showMicConnected() {
        Logger.i(this.TAG, "BottomButtonContainer showMicConnectedUI isAnswerMode: " + this.isAnswerMode());

        this.setStatus(3);

        BottomButtonViewModel viewModel = this.bottomButtonViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
            throw null;
        }

        viewModel.cancelCompleteCountdown();
    }

    public final void setActionListener(@NotNull Listener listener) {
        this.actionListener = listener;
    }

    public final void setRoomTrackCenter(@Nullable RoomTracker roomTrackCenter) {
        this.roomTrackCenter = roomTrackCenter;
    }

    /**
     * Keeps the queue count-up in step with status 9: entering 9 starts it, leaving 9 resets it,
     * and 9 to 9 starts it again. Then it replaces the low four bits; for example, 9 on 0x80 gives
     * 0x89, and an input of 17 keeps only 1.
     */
    public final void setStatus(int status) {
        if (status == 9) {
            BottomButtonViewModel viewModel = this.bottomButtonViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
                throw null;
            }

            viewModel.startCountUp();
        }

        // Read from stateBits before the write below, so it sees the old status.
        if (Companion.extractStatus(this.stateBits) == 9 && status != 9) {
            BottomButtonViewModel viewModel = this.bottomButtonViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
                throw null;
            }

            viewModel.reset();
        }

        this.setModeSpec(status & 0x0f | this.stateBits & ~0x0f);
    }

    public final void showCameraOpenIcons() {
        ((PressImageView) this.findViewCached(R.id.iv_camera_operate)).setImageResource(R.drawable.studyroom_icon_camera_open_fill);
        ((PressImageView) this.findViewCached(R.id.iv_camera_switch)).setImageResource(R.drawable.studyroom_icon_camera_switch);
    }

    public final void releaseAll() {
    }

    /**
     * Cancels only the connect countdown; the status and the count-up are untouched.
     */
    public final void stopTimers() {
        BottomButtonViewModel viewModel = this.bottomButtonViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
            throw null;
        }

        viewModel.cancelCompleteCountdown();
    }

    /**
     * Rebuilds the word from the status bits plus 0x80, so the teacher-left bit is cleared as
     * well. For example, 0x93 becomes 0x83.
     */
    public final void enterAnswerMode() {
        Logger.i(this.TAG, "BottomButtonContainer switch2AnswerMode isOnTheSeat:" + this.isOnTheSeat());
        this.setModeSpec(this.stateBits & 0x0f | 0x80 | 0);
    }

    /**
     * Keeps only the status bits, clearing both answer mode and teacher left. For example, 0x93
     * becomes 0x03.
     */
    public final void exitAnswerMode() {
        this.setModeSpec(this.stateBits & 0x0f | 0 | 0);
    }

    /**
     * Sets bit 0x10. On the resulting redraw this dims the ask-teacher button and disables the
     * request button.
     */
    public final void showTeacherLeft() {
        Logger.i(this.TAG, "BottomButtonContainer showTeacherLeaveUI");
        this.setLeaveStatus(16);
    }

    /**
     * Inflation and click wiring run before the view model is fetched, so a redraw triggered by
     * the restore below finds the buttons.
     */
    @JvmOverloads
    public BottomButtonContainer(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr_) {
        super(context, attrs, defStyleAttr_);
        this.TAG = "BottomButtonContainer";
        this.cameraOn = true;
        this.dialogHelper = new RoomPopupManager();
        this.initLayout(context);

        // Only a ViewModelStoreOwner context gets the view model. With any other context it stays
        // unset, and the refreshButtons call below throws UninitializedPropertyAccessException
        // when it reads page-correct time at status 0.
        ViewModelStoreOwner owner = context instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) context : null;
        if (owner != null) {
            // ViewModelProvider returns the instance already held by the owner's store, so a
            // recreated container in the same owner restores the saved state.
            ViewModel model = new ViewModelProvider(owner,
                    new ViewModelProvider.NewInstanceFactory()).get(BottomButtonViewModel.class);
            this.bottomButtonViewModel = (BottomButtonViewModel) model;

            BottomButtonViewModel viewModel = this.bottomButtonViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
                throw null;
            }
            // Restores in order: the packed state, then the camera flag, then the queue count.
            // Each setter writes its value back to the view model. A non-zero saved word already
            // triggers a redraw and the guide check here.
            this.setModeSpec(viewModel.getPosition());

            this.setRequestCameraTurnOn(viewModel.isEnabled());

            viewModel = this.bottomButtonViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomButtonViewModel");
                throw null;
            }
            Integer buttonState = viewModel.getButtonState().getValue();
            // A missing button-state value restores as 0.
            this.setQueueCount(buttonState != null ? buttonState.intValue() : 0);
        }

        // Both calls run even when no view model was obtained.
        this.observeViewModel();
        this.refreshButtons();
    }

    /**
     * Default-argument constructor: mask bit 2 replaces attrs with null and mask bit 4 replaces
     * defStyleAttr with 0.
     */
    public BottomButtonContainer(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public BottomButtonContainer(@NotNull Context context) {
        // Mask 6 sets both, giving null attributes and style 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public BottomButtonContainer(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps the given attributes and uses style 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Inflates the mic layout into this FrameLayout and attaches it, then wires the taps. It must
     * run before any findViewCached lookup needs the buttons.
     */
    public final void initLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.studyroom_layout_room_mic, this, true);
        this.initViews();
    }

    /**
     * Shows the private-chat guide only when the word is exactly 131 (0x83: status 3, answer mode,
     * teacher present), the getPrivateChatGuide2 flag is unset and the context is an Activity.
     * Building and showing are posted through MainThreadPoster.
     */
    public final void showNewUserGuide() {
        if (this.stateBits == 131 && !NewUserGuidePrefs.INSTANCE.getPrivateChatGuide2()) {
            Context context = this.getContext();
            if (!(context instanceof Activity)) {
                context = null;
            }
            final Activity activity = (Activity) context;
            if (activity != null) {
                MainThreadPoster.instance.post(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        final NewUserGuideView guideView = GuideViewKt.buildGuideView(new Function1<NewUserGuideView.Builder, Unit>() {

                            @Override
                            public Unit invoke(@NotNull NewUserGuideView.Builder receiver) {
                                Context viewContext = BottomButtonContainer.this.getContext();
                                receiver.setContext(viewContext);
                                // Both orientations anchor the same 352 by 133 dp image at
                                // LEFT_TOP of the hands-up button, with a 32 dp size and a 24 dp
                                // margin. Portrait also passes a -125 dp value as the third margin
                                // argument, where landscape passes 0 with a different default
                                // mask.
                                if (RotationUtils.instance.isLandscape(activity)) {
                                    receiver.addPage(new Function1<GuideBuilder, Unit>() {

                                        @Override
                                        public Unit invoke(@NotNull GuideBuilder page) {
                                            page.setAnchorView(BottomButtonContainer.this.findViewCached(R.id.hands_up_btn));
                                            Resources resources = BaseApplication.Companion.getChannel().getResources();
                                            // Dimensions are given in dp and converted to pixels
                                            // with the application's display metrics.
                                            page.setSizeDp(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, resources.getDisplayMetrics()));
                                            NewUserGuideView.Placement placement = NewUserGuideView.Placement.LEFT_TOP;
                                            resources = BaseApplication.Companion.getChannel().getResources();
                                            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 352.0F, resources.getDisplayMetrics());
                                            resources = BaseApplication.Companion.getChannel().getResources();
                                            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133.0F, resources.getDisplayMetrics());
                                            resources = BaseApplication.Companion.getChannel().getResources();
                                            page.addItem(R.drawable.studyroom_guide_private_chat, placement, GuideLayoutParams.createMarginParams$default(width, height, 0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, resources.getDisplayMetrics()), 28, null));
                                            return Unit.INSTANCE;
                                        }

                                    });
                                } else {
                                    receiver.addPage(new Function1<GuideBuilder, Unit>() {

                                        @Override
                                        public Unit invoke(@NotNull GuideBuilder page) {
                                            page.setAnchorView(BottomButtonContainer.this.findViewCached(R.id.hands_up_btn));
                                            Resources resources = BaseApplication.Companion.getChannel().getResources();
                                            page.setSizeDp(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, resources.getDisplayMetrics()));
                                            NewUserGuideView.Placement placement = NewUserGuideView.Placement.LEFT_TOP;
                                            resources = BaseApplication.Companion.getChannel().getResources();
                                            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 352.0F, resources.getDisplayMetrics());
                                            resources = BaseApplication.Companion.getChannel().getResources();
                                            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133.0F, resources.getDisplayMetrics());
                                            resources = BaseApplication.Companion.getChannel().getResources();
                                            int bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, resources.getDisplayMetrics());
                                            resources = BaseApplication.Companion.getChannel().getResources();
                                            int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -125.0F, resources.getDisplayMetrics());
                                            page.addItem(R.drawable.studyroom_guide_private_chat, placement, GuideLayoutParams.createMarginParams$default(width, height, leftMargin, 0, 0, bottomMargin, 24, null));
                                            return Unit.INSTANCE;
                                        }

                                    });
                                }

                                // GuideDismissAction, as page listener, sets the private-chat
                                // guide preference.
                                receiver.setPageListener(GuideDismissAction.INSTANCE);
                                return Unit.INSTANCE;
                            }

                        });
                        guideView.show();
                        // The guide is dismissed by GuideHideAction 5000 ms after showing, posted
                        // against the guide's own context.
                        MainThreadPoster.instance.postDelayed(guideView.getContext(), 5000L, new GuideHideAction(guideView));
                        return Unit.INSTANCE;
                    }

                });
            }
        }
    }

    /**
     * Applies a camera state from outside without calling the listener, unlike turnCameraOn and
     * turnCameraOff.
     */
    public final void setCameraEnabled(boolean enabled) {
        this.setRequestCameraTurnOn(enabled);
    }

    /**
     * Timeout path of showMicConnectingUI: it returns to status 0, shows a teacher-no-response
     * toast, then runs the optional callback.
     */
    public final void showMicConnectOverTimeUI(Function0<Unit> onTimeout) {
        Logger.i(this.TAG, "BottomButtonContainer showMicConnectOverTimeUI");

        this.setStatus(0);

        ToastUtil toastUtil = ToastUtil.INSTANCE;
        String message = this.getResources().getString(R.string.studyroom_room_teacher_no_response);
        toastUtil.showShortWithCancel(message, true);

        if (onTimeout != null) {
            onTimeout.invoke();
        }

    }

    /**
     * The count is stored before the status moves to 9. Coming from status 0 with 5 ahead,
     * setQueueCount(5) only logs a warning, and setStatus(9) then starts the count-up and sets the
     * counter title. The description keeps its earlier text until the count changes again.
     */
    public final void showHandUpQueue(int handsUpCount) {
        this.setQueueCount(handsUpCount);
        this.setStatus(9);
    }

    /**
     * Returns the connection state and, when offline, also shows the not-connected toast.
     */
    public final boolean checkNetworkConnected() {
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        Context context = this.getContext();

        boolean connected = networkUtils.isNetworkConnected(context);
        if (!connected) {
            ToastUtil.INSTANCE.showShortWithCancel(R.string.studyroom_network_not_connected, true);
        }

        return connected;
    }

    /**
     * Memoizes findViewById by id in viewCache, creating the map on first use. A null result is
     * stored too, but HashMap.get cannot tell it from a miss, so that id is looked up again next
     * time.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(i);
        if (cachedView == null) {
            cachedView = this.findViewById(i);
            this.viewCache.put(i, cachedView);
        }

        return cachedView;
    }

}
