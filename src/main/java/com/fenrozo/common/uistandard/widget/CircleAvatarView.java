/*
 * A FrameLayout that holds a full-size SimpleDraweeView and clips everything it draws to a rounded
 * rectangle. onSizeChanged rebuilds the shared clipPath from the new width and height.
 * dispatchDraw then applies that path before drawing the children, so the image shows as a circle
 * when the view is square.
 */
package com.fenrozo.common.uistandard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CircleAvatarView extends FrameLayout {

    @NotNull
    public final Path clipPath;
    @NotNull
    public final RectF bounds;
    @NotNull
    public SimpleDraweeView avatarImage;

    public CircleAvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, DefaultConstructorMarker $constructor_marker) {
        // The fourth int acts as a mask of arguments to default: its 2 bit replaces attrs with
        // null and its 4 bit replaces defStyleAttr with 0. Example: the mask 6 from the
        // one-argument constructor drops both.
        this(context, (defStyleRes & 2) != 0 ? null : attrs, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void dispatchDraw(@NotNull Canvas canvas) {
        // Saving first and restoring afterwards keeps the clip from affecting anything drawn later
        // on this canvas.
        canvas.save();
        canvas.clipPath(this.clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half of the larger side; for a 100 by 100 view this is 50, so the rounded rectangle
        // becomes a full circle.
        float radius = (float) Math.max(w, h) / 2.0F;
        this.clipPath.reset();
        this.bounds.set(0.0F, 0.0F, (float) w * 1.0F, (float) h * 1.0F);
        this.clipPath.addRoundRect(this.bounds, radius, radius, Path.Direction.CW);
    }

    @JvmOverloads
    public CircleAvatarView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.avatarImage = new SimpleDraweeView(context);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.addView(this.avatarImage, (new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)));
        this.clipPath = new Path();
        this.bounds = new RectF();
    }

    @JvmOverloads
    public CircleAvatarView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public CircleAvatarView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }


}
