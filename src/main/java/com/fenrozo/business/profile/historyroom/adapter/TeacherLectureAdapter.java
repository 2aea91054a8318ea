/*
 * Shows one teacher card for each TeacherLecture, with the name, description, avatar and a
 * horizontal list of that teacher's lectures. A full bind fills the text and image and creates a
 * new CourseAdapter for the nested list. It passes on the subject mappings and config, then hands
 * that teacher's lectures to the nested adapter. The nested adapters are stored by adapter
 * position, so a later bind whose payload is a Long course id can refresh one teacher's nested
 * list without building a new adapter. setTorneLorConfig must be called before the first bind, or
 * the bind throws.
 */
package com.fenrozo.business.profile.historyroom.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$SubjectLabelMapping;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$TeacherLecture;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$TorneLorConfig;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.fenrozo.commonbusiness.service.studyroom.widget.ISubscribeCallback;
import com.belnodex.edu.ei.R;

import app.profile.ProfileActions;
import app.util.ImageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 老师卡片
 */
public final class TeacherLectureAdapter extends BaseQuickAdapter<PB_Ehs_StudyRoom$TeacherLecture, BaseViewHolder> {
    public final ProfileActions profileTrackCenter;

    public final ISubscribeCallback subscribeCallback;
    /**
     * Adapter position maps to the CourseAdapter made at that position's last full bind. Each full
     * bind replaces the entry for its position, and nothing removes entries.
     */
    public final HashMap<Integer, CourseAdapter> courseAdapters;

    public Model_Self_Learning$TorneLorConfig torneLorConfig;
    @Nullable
    public List<PB_Ehs_StudyRoom$SubjectLabelMapping> subjectLabelMappings;

    static {
        new Companion(null);
    }

    // 只做参数校验，不保存
    public final void setDescription(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
    }

    public final void setSubjectLabelMappings(@Nullable List<PB_Ehs_StudyRoom$SubjectLabelMapping> list) {
        this.subjectLabelMappings = list;
    }

    public final void setTorneLorConfig(@NotNull Model_Self_Learning$TorneLorConfig model_Self_Learning$TorneLorConfig) {
        Intrinsics.checkNotNullParameter(model_Self_Learning$TorneLorConfig, "<set-?>");
        this.torneLorConfig = model_Self_Learning$TorneLorConfig;
    }


    public TeacherLectureAdapter(@NotNull ProfileActions profileTrackCenter, @NotNull ISubscribeCallback subscribeCallback) {
        super(R.layout.profile_teacher_item, new ArrayList());
        Intrinsics.checkNotNullParameter(profileTrackCenter, "profileTrackCenter");
        Intrinsics.checkNotNullParameter(subscribeCallback, "subscribeCallback");
        this.profileTrackCenter = profileTrackCenter;
        this.subscribeCallback = subscribeCallback;
        this.courseAdapters = new HashMap();
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull PB_Ehs_StudyRoom$TeacherLecture item) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView view = (TextView) baseViewHolder.getView(R.id.tv_teacher_name);
        TextView view2 = view;
        SimpleDraweeView view3 = (SimpleDraweeView) baseViewHolder.getView(R.id.sdv_teacher_avatar);
        SimpleDraweeView simpleDraweeView = view3;
        TextView description = (TextView) baseViewHolder.getView(R.id.tv_teacher_info);
        TextView textView = description;
        TextView textView2 = view2;
        textView2.setText(item.teacherInfo.nickName);
        textView.setText(item.description);
        simpleDraweeView.setImageURI(ImageUtils.parseUri(item.teacherInfo.icon));
        // Each full bind builds a new nested adapter, which replaces whatever adapter the recycled
        // RecyclerView held before.
        CourseAdapter courseAdapter = new CourseAdapter(this.profileTrackCenter, this.subscribeCallback);

        this.courseAdapters.put(baseViewHolder.getAdapterPosition(), courseAdapter);

        courseAdapter.setTeacherLecture(item);
        Model_User$UserInfo userInfo = item.teacherInfo;
        Intrinsics.checkNotNullExpressionValue(userInfo, "item.teacherInfo");
        courseAdapter.setUserInfo(userInfo);
        // The current list reference is copied. Later calls to this adapter's
        // setSubjectLabelMappings reach only nested adapters built after them.
        courseAdapter.setSubjectLabelMappings(this.subjectLabelMappings);
        Model_Self_Learning$TorneLorConfig model_Self_Learning$TorneLorConfig = this.torneLorConfig;
        // If config is null the bind throws. By then the name, description and avatar are already
        // set and the new adapter is already in courseAdapters.
        if (model_Self_Learning$TorneLorConfig != null) {
            courseAdapter.setTorneLorConfig(model_Self_Learning$TorneLorConfig);
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv_course);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(courseAdapter);
            // setList replaces the nested list's data with this teacher's lectures.
            courseAdapter.setList((Collection) item.lectures);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("config");
        throw null;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull PB_Ehs_StudyRoom$TeacherLecture item, @NotNull List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a plain rebind, so the card is built again from scratch.
        if (payloads.isEmpty()) {
            convert(baseViewHolder, item);
            return;
        }
        Logger.d("TeacherLectureAdapter", "convert with payload");
        // Only the first payload is read. Any value that is not a Long leads to no change at all.
        Object obj = payloads.get(0);
        if (!(obj instanceof Long)) {
            obj = null;
        }
        Long l = (Long) obj;
        if (l != null) {
            long longValue = l.longValue();
            int size = item.lectures.size();
            // Linear search by course id. For lectures with ids [11, 12] and payload 12L, the
            // match is at i=1 and both nested items are refreshed; with no match, nothing happens.
            for (int i = 0; i < size; i++) {
                if (item.lectures.get(i).lecture.courseInfo.courseId == longValue) {
                    CourseAdapter courseAdapter = this.courseAdapters.get(Integer.valueOf(baseViewHolder.getAdapterPosition()));
                    // No adapter exists when this position never had a full bind, and then the
                    // update is dropped.
                    if (courseAdapter != null) {
                        // The whole nested range is marked changed, not just the matching lecture.
                        // Each nested card is then rebound and its room widget is requested again.
                        courseAdapter.notifyItemRangeChanged(0, item.lectures.size());
                        return;
                    }
                    return;
                }
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
