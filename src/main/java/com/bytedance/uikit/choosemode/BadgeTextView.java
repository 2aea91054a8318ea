/*
 * Draws a text view that can show a filled circle badge beside its centred text. The badge is
 * painted in onDraw after the normal text, using badgePaint for colour and badgeRadius for size,
 * and setShowBadge switches it on or off and repaints only when the flag changes.
 */
package com.bytedance.uikit.choosemode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeTextView extends AppCompatTextView {
    /**
     * Anti-aliased so the circle edge stays smooth; its colour comes from setBadgeColor.
     */
    public final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public boolean showBadge;
    /**
     * Read at every draw; setBadgeRadius does not repaint, so a new radius shows at the next draw.
     */
    public float badgeRadius;

    // Fills in the omitted arguments selected by the mask
    public BadgeTextView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @JvmOverloads
    public BadgeTextView(@NotNull Context context) {
        this(context, null, 2, null);
    }

    public final boolean getShowBadge() {
        return this.showBadge;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        if (this.showBadge) {
            float measureText = getPaint().measureText(getText().toString());
            TextPaint paint = getPaint();
            float fontSpacing = paint.getFontSpacing();
            // Badge sits just right of the text, kept inside the view bounds
            float min = Math.min(((float) getWidth()) - this.badgeRadius, this.badgeRadius + (((float) getWidth()) + measureText) / 2.0f);
            // The centre sits half a line above the middle: height 60 and font spacing 20 give 20,
            // never less than the radius, so the circle stays below the top.
            float height = ((float) getHeight()) - fontSpacing;
            float radius = this.badgeRadius;
            canvas.drawCircle(min, Math.max(radius, height / 2.0f), radius, this.badgePaint);
        }
    }

    public final void setBadgeColor(int color) {
        this.badgePaint.setColor(color);
    }

    public final void setBadgeRadius(float radius) {
        this.badgeRadius = radius;
    }

    public final void setShowBadge(boolean show) {
        boolean wasShown = this.showBadge;
        this.showBadge = show;
        // onDraw reads showBadge, so a change needs a redraw; setting the same value skips it.
        if (wasShown != show) {
            invalidate();
        }
    }

    @JvmOverloads
    public BadgeTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
