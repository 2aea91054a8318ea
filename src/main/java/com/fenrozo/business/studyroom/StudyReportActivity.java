/*
 * Shows the end-of-session report for one study room: time studied, teacher likes, classmate
 * encouragement, teacher and user info, plus buttons to rate the teacher and share a poster. The
 * room's data arrives as a StudyRoomBean intent extra, is read into roomBean in initViews, and is
 * then used by nearly every other method. setupLoadView wires the views, registers for login
 * events and asks StudyReportViewModel for the report. Observers added in initData let the view
 * model's LiveData for load state, report content and evaluation state drive the screen. A flag
 * kept in the view model stops the report-show event from being logged twice.
 */
package com.fenrozo.business.studyroom;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorSharePosterReq;
import com.fenrozo.business.studyroom.bean.StudyRoomBean;
import com.fenrozo.business.studyroom.viewmodel.StudyReportViewModel;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import ui.antishake.ViewClickKt;
import ui.antishake.ViewEffectsKt;
import app.util.NetworkUtils;
import app.touch.TouchDelegateHelper;
import app.args.holder.TextArgs;
import app.args.holder.TextOptionArgs;
import app.analytics.AnalyticsLogger;
import app.loading.status.LoadFailStatus;
import app.loading.status.NetworkErrorStatus;
import app.loading.status.ProgressStatus;
import app.cache.dao.UserEntity;
import app.classroom.status.CourseTypeLabels;
import app.studyroom.report.StudyReportContent;
import app.state.EvaluateState;
import app.state.LoadState;
import app.service.locator.ServiceLocator;
import app.albedor.EventBuilder;
import app.loadstatus.LoadService;
import app.statusbar.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * onClick dispatches by view id for back, evaluate and share; any other id falls through with no
 * effect.
 */
public final class StudyReportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Entry point for opening this screen; see start.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Maps view ids to Views for findViewByIdCached. It is created on the first lookup and never
     * cleared, so it assumes the content views are not replaced after they are first found.
     */
    public HashMap _$_findViewCache;
    /**
     * Resolved on the first getViewModel call. The store provider lets the instance outlive the
     * activity across configuration changes, which is why the load state and flags kept in the
     * view model survive a rotation.
     */
    public final Lazy viewModel$delegate;
    /**
     * Room and session data for the report. initViews replaces it with the intent extra when one
     * is present, and the duration, tracking, share and request code all read it.
     */
    public StudyRoomBean roomBean;

    public StudyReportActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // ViewModelLazy creates nothing at this point; the store and factory functions are only
        // invoked when viewModel$delegate is first read.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StudyReportViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
        // Placeholder built from zero and null arguments so roomBean is never null, even before
        // initViews runs or when the intent carries no bean.
        this.roomBean = new StudyRoomBean(0L, 0L, 0L, 0L, null, null, null, 0, null, null, 0L, null, null, 8191, null);
    }

    @Override
    public void initViews() {
        super.initViews();
        Intent intent = this.getIntent();
        // The key must match the one written by Companion.start.
        StudyRoomBean bean = (StudyRoomBean)intent.getParcelableExtra("extra_bean");
        // Without an extra the placeholder stays, so the screen still renders from it instead of
        // failing on null.
        if (bean == null) {
            bean = this.roomBean;
        }

        this.roomBean = bean;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        ImageView backView = (ImageView)this.findViewByIdCached(R.id.iv_back);
        Intrinsics.checkExpressionValueIsNotNull(backView, "iv_back");
        statusBarUtils.addStatusBarMargin(backView);
        ScrollView scrollView = (ScrollView)this.findViewByIdCached(R.id.scrollView);
        Intrinsics.checkExpressionValueIsNotNull(scrollView, "scrollView");
        statusBarUtils.addStatusBarMargin(scrollView);
    }

    @Override
    public void initData() {
        super.initData();
        // Runs on every evaluation state change. The button's listener, enabled flag and text are
        // always set together, so they never disagree.
        this.getViewModel().getEvaluationStatusLive().observe(this, new Observer<EvaluateState>() {
            @Override
            public final void onChanged(EvaluateState it) {
                UHDIButton evaluateButton = (UHDIButton)StudyReportActivity.this.findViewByIdCached(R.id.btn_evaluate_teacher);
                // Only UnEvaluate opens the button. Any other state, null included, clears the
                // listener as well as disabling the button, so a finished evaluation cannot be
                // sent again.
                if (it == EvaluateState.UnEvaluate) {
                    ViewClickKt.setUnShakeOnClickListener(evaluateButton, StudyReportActivity.this);
                    evaluateButton.setEnabled(true);
                    evaluateButton.setText(R.string.studyroom_study_report_evaluate_teacher);
                } else {
                    evaluateButton.setOnClickListener(null);
                    evaluateButton.setEnabled(false);
                    evaluateButton.setText(R.string.studyroom_study_report_evaluate_teacher_finished);
                }

            }
        });
        // Fills the report section each time report content arrives. The label and counts come
        // from the report content, but the duration shown is roomBean's locally measured value,
        // not a field of the content.
        this.getViewModel().getReportDataLive().observe(this, new Observer<StudyReportContent>() {
            @Override
            public final void onChanged(StudyReportContent it) {
                StudyReportActivity.this.showTitleLabel(it.getLabel());
                StudyReportActivity activity = StudyReportActivity.this;
                activity.showDuration(activity.roomBean.getLocalDurationMillis());
                TextView teacherLikeView = (UHDITextView)StudyReportActivity.this.findViewByIdCached(R.id.tv_teacher_like);
                Intrinsics.checkExpressionValueIsNotNull(teacherLikeView, "tv_teacher_like");
                teacherLikeView.setText(String.valueOf(it.getTeacherLikeCount()));
                TextView classmateEncourageView = (UHDITextView)StudyReportActivity.this.findViewByIdCached(R.id.tv_classmate_encourage);
                Intrinsics.checkExpressionValueIsNotNull(classmateEncourageView, "tv_classmate_encourage");
                classmateEncourageView.setText(String.valueOf(it.getClassmateEncourageCount()));
                // Logging goes through trackReportShow, which limits it to once per view model
                // even if LiveData redelivers the last value to a new observer.
                StudyReportActivity.this.trackReportShow(it.getTeacherLikeCount(), it.getClassmateEncourageCount());
            }
        });
        // Maps load state onto the load view. Null is skipped, and values other than Loading,
        // Failed and Success, such as Init, change nothing.
        this.getViewModel().getLoadStateLive().observe(this, new Observer<LoadState>() {
            @Override
            public final void onChanged(LoadState it) {
                if (it != null) {
                    switch (it) {
                        case Loading:
                            StudyReportActivity.this.getLoadView().showLoading("");
                            break;
                        case Failed:
                            StudyReportActivity.this.getLoadView().showError("");
                            break;
                        case Success:
                            StudyReportActivity.this.getLoadView().showContent();
                    }
                }

            }
        });
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        // Registered here and unregistered in onDestroy. EventBus rejects a second register of the
        // same subscriber, so this method must run only once per activity instance.
        EventBus.getDefault().register(this);
        // The status pages are installed before the request below can ask the load view to show
        // loading, error or network error.
        this.setupTrackers();
        ImageView backView = (ImageView)this.findViewByIdCached(R.id.iv_back);
        Intrinsics.checkExpressionValueIsNotNull(backView, "iv_back");
        UHDIButton shareButton = (UHDIButton)this.findViewByIdCached(R.id.btn_share);
        Intrinsics.checkExpressionValueIsNotNull(shareButton, "btn_share");
        ViewEffectsKt.bindAntiShake(this, backView, shareButton);
        TouchDelegateHelper touchDelegateHelper = ViewEffectsKt.getTouchDelegateHelper((ImageView)this.findViewByIdCached(R.id.iv_back), 2);
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
        // Converts 5 dp to pixels using the display density, e.g. 5 × 3.0 = 15 px on a density-3
        // screen; expand receives that pixel value.
        float expandSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)5, resources.getDisplayMetrics());
        touchDelegateHelper.expand(expandSize);
        // Login state is read once here; later changes arrive through onLogin and onLogout.
        Object loginService = ServiceLocator.getService(ILoginService.class);
        boolean isLogin = ((ILoginService)loginService).isLogin();
        View shareContainer = (FrameLayout)this.findViewByIdCached(R.id.fl_share_container);
        Intrinsics.checkExpressionValueIsNotNull(shareContainer, "fl_share_container");
        // the share entry needs the "hd" check to pass and a logged-in user
        boolean isHd = Intrinsics.areEqual("hd", "hd");
        boolean showShare = false;
        if (isHd && isLogin) {
            showShare = true;
        }

        // Uses GONE rather than INVISIBLE, so a hidden share entry also takes no layout space.
        shareContainer.setVisibility(showShare ? View.VISIBLE : View.GONE);
        // Only the first setup fetches. If the retained view model has already left Init, for
        // example after a rotation, the existing LiveData values are shown instead of requesting
        // again.
        if ((LoadState)this.getViewModel().getLoadStateLive().getValue() == LoadState.Init) {
            this.requestReport();
        }

        // The user header depends on both login and a cached current user; see showUserInfo.
        this.showUserInfo(isLogin);
        TextView roomNameView = (UHDITextView)this.findViewByIdCached(R.id.tv_roomname);
        Intrinsics.checkExpressionValueIsNotNull(roomNameView, "tv_roomname");
        // The room name is shown twice: here in the header, and again in the teacher card by
        // bindTeacherInfo.
        roomNameView.setText(this.roomBean.getRoomName());
        this.bindTeacherInfo();
    }

    @Override
    @Nullable
    public View getLoadTargetView() {
        // Root layout handed to the base class as the target of the load view.
        return (ConstraintLayout)this.findViewByIdCached(R.id.root_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.studyroom_activity_study_report;
    }

    /**
     * Gives the load view its network-error, load-failed and loading pages. It must run before any
     * showLoading, showError or showNetError call, which is why setupLoadView calls it before
     * requesting the report.
     */
    public final void setupTrackers() {
        LoadService loadView = this.getLoadView();
        loadView.setNetErrorStatus(new NetworkErrorStatus(0, 1, (DefaultConstructorMarker)null));
        loadView.setErrorStatus(new LoadFailStatus(0, 1, (DefaultConstructorMarker)null));
        loadView.setLoadingStatus(new ProgressStatus());
    }

    /**
     * Used for both the first load and reload. With no connection it shows the network error page
     * and skips the view model, leaving load state unchanged so a later reload can try again.
     */
    public final void requestReport() {
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        if (!networkUtils.isNetworkConnected(this)) {
            this.getLoadView().showNetError("");
        } else {
            StudyReportViewModel viewModel = this.getViewModel();
            long roomId = this.roomBean.getRoomId();
            long lectureId = this.roomBean.getLectureId();
            long durationMillis = this.roomBean.getLocalDurationMillis();
            // All three values come from roomBean, so a missing intent extra sends the
            // placeholder's values.
            viewModel.loadReport(roomId, lectureId, durationMillis);
        }
    }

    public final void trackFeedbackClick() {
        AnalyticsLogger.logEvent("room_feedback_click", this);
    }

    public final void trackFeedbackSubmit() {
        AnalyticsLogger.logEvent("room_feedback_submit", this);
    }

    /**
     * Starts the teacher rating flow through the main service's feel-good event, passing the room
     * and teacher ids as string parameters.
     */
    public final void evaluateTeacher() {
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(this.roomBean.getRoomId()));
        params.put("teacher_id", String.valueOf(this.roomBean.getTeacherId()));
        // Handed to the main service to call when the event fires. It records feedback for this
        // lecture in the view model, and the submit event is logged only when that call reports
        // back.
        Function0<Unit> onTriggered = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                StudyReportActivity.this.getViewModel().reportHasFeedback(StudyReportActivity.this.roomBean.getLectureId(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        StudyReportActivity.this.trackFeedbackSubmit();
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        };
        ServiceLocator.getService(IMainService.class).triggerFeelGoodEvent("click_evaluation_button", params, onTriggered);
        // The click event is logged as soon as the trigger call returns, whatever the callback
        // does later.
        this.trackFeedbackClick();
    }

    /**
     * Teacher name, avatar and room name all come from roomBean, so nothing here waits for the
     * report response.
     */
    public final void bindTeacherInfo() {
        TextView teacherNameView = (UHDITextView)this.findViewByIdCached(R.id.tv_teacher_name);
        Intrinsics.checkExpressionValueIsNotNull(teacherNameView, "tv_teacher_name");
        teacherNameView.setText(this.roomBean.getTeacherName());
        ((SimpleDraweeView)this.findViewByIdCached(R.id.sdv_teacher_avatar)).setImageURI(this.roomBean.getTeacherAvatarUrl());
        TextView roomNameView = (UHDITextView)this.findViewByIdCached(R.id.tv_roomname_of_teacher);
        Intrinsics.checkExpressionValueIsNotNull(roomNameView, "tv_roomname_of_teacher");
        roomNameView.setText(this.roomBean.getRoomName());
    }

    /**
     * Logs the report-show event at most once per view model. The submitted flag lives in the view
     * model, so a LiveData redelivery after recreation returns early instead of logging again.
     */
    public final void trackReportShow(long teacherLikeCount, long classmateLikeCount) {
        if (this.getViewModel().getSubmitted()) {
            return;
        }

        this.getViewModel().setSubmitted(true);
        // Duration is sent in whole seconds, so 90,500 ms becomes 90. has_ky is always sent as 0.
        AnalyticsLogger.logEvent("room_report_show", this, TuplesKt.to("has_ky", 0), TuplesKt.to("duration", this.roomBean.getLocalDurationMillis() / 1000L), TuplesKt.to("teacher_like_cnt", teacherLikeCount), TuplesKt.to("classmate_like_cnt", classmateLikeCount));
    }

    /**
     * Splits a millisecond count into hours and leftover minutes, each padded to two digits, and
     * drops the seconds. For example, 3,725,000 ms is 62 minutes, giving "01" and "02"; 36,000,000
     * ms gives "10" and "00".
     */
    public final void showDuration(long localDurationMillis) {
        long minute = localDurationMillis / (long)60000;
        long hour = minute / (long)60;
        // Minutes are reduced only after hours are taken from the full count. Swapping these two
        // lines would make every hour value zero.
        minute %= (long)60;
        TextView hourView = (UHDITextView)this.findViewByIdCached(R.id.tv_duration_hour);
        Intrinsics.checkExpressionValueIsNotNull(hourView, "tv_duration_hour");
        long ten = 10;
        String text;
        // Only values below 10 get a leading zero; 100 or more hours is shown with all its digits.
        if (hour < ten) {
            text = "0" + hour;
        } else {
            text = String.valueOf(hour);
        }

        hourView.setText(text);
        TextView minuteView = (UHDITextView)this.findViewByIdCached(R.id.tv_duration_min);
        Intrinsics.checkExpressionValueIsNotNull(minuteView, "tv_duration_min");
        if (minute < ten) {
            text = "0" + minute;
        } else {
            text = String.valueOf(minute);
        }

        minuteView.setText(text);
    }

    /**
     * Null and empty titles both hide the label. Any other text is set and the label is shown
     * again, so a later non-empty title undoes an earlier hide.
     */
    public final void showTitleLabel(String title) {
        boolean isEmpty = title == null || title.length() == 0;
        if (isEmpty) {
            View labelView = (UHDITextView)this.findViewByIdCached(R.id.tv_title_label);
            Intrinsics.checkExpressionValueIsNotNull(labelView, "tv_title_label");
            labelView.setVisibility(View.GONE);
        } else {
            TextView labelView = (UHDITextView)this.findViewByIdCached(R.id.tv_title_label);
            Intrinsics.checkExpressionValueIsNotNull(labelView, "tv_title_label");
            labelView.setText(title);
            labelView = (UHDITextView)this.findViewByIdCached(R.id.tv_title_label);
            Intrinsics.checkExpressionValueIsNotNull(labelView, "tv_title_label");
            labelView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds room context to each tracking event passed to this override, after the base class has
     * handled it. Values come from roomBean, so events fired before initViews carry the
     * placeholder's values.
     */
    @Override
    public void handleTrackEvent(@NotNull EventBuilder event) {
        Intrinsics.checkNotNullParameter(event, "event");
        super.handleTrackEvent(event);
        event.putString("room_id", String.valueOf(this.roomBean.getRoomId()));
        event.putString("room_name", this.roomBean.getRoomName());
        // room_type is sent as the label mapped from roomBean's room type, not the raw value.
        event.putString("room_type", CourseTypeLabels.getCourseTypeLabel(this.roomBean.getRoomType()));
        event.putLong("lecture_id", this.roomBean.getLectureId());
        event.putLong("course_id", this.roomBean.getCourseId());
        event.putLong("teacher_id", this.roomBean.getTeacherId());
        event.putString("subject", this.roomBean.getSubject());
        event.putString("grade", this.roomBean.getGrade());
        event.putString("source", this.roomBean.getFromSource());
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.iv_back) {
            this.finish();
        } else if (id == R.id.btn_evaluate_teacher) {
            this.evaluateTeacher();
        } else if (id == R.id.btn_share) {
            // Builds the poster request from the lecture id, the study time in whole seconds
            // (125,000 ms becomes 125) and poster type 1; the share service then shows the image
            // share screen.
            PB_Ehs_StudyRoom$GetTorneLorSharePosterReq req = new PB_Ehs_StudyRoom$GetTorneLorSharePosterReq();
            req.lectureId = this.roomBean.getLectureId();
            req.studyTime = this.roomBean.getLocalDurationMillis() / (long)1000;
            req.posterType = 1;
            // Extra data sent with the share, holding a fixed activity label.
            Map params = MapsKt.mapOf(TuplesKt.to("activity", "自习室结束报告"));
            JSONObject extra = new JSONObject(params);
            ServiceLocator.getService(IShareService.class).showImageShareActivityWithReq(this, req, extra);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in setupLoadView, so the finished activity receives no more
        // login events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void onLogin(@NotNull TextArgs event) {
        Intrinsics.checkNotNullParameter(event, "event");
        View shareContainer = (FrameLayout)this.findViewByIdCached(R.id.fl_share_container);
        Intrinsics.checkExpressionValueIsNotNull(shareContainer, "fl_share_container");
        // Unlike setupLoadView, no login check is made here; the event itself is taken as the
        // signal to show the share entry again.
        shareContainer.setVisibility(Intrinsics.areEqual("hd", "hd") ? View.VISIBLE : View.GONE);
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void onLogout(@NotNull TextOptionArgs event) {
        Intrinsics.checkNotNullParameter(event, "event");
        View shareContainer = (FrameLayout)this.findViewByIdCached(R.id.fl_share_container);
        Intrinsics.checkExpressionValueIsNotNull(shareContainer, "fl_share_container");
        shareContainer.setVisibility(View.GONE);
    }

    @Override
    public void onReload() {
        super.onReload();
        // A retry from the load view's error pages goes through the same connectivity check as the
        // first load.
        this.requestReport();
    }

    /**
     * Uses the account's own nickname and avatar only when logged in and a current user exists.
     * Being logged in without a cached user falls back to roomBean's in-room nickname and the
     * default avatar image.
     */
    public final void showUserInfo(boolean isLogin) {
        Object userService = ServiceLocator.getService(IUserService.class);
        UserEntity currentUser = ((IUserService)userService).getCurrentUser();
        if (isLogin && currentUser != null) {
            TextView nicknameView = (UHDITextView)this.findViewByIdCached(R.id.tv_nickname);
            Intrinsics.checkExpressionValueIsNotNull(nicknameView, "tv_nickname");
            nicknameView.setText(currentUser.getNickName());
            View avatarView = (SimpleDraweeView)this.findViewByIdCached(R.id.sdv_avatar);
            Intrinsics.checkExpressionValueIsNotNull(avatarView, "sdv_avatar");
            avatarView.setVisibility(View.VISIBLE);
            ((SimpleDraweeView)this.findViewByIdCached(R.id.sdv_avatar)).setImageURI(currentUser.getAvatar());
            View defaultAvatarView = (ImageView)this.findViewByIdCached(R.id.iv_default_avatar);
            Intrinsics.checkExpressionValueIsNotNull(defaultAvatarView, "iv_default_avatar");
            defaultAvatarView.setVisibility(View.GONE);
        } else {
            TextView nicknameView = (UHDITextView)this.findViewByIdCached(R.id.tv_nickname);
            Intrinsics.checkExpressionValueIsNotNull(nicknameView, "tv_nickname");
            nicknameView.setText(this.roomBean.getNikenameInRoom());
            View avatarView = (SimpleDraweeView)this.findViewByIdCached(R.id.sdv_avatar);
            Intrinsics.checkExpressionValueIsNotNull(avatarView, "sdv_avatar");
            avatarView.setVisibility(View.GONE);
            View defaultAvatarView = (ImageView)this.findViewByIdCached(R.id.iv_default_avatar);
            Intrinsics.checkExpressionValueIsNotNull(defaultAvatarView, "iv_default_avatar");
            defaultAvatarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call creates the view model through the lazy delegate; every later call returns
     * that same instance.
     */
    public final StudyReportViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        return (StudyReportViewModel)delegate.getValue();
    }

    // caches looked-up views by id so repeated lookups skip findViewById
    public View findViewByIdCached(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null from findViewById is stored too, but get then returns null, so the next call
        // simply looks it up again.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Trace markers bracket the super call, start before and end after, tagged with the class
        // and method name.
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.StudyReportActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.StudyReportActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.StudyReportActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.StudyReportActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.StudyReportActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.StudyReportActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.StudyReportActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Opens the report for the given room. The bean travels as a Parcelable extra under the
         * same key that initViews reads.
         */
        public final void start(@NotNull Activity activity, @NotNull StudyRoomBean bean) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bean, "bean");
            Intent intent = new Intent(activity, StudyReportActivity.class);
            intent.putExtra("extra_bean", bean);
            activity.startActivity(intent);
        }

        /**
         * Takes an unused marker and delegates to the no-argument constructor; the static
         * Companion field is built through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
