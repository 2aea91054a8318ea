/*
 * Draws a frame by filling the whole view with a three-stop linear gradient over white, then
 * clearing a rounded rectangle inset by innerPadding to full transparency. The constructor reads
 * colours, padding, corner radius and orientation from XML attributes, then fixes the colour array
 * for the chosen orientation. onDraw builds the gradient on its first call and does all drawing in
 * an offscreen layer, so the cleared area shows whatever lies behind the view.
 */
package com.fenrozo.business.finger.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fills the view with a three-colour gradient and cuts a rounded rectangle,
 * inset by the inner padding, out of it.
 */
public final class InnerCornerView extends View {

    static {
        new Companion(null);
    }

    /**
     * The vertical and horizontal colour sets are read only in the constructor, which copies the
     * set matching colorOrientation into gradientColors. Assigning these fields later does not
     * change the drawing.
     */
    public int verticalStartColor;

    public int verticalMiddleColor;

    public int verticalEndColor;

    public int horizontalStartColor;

    public int horizontalMiddleColor;

    public int horizontalEndColor;

    /**
     * Stays 0 unless the innerPadding attribute is given. In that case the cut-out fills the whole
     * view except its rounded corners.
     */
    public float innerPadding;

    /* 1 = vertical gradient, anything else = horizontal */
    public int colorOrientation;

    /**
     * Corner radius in pixels. It defaults to 15dp, converted with the application's display
     * metrics, for example 30 px at density 2.
     */
    public float cornerSize;

    public final int[] gradientColors;

    public final float[] gradientPositions;

    /**
     * Created on the first onDraw from the view size at that moment, then reused on every later
     * draw.
     */
    public LinearGradient gradient;

    public final Paint gradientPaint;

    /**
     * Uses SRC_OUT with a transparent colour. The result alpha is source alpha times one minus
     * destination alpha, and with a zero-alpha source every pixel it covers becomes fully
     * transparent.
     */
    public final Paint clearPaint;

    public final Rect bounds;

    public final RectF innerRect;

    public InnerCornerView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    /**
     * Only stores the value. innerRect is recomputed from it on each draw, so the change shows
     * from the next draw onwards.
     */
    public final void setInnerPadding(float innerPadding) {
        this.innerPadding = innerPadding;
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        // The clear below acts only on this offscreen layer. Restoring composites the layer, so
        // the hole reveals what is beneath the view instead of erasing the window.
        int saveLayer = canvas.saveLayer(null, null);
        // The white base sits under the gradient, so any translucency in the gradient colours
        // blends with white.
        canvas.drawColor(Color.WHITE);
        this.bounds.set(0, 0, getWidth(), getHeight());
        if (this.gradient == null) {
            // Orientation 1 runs the gradient from the top edge to the bottom edge; any other
            // value runs it from the left edge to the right.
            this.gradient = this.colorOrientation == 1 ? new LinearGradient(0.0f, 0.0f, 0.0f, getHeight(), this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP) : new LinearGradient(0.0f, 0.0f, getWidth(), 0.0f, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP);
        }
        this.gradientPaint.setShader(this.gradient);
        canvas.drawRect(this.bounds, this.gradientPaint);
        // For example, a 200 by 100 view with innerPadding 10 gives an inner rect from (10, 10) to
        // (190, 90), leaving a 10-pixel frame.
        this.innerRect.set(this.innerPadding, this.innerPadding, getWidth() - this.innerPadding, getHeight() - this.innerPadding);
        RectF rectF = this.innerRect;
        float radius = this.cornerSize;
        canvas.drawRoundRect(rectF, radius, radius, this.clearPaint);
        canvas.restoreToCount(saveLayer);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @JvmOverloads
    public InnerCornerView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.verticalStartColor = ContextCompat.getColor(getContext(), R.color.finger_color_8DAAFF_alpha_64);
        this.verticalMiddleColor = ContextCompat.getColor(getContext(), R.color.finger_color_C9D6FF_alpha_44);
        this.verticalEndColor = ContextCompat.getColor(getContext(), R.color.finger_color_B4C6FF_alpha_88);
        this.horizontalStartColor = ContextCompat.getColor(getContext(), R.color.finger_color_8DAAFF_alpha_64);
        this.horizontalMiddleColor = ContextCompat.getColor(getContext(), R.color.finger_color_C9D6FF_alpha_44);
        this.horizontalEndColor = ContextCompat.getColor(getContext(), R.color.finger_color_B4C6FF_alpha_88);
        this.colorOrientation = 1;
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "BaseApplication.instance.resources");
        this.cornerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, resources.getDisplayMetrics());
        this.gradientColors = new int[3];
        this.gradientPositions = new float[3];
        this.gradientPaint = new Paint();
        this.clearPaint = new Paint();
        this.bounds = new Rect();
        this.innerRect = new RectF();
        // Without XML attributes the defaults above stand: the colour resources, 15dp corners, no
        // padding and vertical orientation.
        if (attributeSet != null) {
            // indices below follow the order of this attribute array
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet,
                    new int[]{R.attr.colorOrientation, R.attr.corner_size, R.attr.horizontalEndColor,
                    R.attr.horizontalMiddleColor, R.attr.horizontalStartColor, R.attr.innerPadding,
                    R.attr.verticalEndColor, R.attr.verticalMiddleColor, R.attr.verticalStartColor});
            this.verticalStartColor = obtainStyledAttributes.getColor(8, this.verticalStartColor);
            this.verticalMiddleColor = obtainStyledAttributes.getColor(7, this.verticalMiddleColor);
            this.verticalEndColor = obtainStyledAttributes.getColor(6, this.verticalEndColor);
            this.horizontalStartColor = obtainStyledAttributes.getColor(4, this.horizontalStartColor);
            this.horizontalMiddleColor = obtainStyledAttributes.getColor(3, this.horizontalMiddleColor);
            this.horizontalEndColor = obtainStyledAttributes.getColor(2, this.horizontalEndColor);
            // getDimension returns pixels, already converted from whatever unit the XML used.
            this.innerPadding = obtainStyledAttributes.getDimension(5, this.innerPadding);
            this.cornerSize = obtainStyledAttributes.getDimension(1, this.cornerSize);
            this.colorOrientation = obtainStyledAttributes.getInt(0, this.colorOrientation);
            obtainStyledAttributes.recycle();
        }
        // Picks the colour set for the orientation once. The positions 0, 0.5 and 1 place the
        // middle colour exactly halfway across the gradient.
        this.gradientColors[0] = this.colorOrientation == 1 ? this.verticalStartColor : this.horizontalStartColor;
        this.gradientColors[1] = this.colorOrientation == 1 ? this.verticalMiddleColor : this.horizontalMiddleColor;
        this.gradientColors[2] = this.colorOrientation == 1 ? this.verticalEndColor : this.horizontalEndColor;
        float[] fArr = this.gradientPositions;
        fArr[0] = 0.0f;
        fArr[1] = 0.5f;
        fArr[2] = 1.0f;
        this.gradientPaint.setAntiAlias(true);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        this.clearPaint.setColor(Color.TRANSPARENT);
        this.clearPaint.setAntiAlias(true);
    }

    @JvmOverloads
    public InnerCornerView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public InnerCornerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
