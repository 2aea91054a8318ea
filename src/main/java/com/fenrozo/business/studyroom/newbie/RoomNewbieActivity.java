/*
 * Runs a guided first visit to a study room. A guide overlay first points at the teacher and
 * student area and at the grab-seat button. Granting camera and microphone marks the last student
 * tile and the button as seated, and starts fetching a bookable lecture. That lecture is shown as
 * an order card that a quick order reserves. The int field step records progress: each stage
 * writes it, it is saved with the instance state, and setupLoadView uses it to resume the right
 * stage. Network results go to the order callback classes, which also write step and show the
 * shared order dialog.
 */
package com.fenrozo.business.studyroom.newbie;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetStudyRoomListReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetStudyRoomListResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReserveTorneLorReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReserveTorneLorResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$SubjectLabelMapping;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$CombCourseLecture;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$TorneLorConfig;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Course;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Lecture;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$RoomInfo;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoom;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.fenrozo.business.studyroom.widget.NewbieBottomButton;
import com.fenrozo.business.studyroom.widget.NewbieContainer;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.context.guide.NewUserGuideView;
import com.fenrozo.commonbusiness.context.uistandard.HDDialog;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.fenrozo.commonbusiness.uhdi.toolbar.UHDIToolbar;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.roundview.RoundLinearLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import studyroom.home.list.StudyRoomEntryData;
import studyroom.home.list.StudyRoomStatus;
import app.util.MainThreadPoster;
import app.util.RotationUtils;
import app.util.TimeFormatter;
import app.common.guide.GuideBuilder;
import app.common.guide.GuideLayoutParams;
import app.common.guide.GuideViewKt;
import app.common.ViewContextKt;
import app.dialog4.PermissionRequest2;
import app.toast.ToastUtil;
import app.analytics.AnalyticsLogger;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.albedor.PageInfo;
import app.prefs.store.NewUserGuidePrefs;
import app.service.locator.ServiceLocator;
import com.edu.classroom.rx.RxUtils;
import app.statusbar.StatusBarUtils;
import ehs.rpc.EhsApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoomNewbieActivity extends BaseActivity implements NewbieBottomButton.ActionListener {
    // Progress through the newbie flow; kept across recreation.
    public int step;
    /**
     * The lecture to book. It is read from the intent, or filled in by requestStudyRoomList when
     * absent. The real-room guide, the order card, quick order and reportBookResult each check it
     * for null and do nothing without it.
     */
    public StudyRoomEntryData entryData;
    /**
     * A raw map from Integer view id to the View found for it. findCachedView creates it on first
     * use.
     */
    public HashMap viewCache;
    /**
     * Holds one HDDialog.Builder, created on the first getOrderDialog call through
     * OrderDialogProvider and reused for every order result.
     */
    public final Lazy orderDialogHolder = LazyKt.lazy(OrderDialogProvider.INSTANCE);
    /**
     * Analytics source sent with the page info. initViews overwrites it from the intent, and it
     * stays push when the extra is missing.
     */
    public String fromSource = "push";

    @NotNull
    public final Function1<Boolean, Unit> finishCallback = new Function1<Boolean, Unit>() {
        @Override
        public Unit invoke(Boolean bool) {
            invoke(bool.booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean success) {
            RoomNewbieActivity.this.reportComeButtonClick(success);
            RoomNewbieActivity.this.finish();
        }
    };
    /**
     * Formats only the hour and minute of the lecture start. formatLectureTime puts the day word
     * in front, in the default locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    static {
        new Companion(null);
    }

    @Override
    public void initViews() {
        String stringExtra = getIntent().getStringExtra("extra_from_source");
        if (stringExtra == null) {
            stringExtra = "push";
        }
        this.fromSource = stringExtra;
        // A missing extra and an object of another type both leave entryData null, which lets
        // requestStudyRoomList fetch a lecture.
        Serializable serializableExtra = getIntent().getSerializableExtra("extra_entry_data");
        if (!(serializableExtra instanceof StudyRoomEntryData)) {
            serializableExtra = null;
        }
        this.entryData = (StudyRoomEntryData) serializableExtra;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        statusBarUtils.setTranslucentStatusBar(this, (UHDIToolbar) findCachedView(R.id.tool_bar), 0, 0);
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        // The title comes from app resources and is set on the toolbar found through the view
        // cache.
        setToolbarTitle(ViewContextKt.getAppString(R.string.studyroom_newbie_studyroom));
        ((UHDIToolbar) findCachedView(R.id.tool_bar)).setBackAction(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                RoomNewbieActivity.this.onBackPressed();
            }
        });
        ((NewbieBottomButton) findCachedView(R.id.bottom_button)).setActionListener(this);
        // Resumes from the saved step. 0 and 1 reopen the first guide. 3 repeats the whole seat
        // grant: the toast, the list request and the delayed real-room guide. 4 reopens the
        // real-room guide. 5 to 8 only rebind the order card. 2 and any other value show nothing
        // new.
        switch (this.step) {
            case 0:
            case 1:
                showGuide();
                break;
            case 2:
            default:
                break;
            case 3:
                onSeatRequested();
                break;
            case 4:
                showRealRoomGuide();
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                bindOrderInfo();
                break;
        }
        reportRoomEnter();
    }

    @NotNull
    public final Function1<Boolean, Unit> getFinishCallback() {
        return this.finishCallback;
    }

    /**
     * Builds the highlight box that covers both the order card and the bottom button, with
     * padding. Example with a density of 2: the card at (40, 500) and 300 wide gives top 488, left
     * 10 and right 370. The button at (20, 900), 340 by 96, widens left to min(10, -20) = -20 and
     * right to max(370, 400) = 400, and sets bottom to 900 + 96 + 8 = 1004.
     */
    public final RectF computeOrderInfoRect() {
        RectF rect = new RectF();
        int[] location = new int[2];
        ((RoundLinearLayout) findCachedView(R.id.order_info)).getLocationInWindow(location);
        // Both views are measured in window coordinates, so the box is in one space. The location
        // array is reused for the button below, so every card value must be taken before that
        // second call.
        rect.top = location[1] - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, BaseApplication.INSTANCE.getAppContext().getResources().getDisplayMetrics());
        LinearLayout orderInfo = (RoundLinearLayout) findCachedView(R.id.order_info);
        rect.right = location[0] + orderInfo.getWidth() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, BaseApplication.INSTANCE.getAppContext().getResources().getDisplayMetrics());
        rect.left = location[0] - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, BaseApplication.INSTANCE.getAppContext().getResources().getDisplayMetrics());
        ((NewbieBottomButton) findCachedView(R.id.bottom_button)).getLocationInWindow(location);
        rect.left = Math.min(rect.left, location[0] - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, BaseApplication.INSTANCE.getAppContext().getResources().getDisplayMetrics()));
        float right = rect.right;
        int buttonLeft = location[0];
        NewbieBottomButton bottomButton = (NewbieBottomButton) findCachedView(R.id.bottom_button);
        rect.right = Math.max(right, (buttonLeft + bottomButton.getWidth()) + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, BaseApplication.INSTANCE.getAppContext().getResources().getDisplayMetrics()));
        float buttonTop = location[1];
        bottomButton = (NewbieBottomButton) findCachedView(R.id.bottom_button);
        rect.bottom = buttonTop + bottomButton.getHeight() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, BaseApplication.INSTANCE.getAppContext().getResources().getDisplayMetrics());
        return rect;
    }

    /**
     * Spans from the teacher tile's top-left corner to stu_8's bottom-right corner. The box is
     * only sensible when stu_8 lies below and to the right of teacher. Example: teacher at (0,
     * 100) and stu_8 at (600, 700), sized 200 by 150, gives (0, 100, 800, 850).
     */
    public final RectF computeTeacherRect() {
        RectF rect = new RectF();
        int[] location = new int[2];
        ((NewbieContainer) findCachedView(R.id.teacher)).getLocationInWindow(location);
        rect.left = location[0];
        rect.top = location[1];
        ((NewbieContainer) findCachedView(R.id.stu_8)).getLocationInWindow(location);
        float lastLeft = location[0];
        NewbieContainer lastStudent = (NewbieContainer) findCachedView(R.id.stu_8);
        rect.right = lastLeft + lastStudent.getWidth();
        float lastTop = location[1];
        lastStudent = (NewbieContainer) findCachedView(R.id.stu_8);
        rect.bottom = lastTop + lastStudent.getHeight();
        return rect;
    }

    public final void reportMicClick() {
        // Both room events send the fixed room_id string 0.
        AnalyticsLogger.logEvent("room_mic_click", this, TuplesKt.to("room_id", "0"));
    }

    public final void reportRoomEnter() {
        AnalyticsLogger.logEvent("room_enter", this, TuplesKt.to("room_id", "0"));
    }

    /**
     * Marks the seat as taken by setting step 3, showing a toast, switching the bottom button and
     * starting the list fetch. After 3000 ms it calls showRealRoomGuide. If entryData is still
     * null by then, for example because the list has not answered or held no bookable lecture,
     * that call does nothing and step stays 3.
     */
    public final void onSeatRequested() {
        this.step = 3;
        ToastUtil toastUtil = ToastUtil.INSTANCE;
        String string = getString(R.string.studyroom_request_seat_success);
        toastUtil.showShortWithCancel(string, true);
        ((NewbieBottomButton) findCachedView(R.id.bottom_button)).showSeatRequested();
        requestStudyRoomList();
        MainThreadPoster.instance.postDelayed(this, 3000L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                RoomNewbieActivity.this.showRealRoomGuide();
            }
        });
    }

    public final void requestCameraAndMic() {
        // Asks for camera and microphone together. Only a grant switches stu_8 to mode 2 and
        // continues the seat flow. A denial goes to EmptyPermissionCallback and leaves step
        // unchanged, so the button can be pressed again.
        PermissionRequest2.Builder request = PermissionRequest2.of(this);
        request.permissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        request.onDenied(EmptyPermissionCallback.INSTANCE);
        request.start(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                ((NewbieContainer) RoomNewbieActivity.this.findCachedView(R.id.stu_8)).setMode(2);
                RoomNewbieActivity.this.onSeatRequested();
            }
        });
    }

    public final void retryPermissions() {
        // Each grab-seat press runs the full permission request again.
        requestCameraAndMic();
    }

    @SuppressLint({"CheckResult"})
    public final void requestStudyRoomList() {
        // No request is made while an entry exists, whether it came from the intent or from an
        // earlier response.
        if (this.entryData != null) {
            return;
        }
        PB_Ehs_StudyRoom$GetStudyRoomListReq request = new PB_Ehs_StudyRoom$GetStudyRoomListReq();
        // Lectures are requested for the signed-in user's grade from the user service.
        request.grade = ServiceLocator.getService(IUserService.class).getUserGrade();
        Observable<PB_Ehs_StudyRoom$GetStudyRoomListResp> observable = EhsApi.observeStudyRoomList(request);
        RxUtils.ioToMain(observable).subscribe(new Consumer<PB_Ehs_StudyRoom$GetStudyRoomListResp>() {
            @Override
            public final void accept(PB_Ehs_StudyRoom$GetStudyRoomListResp resp) {
                Model_Self_Learning$CombCourseLecture found = null;
                List<Model_Self_Learning$CombCourseLecture> lectures;
                // A status cannot be computed without config, so a response that lacks config or
                // lectures leaves entryData as it is.
                if ((resp != null ? resp.config : null) != null && (lectures = resp.lectures) != null) {
                    for (Model_Self_Learning$CombCourseLecture candidate : lectures) {
                        // Takes the first lecture, in list order, whose computed status is OFFLINE
                        // or ONLINE. BOOKED, FULL and BOOKFULL lectures are skipped.
                        Set<StudyRoomStatus> bookable = SetsKt.setOf(StudyRoomStatus.OFFLINE, StudyRoomStatus.ONLINE);
                        if (bookable.contains(RoomNewbieActivity.this.computeRoomStatus(candidate, resp.config))) {
                            found = candidate;
                            break;
                        }
                    }
                }
                if (found != null) {
                    RoomNewbieActivity activity = RoomNewbieActivity.this;
                    activity.entryData = activity.buildOrderInfo(found, resp.config, resp.subjectLabelMappings);
                }
            }
        }, RealRoomErrorLogger.INSTANCE);
    }

    public final void showGuide() {
        // This guide belongs to steps 0 and 1 only. From step 2 on it returns at once.
        if (this.step > 1) {
            return;
        }
        GuideViewKt.buildGuideView(new Function1<NewUserGuideView.Builder, Unit>() {
            @Override
            public Unit invoke(NewUserGuideView.Builder builder) {
                configure(builder);
                return Unit.INSTANCE;
            }

            public final void configure(@NotNull NewUserGuideView.Builder builder) {
                builder.setContext(RoomNewbieActivity.this);
                // The teacher-area page is added only at step 0. At step 1 the seat page was
                // already reached, so only that page is rebuilt.
                if (RoomNewbieActivity.this.step == 0) {
                    // Orientation chooses the placement and the artwork. Portrait uses BOTTOM with
                    // the portrait image. Landscape uses RIGHT_BOTTOM with the landscape image and
                    // negative offsets.
                    if (RotationUtils.instance.isPortrait(RoomNewbieActivity.this)) {
                        builder.addPage(new Function1<GuideBuilder, Unit>() {
                            @Override
                            public Unit invoke(GuideBuilder guideBuilder) {
                                configure(guideBuilder);
                                return Unit.INSTANCE;
                            }

                            public final void configure(@NotNull GuideBuilder guideBuilder) {
                                guideBuilder.setAnchorView(RoomNewbieActivity.this.findCachedView(R.id.cl_video_area));
                                Resources resources = BaseApplication.INSTANCE.getAppContext().getResources();
                                guideBuilder.setSizeDp(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()));
                                // The highlighted area comes from computeTeacherRect, measured
                                // each time the guide asks. The View the guide passes in is
                                // ignored.
                                guideBuilder.setLocator(new Function1<View, RectF>() {
                                    @Override
                                    @NotNull
                                    public final RectF invoke(@Nullable View view) {
                                        return RoomNewbieActivity.this.computeTeacherRect();
                                    }
                                });
                                NewUserGuideView.Placement placement = NewUserGuideView.Placement.BOTTOM;
                                Resources resources2 = BaseApplication.INSTANCE.getAppContext().getResources();
                                int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 368.0f, resources2.getDisplayMetrics());
                                Resources resources3 = BaseApplication.INSTANCE.getAppContext().getResources();
                                int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133.0f, resources3.getDisplayMetrics());
                                Resources resources4 = BaseApplication.INSTANCE.getAppContext().getResources();
                                guideBuilder.addItem(com.belnodex.edu.ei.R.drawable.studyroom_guide_step_1, placement, GuideLayoutParams.createMarginParams$default(imageWidth, imageHeight, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources4.getDisplayMetrics()), 0, 0, 52, null));
                            }
                        });
                    } else {
                        builder.addPage(new Function1<GuideBuilder, Unit>() {
                            @Override
                            public Unit invoke(GuideBuilder guideBuilder) {
                                configure(guideBuilder);
                                return Unit.INSTANCE;
                            }

                            public final void configure(@NotNull GuideBuilder guideBuilder) {
                                guideBuilder.setAnchorView(RoomNewbieActivity.this.findCachedView(R.id.cl_video_area));
                                Resources resources = BaseApplication.INSTANCE.getAppContext().getResources();
                                guideBuilder.setSizeDp(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()));
                                guideBuilder.setLocator(new Function1<View, RectF>() {
                                    @Override
                                    @NotNull
                                    public final RectF invoke(@Nullable View view) {
                                        return RoomNewbieActivity.this.computeTeacherRect();
                                    }
                                });
                                NewUserGuideView.Placement placement = NewUserGuideView.Placement.RIGHT_BOTTOM;
                                Resources resources2 = BaseApplication.INSTANCE.getAppContext().getResources();
                                int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 368.0f, resources2.getDisplayMetrics());
                                Resources resources3 = BaseApplication.INSTANCE.getAppContext().getResources();
                                int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133.0f, resources3.getDisplayMetrics());
                                Resources resources4 = BaseApplication.INSTANCE.getAppContext().getResources();
                                int verticalOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -221.0f, resources4.getDisplayMetrics());
                                Resources resources5 = BaseApplication.INSTANCE.getAppContext().getResources();
                                guideBuilder.addItem(com.belnodex.edu.ei.R.drawable.studyroom_guide_step_land_1, placement, GuideLayoutParams.createMarginParams$default(imageWidth, imageHeight, 0, verticalOffset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -310.0f, resources5.getDisplayMetrics()), 0, 36, null));
                            }
                        });
                    }
                }
                // The seat page is always added, in the variant that matches the current
                // orientation.
                if (RotationUtils.instance.isPortrait(RoomNewbieActivity.this)) {
                    builder.addPage(new Function1<GuideBuilder, Unit>() {
                        @Override
                        public Unit invoke(GuideBuilder guideBuilder) {
                            configure(guideBuilder);
                            return Unit.INSTANCE;
                        }

                        public final void configure(@NotNull GuideBuilder guideBuilder) {
                            // The page listener sets step 1 only when it sees the title rab_seat,
                            // so both orientation variants of this page must keep it.
                            guideBuilder.setTitle("rab_seat");
                            guideBuilder.setAnchorView(RoomNewbieActivity.this.findCachedView(R.id.bottom_button));
                            Resources resources = BaseApplication.INSTANCE.getAppContext().getResources();
                            guideBuilder.setSizeDp(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, resources.getDisplayMetrics()));
                            NewUserGuideView.Placement placement = NewUserGuideView.Placement.TOP;
                            Resources resources2 = BaseApplication.INSTANCE.getAppContext().getResources();
                            int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 368.0f, resources2.getDisplayMetrics());
                            Resources resources3 = BaseApplication.INSTANCE.getAppContext().getResources();
                            int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133.0f, resources3.getDisplayMetrics());
                            Resources resources4 = BaseApplication.INSTANCE.getAppContext().getResources();
                            guideBuilder.addItem(com.belnodex.edu.ei.R.drawable.studyroom_guide_step_2, placement, GuideLayoutParams.createMarginParams$default(imageWidth, imageHeight, 0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources4.getDisplayMetrics()), 28, null));
                        }
                    });
                } else {
                    builder.addPage(new Function1<GuideBuilder, Unit>() {
                        @Override
                        public Unit invoke(GuideBuilder guideBuilder) {
                            configure(guideBuilder);
                            return Unit.INSTANCE;
                        }

                        public final void configure(@NotNull GuideBuilder guideBuilder) {
                            guideBuilder.setTitle("rab_seat");
                            guideBuilder.setAnchorView(RoomNewbieActivity.this.findCachedView(R.id.bottom_button));
                            Resources resources = BaseApplication.INSTANCE.getAppContext().getResources();
                            guideBuilder.setSizeDp(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, resources.getDisplayMetrics()));
                            NewUserGuideView.Placement placement = NewUserGuideView.Placement.RIGHT_TOP;
                            Resources resources2 = BaseApplication.INSTANCE.getAppContext().getResources();
                            int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 368.0f, resources2.getDisplayMetrics());
                            Resources resources3 = BaseApplication.INSTANCE.getAppContext().getResources();
                            int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133.0f, resources3.getDisplayMetrics());
                            Resources resources4 = BaseApplication.INSTANCE.getAppContext().getResources();
                            guideBuilder.addItem(com.belnodex.edu.ei.R.drawable.studyroom_guide_step_2, placement, GuideLayoutParams.createMarginParams$default(imageWidth, imageHeight, 0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources4.getDisplayMetrics()), 28, null));
                        }
                    });
                }
                builder.setPageListener(new Function1<GuideBuilder, Unit>() {
                    @Override
                    public Unit invoke(GuideBuilder guideBuilder) {
                        onPageShown(guideBuilder);
                        return Unit.INSTANCE;
                    }

                    // Runs for each page shown. It records in prefs that the study room guide has
                    // been displayed, and moves step to 1 only on the seat page, so a later
                    // recreation skips the teacher page.
                    public final void onPageShown(@NotNull GuideBuilder guideBuilder) {
                        NewUserGuidePrefs.INSTANCE.setShowStudyRoomGuide(true);
                        if ("rab_seat".equals(guideBuilder.getTitle())) {
                            RoomNewbieActivity.this.step = 1;
                        }
                    }
                });
                builder.setDismissListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        // Closing the guide by any route sets step 2, for which setupLoadView
                        // shows nothing on recreation.
                        RoomNewbieActivity.this.step = 2;
                    }
                });
            }
        }).show();
    }

    /**
     * Turns a lecture from the list response into the entry that the order card and analytics use.
     * Missing nested objects give 0, an empty string or an empty list. The status comes from
     * computeRoomStatus, the same rule the lecture picker uses.
     */
    public final StudyRoomEntryData buildOrderInfo(Model_Self_Learning$CombCourseLecture lecture, Model_Self_Learning$TorneLorConfig config, List<PB_Ehs_StudyRoom$SubjectLabelMapping> subjectLabelMappings) {
        Map<Integer, String> subjectLabels = new LinkedHashMap<>();
        // When a subject code appears twice in the mappings, the later label wins, because put
        // overwrites.
        for (PB_Ehs_StudyRoom$SubjectLabelMapping subjectLabelMapping : subjectLabelMappings) {
            Integer subject = subjectLabelMapping.subject;
            String subjectLabel = subjectLabelMapping.subjectLabel;
            subjectLabels.put(subject, subjectLabel);
        }
        Model_Tuition_Course$Lecture lectureInfo = lecture.lecture;
        long lectureId = lectureInfo != null ? lectureInfo.lectureId : 0L;
        Model_Tuition_Course$Course courseInfo;
        long courseId = (lectureInfo == null || (courseInfo = lectureInfo.courseInfo) == null) ? 0L : courseInfo.courseId;
        StudyRoomStatus status = computeRoomStatus(lecture, config);
        String courseName;
        if (lectureInfo == null || (courseInfo = lectureInfo.courseInfo) == null || (courseName = courseInfo.courseName) == null) {
            courseName = "";
        }
        Model_User$UserInfo teacher = lectureInfo != null ? lectureInfo.teacher : null;
        String icon;
        if (teacher == null || (icon = teacher.icon) == null) {
            icon = "";
        }
        String nickName;
        if (teacher == null || (nickName = teacher.nickName) == null) {
            nickName = "";
        }
        long teacherId = teacher != null ? teacher.userId : 0L;
        long startTime = lectureInfo != null ? lectureInfo.startTimeMsec : 0L;
        long endTime = lectureInfo != null ? lectureInfo.endTimeMsec : 0L;
        List<Integer> gradeList;
        if (lectureInfo == null || (courseInfo = lectureInfo.courseInfo) == null || (gradeList = courseInfo.gradeList) == null) {
            gradeList = CollectionsKt.emptyList();
        }
        List<Integer> subjectList;
        if (lectureInfo == null || (courseInfo = lectureInfo.courseInfo) == null || (subjectList = courseInfo.subjectList) == null) {
            subjectList = CollectionsKt.emptyList();
        }
        ArrayList<String> subjects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subjectList, 10));
        for (Integer subject : subjectList) {
            String label = subjectLabels.get(subject);
            // A subject without a server label falls back to the app's own string for that subject
            // id. The result therefore has one label per subject, in the lecture's order.
            if (label == null) {
                IUserService userService = ServiceLocator.getService(IUserService.class);
                label = ViewContextKt.getAppString(userService.getSubjectResId(subject));
            }
            subjects.add(label);
        }
        Model_Tuition_Room$RoomInfo combTuitionRoom = lecture.roomInfo;
        Model_Tuition_Room$TuitionRoom tuitionRoom;
        // The room id is taken from roomInfo, while computeRoomStatus also checks lecture.roomId.
        long roomId = (combTuitionRoom == null || (tuitionRoom = combTuitionRoom.room) == null) ? 0L : tuitionRoom.roomId;
        List<Model_Common$Image> images = CollectionsKt.emptyList();
        return new StudyRoomEntryData(0, status, teacherId, icon, nickName, lectureId, courseId, roomId, courseName, startTime, endTime, false, false, 0, 100, images, gradeList, subjects);
    }

    public final void reportComeButtonClick(boolean success) {
        EventBuilder event = EventBuilder.create("room_guide_come_button_click");
        event.putString("result", success ? "success" : "fail");
        event.putString("room_id", "0");
        event.dispatch((EventHandler) this);
    }

    public final void reportBookResult(boolean success) {
        // Nothing is sent when entryData is null. Subjects and grades are joined with a comma and
        // a space, with no cap on the number of items.
        StudyRoomEntryData studyRoomEntryData = this.entryData;
        if (studyRoomEntryData != null) {
            EventBuilder event = EventBuilder.create("room_book");
            event.putLong("room_id", studyRoomEntryData.getRoomId());
            event.putString("room_name", studyRoomEntryData.getRoomName());
            event.putLong("lecture_id", studyRoomEntryData.getLectureId());
            event.putLong("course_id", studyRoomEntryData.getCourseId());
            event.putLong("teacher_id", studyRoomEntryData.getTeacherId());
            event.putString("subject", CollectionsKt.joinToString(studyRoomEntryData.getSubjectsList(), ", ", "", "", -1, "...", null));
            event.putString("grade", CollectionsKt.joinToString(studyRoomEntryData.getGradesList(), ", ", "", "", -1, "...", null));
            event.putString("result", success ? "success" : "fail");
            event.dispatch((EventHandler) this);
        }
    }

    public final void setToolbarTitle(String title) {
        ((UHDIToolbar) findCachedView(R.id.tool_bar)).setTitle(title);
    }

    public final String formatLectureTime(Long startTime) {
        // Null gives an empty string. Any start that is not today gets the tomorrow word. For
        // example, 19:30 today gives the today string followed by 19:30, and 09:00 two days later
        // still gives the tomorrow string.
        if (startTime == null) {
            return "";
        }
        long startMillis = startTime.longValue();
        return ViewContextKt.getAppString(TimeFormatter.instance.isToday(startMillis) ? R.string.studyroom_today : R.string.studyroom_tomorrow) + this.timeFormat.format(startTime);
    }

    /**
     * A lecture counts as in a room when roomInfo's room id is positive, the room's status is 3
     * and the lecture's own room id is positive. Such a lecture is ONLINE while onlineStudentCount
     * is below onlineLearningParticipantLimit, and FULL otherwise. Any other lecture is BOOKED
     * when reservationStatus is 1, OFFLINE while reservations are below reservationLimit, and
     * BOOKFULL otherwise. Examples: 30 reservations against a limit of 30 gives BOOKFULL, and 12
     * online against 12 gives FULL.
     */
    public final StudyRoomStatus computeRoomStatus(Model_Self_Learning$CombCourseLecture lecture, Model_Self_Learning$TorneLorConfig config) {
        Model_Tuition_Room$TuitionRoom tuitionRoom;
        StudyRoomStatus studyRoomStatus;
        Model_Tuition_Room$RoomInfo combTuitionRoom = lecture.roomInfo;
        long roomId = (combTuitionRoom == null || (tuitionRoom = combTuitionRoom.room) == null) ? 0L : tuitionRoom.roomId;
        Model_Tuition_Course$Lecture lectureInfo = lecture.lecture;
        long lectureRoomId = lectureInfo != null ? lectureInfo.roomId : 0L;
        Model_Tuition_Room$RoomInfo countRoomInfo = lecture.roomInfo;
        Model_Tuition_Room$TuitionRoom countRoom = countRoomInfo != null ? countRoomInfo.room : null;
        // The online count and the limit are cast to int before they are compared.
        int onlineCount = countRoom != null ? (int) countRoom.onlineStudentCount : 0;
        int onlineLimit = (int) config.onlineLearningParticipantLimit;
        boolean booked = lecture.reservationStatus == 1;
        long reservationParticipantCount = lecture.reservationParticipantCount;
        long reservationLimit = config.reservationLimit;
        Model_Tuition_Room$RoomInfo statusRoomInfo = lecture.roomInfo;
        Model_Tuition_Room$TuitionRoom statusRoom = statusRoomInfo != null ? statusRoomInfo.room : null;
        int roomStatus = statusRoom != null ? statusRoom.status : 0;
        if (roomId <= 0 || roomStatus != 3 || lectureRoomId <= 0) {
            if (booked) {
                studyRoomStatus = StudyRoomStatus.BOOKED;
            } else if (reservationParticipantCount < reservationLimit) {
                studyRoomStatus = StudyRoomStatus.OFFLINE;
            } else {
                studyRoomStatus = StudyRoomStatus.BOOKFULL;
            }
        } else if (onlineCount < onlineLimit) {
            studyRoomStatus = StudyRoomStatus.ONLINE;
        } else {
            studyRoomStatus = StudyRoomStatus.FULL;
        }
        return studyRoomStatus;
    }

    public final void showRealRoomGuide() {
        // Without entryData, step and the screen stay as they were.
        if (this.entryData != null) {
            this.step = 4;
            bindOrderInfo();
            // The guide is built 100 ms after the card is bound and made visible.
            // computeOrderInfoRect measures the card and the button only when the guide asks for
            // the rect.
            MainThreadPoster.instance.postDelayed(this, 100L, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    GuideViewKt.buildGuideView(new Function1<NewUserGuideView.Builder, Unit>() {
                        @Override
                        public Unit invoke(NewUserGuideView.Builder builder) {
                            configure(builder);
                            return Unit.INSTANCE;
                        }

                        public final void configure(@NotNull NewUserGuideView.Builder builder) {
                            builder.setContext(RoomNewbieActivity.this);
                            builder.addPage(new Function1<GuideBuilder, Unit>() {
                                @Override
                                public Unit invoke(GuideBuilder guideBuilder) {
                                    configure(guideBuilder);
                                    return Unit.INSTANCE;
                                }

                                public final void configure(@NotNull GuideBuilder guideBuilder) {
                                    Resources resources = BaseApplication.INSTANCE.getAppContext().getResources();
                                    guideBuilder.setSizeDp(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()));
                                    NewUserGuideView.Placement placement = NewUserGuideView.Placement.TOP;
                                    Resources resources2 = BaseApplication.INSTANCE.getAppContext().getResources();
                                    int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 352.0f, resources2.getDisplayMetrics());
                                    Resources resources3 = BaseApplication.INSTANCE.getAppContext().getResources();
                                    int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133.0f, resources3.getDisplayMetrics());
                                    Resources resources4 = BaseApplication.INSTANCE.getAppContext().getResources();
                                    guideBuilder.addItem(com.belnodex.edu.ei.R.drawable.studyroom_guide_order_real_room, placement, GuideLayoutParams.createMarginParams$default(imageWidth, imageHeight, 0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 41.0f, resources4.getDisplayMetrics()), 28, null));
                                    guideBuilder.setLocator(new Function1<View, RectF>() {
                                        @Override
                                        @NotNull
                                        public final RectF invoke(@Nullable View view) {
                                            return RoomNewbieActivity.this.computeOrderInfoRect();
                                        }
                                    });
                                }
                            });
                            builder.setDismissListener(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    run();
                                    return Unit.INSTANCE;
                                }

                                public final void run() {
                                    // Only moves 4 to 5, so a step that advanced meanwhile, such
                                    // as 6 from a quick order, is not pulled back.
                                    if (RoomNewbieActivity.this.step == 4) {
                                        RoomNewbieActivity.this.step = 5;
                                    }
                                }
                            });
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * Fills the order card from entryData and switches the bottom button to quick order. With no
     * entry, the card and the button are left untouched.
     */
    public final void bindOrderInfo() {
        StudyRoomEntryData studyRoomEntryData = this.entryData;
        if (studyRoomEntryData != null) {
            RoundLinearLayout orderInfo = (RoundLinearLayout) findCachedView(R.id.order_info);
            orderInfo.setVisibility(View.VISIBLE);
            ((SimpleDraweeView) findCachedView(R.id.teacher_avatar)).setImageURI(studyRoomEntryData.getTeacherAvatar());
            UHDITextView titleView = (UHDITextView) findCachedView(R.id.order_room_title);
            titleView.setText(studyRoomEntryData.getRoomName());
            UHDITextView contentView = (UHDITextView) findCachedView(R.id.order_room_content);
            contentView.setText(TimeFormatter.instance.formatStartTime(studyRoomEntryData.getStartTime()));
            ((NewbieBottomButton) findCachedView(R.id.bottom_button)).showQuickOrder();
        }
    }

    /**
     * Returns the same builder instance on every call. Callers set the title, message, button and
     * listener each time before show.
     */
    public final HDDialog.Builder getOrderDialog() {
        return (HDDialog.Builder) this.orderDialogHolder.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.studyroom_activity_newbie;
    }

    /**
     * A null lookup is stored but not kept: the get below returns null again, so findViewById runs
     * again on the next call for that id.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View found = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.newbie.RoomNewbieActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.newbie.RoomNewbieActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.newbie.RoomNewbieActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // The PageInfo is built once, with the source taken from the intent, and reused
        // afterwards.
        if (getCurPageInfo() == null) {
            PageInfo pageInfo = PageInfo.create("newuser_guide_page");
            pageInfo.putString("source", this.fromSource);
            setCurPageInfo(pageInfo);
        }
        return getCurPageInfo();
    }

    @Override
    public void onGrabSeat() {
        retryPermissions();
        reportMicClick();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.newbie.RoomNewbieActivity", "onCreate", true);
        // A saved step replaces the default 0. It is read before super.onCreate, so code run from
        // there already sees it.
        if (bundle != null) {
            this.step = bundle.getInt("extra_step", 0);
        }
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.newbie.RoomNewbieActivity", "onCreate", false);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // step is read back in onCreate under this same key.
        bundle.putInt("extra_step", this.step);
        bundle.putSerializable("extra_entry_data", this.entryData);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.newbie.RoomNewbieActivity", "onStart", true);
        super.onStart();
        // Enter and exit events follow onStart and onStop, so they fire on every start and stop,
        // not once per visit.
        sendEnterEvent();
        ActivityAgent.onTrace("com.fenrozo.business.studyroom.newbie.RoomNewbieActivity", "onStart", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        sendExitEvent();
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onQuickOrder() {
        StudyRoomEntryData studyRoomEntryData = this.entryData;
        if (studyRoomEntryData != null) {
            // Step 6 marks an order in flight. The success callback replaces it with 7 or 8, and
            // the error callback with 5.
            this.step = 6;
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            PB_Ehs_StudyRoom$ReserveTorneLorReq request = new PB_Ehs_StudyRoom$ReserveTorneLorReq();
            request.lectureId = studyRoomEntryData.getLectureId();
            // The request holds the entry's lecture id and operation 1.
            request.operation = 1;
            Observable<PB_Ehs_StudyRoom$ReserveTorneLorResp> observable = EhsApi.observeReserveTorneLor(request);
            // The captured entry and loading dialog go to both callbacks, and each of them
            // dismisses the dialog.
            ViewContextKt.networkObserveMain(observable).subscribe(new OrderSuccessCallback(studyRoomEntryData, loadingDialog, this), new OrderErrorCallback(loadingDialog, this));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
