/*
 * A card that inflates the teacher-video layout into itself and records whether a teacher video
 * has been bound. All three constructors chain to the three-argument form, which runs initViews
 * once. initViews then calls the onViewsInflated hook after inflation.
 */
package com.bytedance.eh.onlineclass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.eh.onlineclass.widget.avatar.ProfilePicture;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TeacherVideoContainer extends CardView {

    static {
        new Companion();
    }

    public TeacherVideoContainer(@NotNull Context context) {
        // Null attributes and a zero default style are passed down to the full constructor.
        this(context, null);
    }

    public TeacherVideoContainer(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TeacherVideoContainer(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }

    public final void initViews(Context context) {
        // attachToRoot true adds the inflated children directly under this card.
        LayoutInflater.from(context).inflate(R.layout.onlineclass_layout_teacher_video, this, true);
        FrameLayout flVideoContainer = findViewById(R.id.fl_video_container);
        FrameLayout flLeave = findViewById(R.id.fl_leave);
        ProfilePicture teacherAvatar = findViewById(R.id.pp_teacher_avatar);
        FrameLayout flCompanionStatus = findViewById(R.id.fl_companion_status);
        TextView tvStatus = findViewById(R.id.tv_status);
        IconImageView ivStatus = findViewById(R.id.iv_status);
        ProfilePicture defaultTeacherAvatar = findViewById(R.id.default_teacher_avatar);
        // This runs after inflation, so any lookups placed in the hook will find the inflated
        // views. Its body is empty, so the call has no effect.
        onViewsInflated();
    }

    // 是否绑定了他的老师视频
    public boolean bindTeacherVideoComplete;

    public final boolean getBindTeacherVideoComplete() {
        return bindTeacherVideoComplete;
    }

    /**
     * This only stores the flag, and nothing in this class reads it except the getter.
     */
    public final void setBindTeacherVideoComplete(boolean complete) {
        bindTeacherVideoComplete = complete;
    }

    public static final class Companion {
    }


    public final void onViewsInflated() {

    }
}
