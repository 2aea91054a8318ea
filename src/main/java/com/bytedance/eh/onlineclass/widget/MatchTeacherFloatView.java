/*
 * Floating panel that inflates its own layout and shows an APNG animation in its image child. Each
 * constructor inflates the layout straight into this view and keeps the iv_anim image, which
 * playAnimation later fills; calling playAnimation again replaces the drawable.
 */
package com.bytedance.eh.onlineclass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.belnodex.edu.ei.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MatchTeacherFloatView extends ConstraintLayout {
    /**
     * Assigned in every constructor, so playAnimation uses it without a null check.
     */
    public ImageView animView;

    static {
        // Companion has no members; this block only creates one when the class loads.
        new Companion(null);
    }

    public MatchTeacherFloatView(@NotNull Context context) {
        super(context);
        // The two-argument inflate attaches the layout's views to this view directly.
        LayoutInflater.from(getContext()).inflate(R.layout.onlineclass_match_teacher_float, this);
        View findViewById = findViewById(R.id.tv_match_subject);
        TextView textView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.iv_anim);
        this.animView = (ImageView) findViewById2;
    }

    public MatchTeacherFloatView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(getContext()).inflate(R.layout.onlineclass_match_teacher_float, this);
        View findViewById = findViewById(R.id.tv_match_subject);
        TextView textView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.iv_anim);
        this.animView = (ImageView) findViewById2;
    }

    public MatchTeacherFloatView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(getContext()).inflate(R.layout.onlineclass_match_teacher_float, this);
        View findViewById = findViewById(R.id.tv_match_subject);
        TextView textView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.iv_anim);
        this.animView = (ImageView) findViewById2;
    }

    public final void playAnimation(@NotNull Context context) {
        // Loaded from the app's assets by file name; if the load yields null,
        // setImageDrawable(null) clears the image instead of failing.
        FrameAnimationDrawable frameAnimationDrawable = APNGDrawable.fromAsset(context, "onlineclass_study_room_float_view_anim.png");
        if (frameAnimationDrawable != null) {
            frameAnimationDrawable.setLoopLimit(-1);
        }
        this.animView.setImageDrawable(frameAnimationDrawable);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
