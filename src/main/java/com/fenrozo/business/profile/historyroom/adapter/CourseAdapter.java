/*
 * Shows one study-room card for each combined course lecture in a list. Each bind gets the
 * holder's container and calls addRoomCard. addRoomCard builds a subject-to-label map from
 * subjectLabelMappings and packs it, with torneLorConfig, the position and the item, into a
 * RoomWidgetInfoBean. It asks the study-room service, found through ServiceLocator, for a "mine"
 * room widget and puts that widget's view into the container. torneLorConfig must be set before
 * any bind, while subjectLabelMappings may stay null. Every widget receives the subscribe callback
 * given to the constructor.
 */
package com.fenrozo.business.profile.historyroom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.common.utility.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$SubjectLabelMapping;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$TeacherLecture;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$CombCourseLecture;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$TorneLorConfig;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService;
import com.fenrozo.commonbusiness.service.studyroom.widget.IRoomWidget;
import com.fenrozo.commonbusiness.service.studyroom.widget.ISubscribeCallback;
import com.belnodex.edu.ei.R;

import k.c0.c.m.f.event.RoomWidgetInfoBean;
import app.profile.ProfileActions;
import app.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 课程卡片
 */
public final class CourseAdapter extends BaseQuickAdapter<Model_Self_Learning$CombCourseLecture, BaseViewHolder> {

    /**
     * Passed to every widget that addRoomCard creates, so subscribe events from all cards reach
     * one handler.
     */
    public final ISubscribeCallback subscribeCallback;

    /**
     * Stays null until setTorneLorConfig is called, and addRoomCard throws while it is null.
     */
    public Model_Self_Learning$TorneLorConfig torneLorConfig;
    @Nullable
    public List<PB_Ehs_StudyRoom$SubjectLabelMapping> subjectLabelMappings;

    static {
        new Companion(null);
    }

    // 只做参数校验，不保存
    public final void setTeacherLecture(@NotNull PB_Ehs_StudyRoom$TeacherLecture teacherLecture) {
        Intrinsics.checkNotNullParameter(teacherLecture, "<set-?>");
    }

    // 只做参数校验，不保存
    public final void setUserInfo(@NotNull Model_User$UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "<set-?>");
    }

    public final void setSubjectLabelMappings(@Nullable List<PB_Ehs_StudyRoom$SubjectLabelMapping> list) {
        this.subjectLabelMappings = list;
    }

    public final void setTorneLorConfig(@NotNull Model_Self_Learning$TorneLorConfig model_Self_Learning$TorneLorConfig) {
        Intrinsics.checkNotNullParameter(model_Self_Learning$TorneLorConfig, "<set-?>");
        this.torneLorConfig = model_Self_Learning$TorneLorConfig;
    }

    public CourseAdapter(@NotNull ProfileActions profileTrackCenter, @NotNull ISubscribeCallback subscribeCallback) {
        super(R.layout.profile_item_course, new ArrayList());
        Intrinsics.checkNotNullParameter(profileTrackCenter, "profileTrackCenter");
        Intrinsics.checkNotNullParameter(subscribeCallback, "subscribeCallback");
        this.subscribeCallback = subscribeCallback;
        new PB_Ehs_StudyRoom$TeacherLecture();
        new Model_User$UserInfo();
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull Model_Self_Learning$CombCourseLecture item) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Logger.d("CourseAdapter", "convert starts");
        FrameLayout view = (FrameLayout) baseViewHolder.getView(R.id.rfl_room_card_container);
        FrameLayout frameLayout = view;
        // The position passed on is the holder's adapter position at bind time, and it ends up in
        // the widget info bean.
        addRoomCard(baseViewHolder.getAdapterPosition(), item, frameLayout);
    }

    public final void addRoomCard(int position, Model_Self_Learning$CombCourseLecture item, FrameLayout container) {
        Context context = getContext();
        // Any context that is not an AppCompatActivity becomes null, so no widget is requested and
        // the container keeps its current views.
        if (!(context instanceof AppCompatActivity)) {
            context = null;
        }
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
        if (appCompatActivity != null) {
            // Keys are subject numbers and values are labels. A duplicate subject keeps the label
            // listed last, so [(1,"A"), (1,"B")] gives {1:"B"}.
            Map subjectMap = new LinkedHashMap();
            if (this.subjectLabelMappings != null) {
                for (PB_Ehs_StudyRoom$SubjectLabelMapping subjectLabelMapping : this.subjectLabelMappings) {
                    Integer num = subjectLabelMapping.subject;
                    String subjectLabel = subjectLabelMapping.subjectLabel;
                    // A mapping with a null subjectLabel throws a NullPointerException here and
                    // stops the whole bind.
                    Intrinsics.checkNotNullExpressionValue(subjectLabel, "it.subjectLabel");
                    subjectMap.put(num, subjectLabel);
                }
            }
            Model_Self_Learning$TorneLorConfig config = this.torneLorConfig;
            // Reached when setTorneLorConfig was never called, and it throws
            // UninitializedPropertyAccessException.
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            RoomWidgetInfoBean createInfo = RoomWidgetInfoBean.Factory.createInfo(position, config, subjectMap, item, false);
            IRoomWidget roomWidget = ServiceLocator.getService(IStudyRoomService.class).getRoomMineWidget(appCompatActivity, createInfo, "mine");
            // If the service returns no widget, no callback is set and the container is left
            // unchanged.
            if (roomWidget != null) {
                roomWidget.setSubscribeCallback(this.subscribeCallback);
            }
            View observeView = roomWidget != null ? roomWidget.getWidgetView() : null;
            if (observeView != null) {
                // Clearing first lets a recycled container hold only the current card; without it,
                // cards from earlier binds would pile up.
                container.removeAllViews();
                container.addView(observeView);
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull Model_Self_Learning$CombCourseLecture item, @NotNull List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Payloads are ignored, so a partial update still rebuilds the card.
        convert(baseViewHolder, item);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
