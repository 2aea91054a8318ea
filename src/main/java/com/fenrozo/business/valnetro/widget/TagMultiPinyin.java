/*
 * Text view that wraps its own text into word-based lines and draws each line over an outlined
 * pill-shaped background. onMeasure splits the text on spaces and greedily fills lines up to the
 * width left after view padding and the extra 14dp horizontal insets. It stores the result in
 * lines and sizes the view from the line count. onDraw then walks lines, calling
 * drawLineBackground for each before drawing its text; setSelected swaps the shared fill and
 * stroke paints between normal and selected colors and redraws.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;

import app.common.ViewContextKt;
import app.ui.font.FontFace;
import app.ui.font.FontManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TagMultiPinyin extends AppCompatTextView {

    /**
     * Inner insets between the outline and the text, converted from dip with the application's
     * display metrics; they come on top of the view's own padding.
     */
    public final int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            7,
            BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());

    public final int bottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            9,
            BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());

    public final int rightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            14,
            BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());

    public final int leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            14,
            BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());

    /**
     * Wrapped lines written by onMeasure and read by onDraw; cleared and rebuilt on every measure
     * pass.
     */
    public final ArrayList<String> lines = new ArrayList<>();

    // Declared before the paints, which read them while being set up
    public final float strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2,
            BaseApplication.Companion.getInstance().getResources().getDisplayMetrics())
    ;

    public final int selectedStrokeColor = ViewContextKt.getAppColor(R.color.color_4673fa_opacity_40);
    public final int normalStrokeColor = ViewContextKt.getAppColor(R.color.color_263456_opacity_8);

    public final int selectedFillColor = ViewContextKt.getAppColor(R.color.color_4673fa_opacity_4);
    public final int normalFillColor = Color.WHITE;

    /**
     * Both paints are shared by every line, so a color change from setSelected affects all lines
     * at once.
     */
    public final Paint fillPaint = new Paint();

    {
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(normalFillColor);
    }

    public final Paint strokePaint = new Paint();

    {
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(normalStrokeColor);
    }

    /**
     * Scratch rectangles reused by drawLineBackground for every line; their values describe only
     * the line currently being drawn.
     */
    public final RectF leftCapRect = new RectF();
    public final RectF rightCapRect = new RectF();
    public final RectF bodyRect = new RectF();
    public final RectF contentRect = new RectF();

    private final int getFontHeight() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Uses bottom minus top, the full glyph extent, truncated to int; e.g. top -40.5 and
        // bottom 10 give 50.
        return (int)(fontMetrics.bottom - fontMetrics.top);
    }

    private final int getOneLineHeight() {
        return getFontHeight() + this.topPadding + this.bottomPadding;
    }

    private final float getDiameter() {
        // Cap height is the line height inset by one stroke width at top and bottom; e.g. line
        // height 80 and stroke 6 give 68.
        return getOneLineHeight() - this.strokeWidth * 2;
    }

    /**
     * Lays out the cap, body and content rectangles for line lineIndex starting at yOffset, then
     * picks a shape by position: a lone line gets both rounded caps, the first of several a left
     * cap running to the view's right edge, the last a right cap with a square left end, and
     * middle lines a plain rectangle.
     */
    public final void drawLineBackground(final int lineIndex, final Canvas canvas, int yOffset) {
        final RectF leftCapRect = this.leftCapRect;
        leftCapRect.left = getPaddingLeft() + strokeWidth;
        leftCapRect.top = yOffset + strokeWidth;
        leftCapRect.bottom = leftCapRect.top + getDiameter();
        leftCapRect.right = leftCapRect.left + getDiameter();

        final RectF rightCapRect = this.rightCapRect;
        rightCapRect.top = yOffset + strokeWidth;
        // Right edge follows this line's text width: left padding + inset + measured text + inset
        // − stroke; e.g. padding 0, insets 42 each, text 200 and stroke 6 give 278.
        rightCapRect.right = getPaddingLeft() + leftPadding + this.getPaint().measureText(this.lines.get(lineIndex)) + this.rightPadding - this.strokeWidth;
        rightCapRect.left = rightCapRect.right - getDiameter();
        rightCapRect.bottom = rightCapRect.top + getDiameter();

        final RectF bodyRect = this.bodyRect;
        bodyRect.left = leftCapRect.left;
        // Body ends half a stroke past the right cap's center so the rectangle overlaps the
        // half-arc and no gap shows between them.
        bodyRect.right = (rightCapRect.right - getDiameter() / 2) + this.strokeWidth / 2;
        bodyRect.top = leftCapRect.top;
        bodyRect.bottom = leftCapRect.bottom;

        final RectF contentRect = this.contentRect;
        // Starts half a stroke before the left cap's center and runs to the view width minus a
        // stroke, for lines that reach the right edge.
        contentRect.left = (leftCapRect.left + getDiameter() / 2) - this.strokeWidth / 2;
        contentRect.right = getWidth() - this.strokeWidth;
        contentRect.top = leftCapRect.top;
        contentRect.bottom = leftCapRect.bottom;

        if (this.lines.size() == 1) {
            // Sweeping 90..270 degrees gives the left half and −90..90 the right half; with a 180°
            // sweep and useCenter false the fill is a half-disc closed by the diameter, and the
            // stroke pass draws only the curve.
            canvas.drawArc(leftCapRect, 90F, 180F, false, this.fillPaint);
            canvas.drawArc(leftCapRect, 90F, 180F, false, this.strokePaint);
            canvas.drawArc(rightCapRect, -90F, 180F, false, this.fillPaint);
            canvas.drawArc(rightCapRect, -90F, 180F, false, this.strokePaint);

            // The middle spans from the left cap's center to the right cap's center with top and
            // bottom edges only, so the caps close both ends.
            canvas.drawRect(contentRect.left, contentRect.top, bodyRect.right, bodyRect.bottom, this.fillPaint);
            canvas.drawLine(contentRect.left, contentRect.top, bodyRect.right, bodyRect.top, this.strokePaint);
            canvas.drawLine(contentRect.left, contentRect.bottom, bodyRect.right, bodyRect.bottom, this.strokePaint);
        } else {
            if (lineIndex == 0) {
                canvas.drawArc(leftCapRect, 90F, 180F, false, this.fillPaint);
                canvas.drawArc(leftCapRect, 90F, 180F, false, this.strokePaint);

                canvas.drawRect(contentRect, this.fillPaint);
                canvas.drawLine(contentRect.left, contentRect.top, contentRect.right, contentRect.top, this.strokePaint);
                canvas.drawLine(contentRect.left, contentRect.bottom, contentRect.right, contentRect.bottom, this.strokePaint);
                // The closing right edge is lengthened by half a stroke at each end so it meets
                // the outer edges of the top and bottom strokes at the corners.
                canvas.drawLine(contentRect.right, contentRect.top - strokeWidth / 2, contentRect.right, contentRect.bottom + strokeWidth / 2, this.strokePaint);
            } else if (lineIndex == this.lines.size() - 1) {
                canvas.drawArc(rightCapRect, -90F, 180F, false, this.fillPaint);
                canvas.drawArc(rightCapRect, -90F, 180F, false, this.strokePaint);

                canvas.drawRect(bodyRect, this.fillPaint);
                canvas.drawLine(bodyRect.left, bodyRect.top, bodyRect.right, bodyRect.top, this.strokePaint);
                canvas.drawLine(bodyRect.left, bodyRect.bottom, bodyRect.right, bodyRect.bottom, this.strokePaint);
                canvas.drawLine(bodyRect.left, bodyRect.top - strokeWidth / 2, bodyRect.left, bodyRect.bottom + strokeWidth / 2, this.strokePaint);
            } else {
                // Middle lines get a rectangle from the body's left to the right edge, filled and
                // then outlined on all four sides.
                canvas.drawRect(bodyRect.left, bodyRect.top, contentRect.right, bodyRect.bottom, this.fillPaint);
                canvas.drawRect(bodyRect.left, bodyRect.top, contentRect.right, bodyRect.bottom, this.strokePaint);
            }
        }
    }


    @Override
    public void onDraw(@NotNull Canvas canvas) {
        // super.onDraw is not called, so only the text held in lines is drawn, one drawText per
        // line.
        TextPaint paint = getPaint();
        paint.setAntiAlias(true);

        int y = getPaddingTop();
        int x = getPaddingLeft() + leftPadding;
        // fontMetrics.top is negative, so subtracting it places the first baseline so the glyph
        // top sits topPadding below the line top; e.g. top −40, topPadding 21, paddingTop 0 give
        // 61.
        float drawYOffset = (-getPaint().getFontMetrics().top + topPadding + y);

        final int count = this.lines.size();

        for (int i = 0; i < count; i++) {
            final String line = lines.get(i);
            drawLineBackground(i, canvas, y);
            canvas.drawText(line, x, drawYOffset, getPaint());
            // Both offsets advance by one line height plus the spacing extra truncated to int,
            // matching the height formula in onMeasure.
            drawYOffset += getOneLineHeight() + (int) getLineSpacingExtra();
            y += getOneLineHeight() + (int) getLineSpacingExtra();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lines.clear();

        int widthSize = ViewContextKt.getMeasureSpecSize(widthMeasureSpec);
        int widthMode = ViewContextKt.getMeasureSpecMode(widthMeasureSpec);
        int heightSize = ViewContextKt.getMeasureSpecSize(heightMeasureSpec);
        int heightMode = ViewContextKt.getMeasureSpecMode(heightMeasureSpec);

        // Unspecified width gives practically unlimited room, so every word that is not skipped
        // lands on one line.
        int remain = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight() - leftPadding - rightPadding;
        int maxLineWidth = remain;
        String lineText = "";

        boolean isFirst = true;

        // Splitting on single spaces turns consecutive spaces into empty entries, which are
        // measured and joined like words.
        List<String> split = StringsKt.split(getText(), new char[]{' '}, false, 0);
        for (String str : split) {
            // 如果单个word的长度超过最大可用width则跳过
            if (getPaint().measureText(str) > maxLineWidth) {
                continue;
            }
            // Words after the first are measured with their leading space, since that space is
            // appended to the line as well.
            float width = isFirst ? getPaint().measureText(str) : getPaint().measureText(" " + str);
            // A word that doesn't fit closes the current line and starts a new one, with room
            // reset to the full width minus the word alone; e.g. max 300, remain 40, " cat"
            // measuring 50 and "cat" 45: the line is stored and remain becomes 255.
            if (width > remain) {
                if (!StringsKt.isBlank(lineText)) {
                    lines.add(lineText);
                }
                remain = maxLineWidth - (int) getPaint().measureText(str);
                lineText = str;
            } else {
                remain -= (int) width;
                lineText = isFirst ? str : lineText + " " + str;
                // 第一列标志已完成，重置第一列标志
                isFirst = false;
            }
        }

        if (!StringsKt.isBlank(lineText)) {
            lines.add(lineText);
        }

        // Lines times the one-line height, plus spacing only between lines (none for zero or one
        // line), plus view padding; e.g. 2 lines of 80 with spacing 36 and no padding give 196.
        int desiredHeight = (lines.size() * getOneLineHeight() + RangesKt.coerceAtLeast(lines.size() - 1, 0) * (int) getLineSpacingExtra() +
                getPaddingTop() + getPaddingBottom());

        int desiredWidth;
        // Several lines claim the whole offered width; one line takes its text width plus padding
        // and insets, and no lines measure as empty text.
        if (lines.size() > 1) {
            desiredWidth = widthSize;
        } else {
            String firstLine = CollectionsKt.getOrNull(lines, 0);
            desiredWidth = (int) getPaint().measureText(firstLine == null ? "" : firstLine) + getPaddingLeft() + getPaddingRight() + leftPadding + rightPadding;
        }

        int width;
        // AT_MOST clamps the desired size to the limit, EXACTLY takes the given size, and
        // UNSPECIFIED takes the desired size; height below follows the same rule.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                width = Math.min(desiredWidth, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            default:
                width = desiredWidth;
                break;
        }

        int height;
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                height = Math.min(desiredHeight, heightSize);
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            default:
                height = desiredHeight;
                break;
        }

        setMeasuredDimension(width, height);
    }

    @JvmOverloads
    public TagMultiPinyin(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Extra spacing of 12dp with multiplier 1.0; only the extra is read back, through
        // getLineSpacingExtra, when measuring and drawing.
        setLineSpacing(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12,
            BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()
        ), 1.0F);

        // Text size and typeface change getPaint, which drives every font-height and text-width
        // measurement above.
        setTextSize(20F);
        setTypeface(FontManager.INSTANCE.getTypeface(FontFace.Geometr706_Md_BT_Medium));
    }

    @JvmOverloads
    public TagMultiPinyin(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public TagMultiPinyin(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setSelected(boolean selected) {
        // The new colors go straight to the shared paints and invalidate redraws without a new
        // measure, since the geometry is unchanged.
        super.setSelected(selected);

        if (selected) {
            this.fillPaint.setColor(this.selectedFillColor);
            this.strokePaint.setColor(this.selectedStrokeColor);
        } else {
            this.fillPaint.setColor(this.normalFillColor);
            this.strokePaint.setColor(this.normalStrokeColor);
        }

        this.invalidate();
    }

}
