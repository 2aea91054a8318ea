/*
 * Draws a word or phrase as one or more centered rows, each framed by solid top and bottom rules
 * with two dashed guide lines close around the text. setText trims the input and, only when it
 * changed, calls layoutText. That method picks a text size and row height from the length, breaks
 * long text into rows of at most 18 characters through splitLines, and measures each row. It also
 * stores the target size in measuredWidth and measuredHeight, which onMeasure reports within the
 * parent's limits. onDraw then stacks the rows from wordRows through drawRow, with lineSpacing
 * between them.
 */
package com.fenrozo.business.valnetro.widget.encard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;

import valnetro.dictionary.model.TextHeightMeasurer;
import app.ui.font.FontFace;
import app.ui.font.FontManager;
import app.common.ViewContextKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EnWordsView extends View {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Pixel sizes shared by every instance, converted once from dp or sp in the static block using
     * the application's display metrics; the sp-based text sizes include the font scale in effect
     * at that moment.
     */
    public static final int expandedHeight;
    public static final int lineHeight;
    public static final int lineSpacing;
    public static final int mediumLineHeight;
    public static final int singleLineHeight;
    public static final int strokeOffset;
    public static final float textSizeLarge;
    public static final float textSizeMedium;
    public static final float textSizeSmall;
    public static final int wideWidth;
    public final int lineColor;
    public final float lineStrokeWidth;
    /**
     * Target size written by layoutText and read by onMeasure; both stay 0 until the first
     * non-blank text is set.
     */
    public int measuredHeight;
    public int measuredWidth;
    /**
     * Total of left and right padding, added to the widest row when that row would not fit the
     * base width.
     */
    public final int horizontalPadding;
    public final int textColor;
    public float maxTextWidth;
    public final float dashLength;
    public final float dashGap;
    /**
     * Pixel height of one row band, chosen by layoutText from the text length.
     */
    public int rowHeight;
    /**
     * One entry per drawn row: the row text and its width measured at the current text size; empty
     * until text is set, so onDraw draws nothing before that.
     */
    public List<Pair<String, Float>> wordRows;
    /**
     * Shared by every drawing step; drawRow changes its color, stroke width and path effect during
     * each call, so each step sets what it needs first.
     */
    public final Paint paint;
    public String text;
    /**
     * Result of TextHeightMeasurer for the paint after its text size is set; drawRow uses it to
     * place the text and the dashed guides.
     */
    public int textHeight;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the pixel gap between the text box and each dashed guide line.
         */
        public final int getStrokeOffset() {
            return EnWordsView.strokeOffset;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    private final float getWidthF() {
        return (float) getWidth();
    }

    @JvmOverloads
    public EnWordsView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the synthetic constructor substitutes null attributes and
        // style 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public EnWordsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes and defaults only the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Splits the text on whitespace into lines of at most 18 characters;
     * a trailing '.' or ',' of a word is not counted toward the length.
     */
    public final List<String> splitLines(String text2) {
        List<String> lines = new ArrayList<>();
        Regex separatorReg = new Regex("\\s+");
        // Words come from splitting on runs of whitespace; when called from layoutText the text is
        // already trimmed, so no empty leading word appears.
        List<String> slice = separatorReg.split(text2, 0);
        int endIndex = CollectionsKt.getLastIndex(slice);
        StringBuilder strBuild = new StringBuilder();
        int index = 0;
        while (index <= endIndex) {
            String word = CollectionsKt.getOrNull(slice, index);
            if (word == null) {
                break;
            }
            if (strBuild.length() > 0) {
                // Candidate length includes one joining space: with "the quick brown" (15)
                // buffered, "fox" gives 15 + 3 + 1 = 19 > 18, so the buffer is flushed and "fox"
                // starts the next line.
                int strLen = strBuild.length() + word.length() + 1;
                Character character = StringsKt.lastOrNull(word);
                if (character != null && character.charValue() == '.'
                        || character != null && character.charValue() == ',') {
                    strLen--;
                }
                if (strLen > 18) {
                    String line = strBuild.toString();
                    Intrinsics.checkExpressionValueIsNotNull(line, "strBuild.toString()");
                    lines.add(line);
                    strBuild = new StringBuilder();
                    // the same word is tried again on the new line
                    continue;
                }
                strBuild.append(" " + word);
            } else {
                // The first word of a line is taken whatever its length, so a word over 18
                // characters becomes its own longer line instead of being retried forever.
                strBuild.append(word);
            }
            index++;
        }
        // Flushes the last partial line, which holds text whenever any non-empty word was read.
        if (strBuild.length() > 0) {
            String line2 = strBuild.toString();
            Intrinsics.checkExpressionValueIsNotNull(line2, "strBuild.toString()");
            lines.add(line2);
        }
        return lines;
    }

    /**
     * Draws one band starting at top: solid rules at its top edge and just inside its bottom edge,
     * dashed guides strokeOffset outside the text box, and the text centered horizontally with its
     * baseline at the bottom of the text box.
     */
    public final void drawRow(Canvas canvas, float right, float top, String text2, float textWidth) {
        this.paint.setColor(this.lineColor);
        this.paint.setStrokeWidth(this.lineStrokeWidth);
        this.paint.setPathEffect(null);
        float bottom = ((float) this.rowHeight) + top;
        canvas.drawLine(0.0f, top, right, top, this.paint);
        float f = this.lineStrokeWidth;
        // The bottom rule is raised by one stroke width so its stroke stays within the band of
        // height rowHeight.
        canvas.drawLine(0.0f, bottom - f, right, bottom - f, this.paint);
        Paint paint2 = this.paint;
        paint2.setPathEffect(new DashPathEffect(new float[]{this.dashLength, this.dashGap}, 0.0f));
        // The text box is centered vertically in the band and moved up by one stroke width; with
        // rowHeight 40, textHeight 20 and stroke 1 (pixels), textTop = top + 10 - 1 = top + 9 and
        // textBottom = top + 29.
        float textTop = top + (this.rowHeight - this.textHeight) / 2.0f - this.lineStrokeWidth;
        float textBottom = textTop + ((float) this.textHeight);
        float lineTop = textTop - ((float) strokeOffset);
        canvas.drawLine(0.0f, lineTop, right, lineTop, this.paint);
        float lineBottom = textBottom + ((float) strokeOffset);
        canvas.drawLine(0.0f, lineBottom, right, lineBottom, this.paint);
        // Color and path effect are reset for the text; the next drawRow call sets them again for
        // its lines.
        this.paint.setColor(this.textColor);
        this.paint.setPathEffect(null);
        // Centering uses the view's width and the width measured in layoutText, so a row wider
        // than the view starts at a negative x.
        canvas.drawText(text2, (((float) getWidth()) - textWidth) / ((float) 2), textBottom, this.paint);
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        float top = (float) 0;
        for (Pair<String, Float> element : this.wordRows) {
            drawRow(canvas, getWidthF(), top, element.getFirst(), ((Number) element.getSecond()).floatValue());
            // Each next row starts rowHeight + lineSpacing below the previous one, matching the
            // height sum in layoutText.
            top += (float) (this.rowHeight + lineSpacing);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before any text is laid out measuredWidth is 0, so the width falls back to the size
        // offered by the parent.
        int i = this.measuredWidth;
        if (i == 0) {
            i = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(resolveMeasuredSize(widthMeasureSpec, i), resolveMeasuredSize(heightMeasureSpec, this.measuredHeight));
    }

    /**
     * Applies the parent's constraint to a desired size: EXACTLY forces the spec size, AT_MOST
     * caps the desired size at it, and UNSPECIFIED keeps it; for example a desired 268 under
     * AT_MOST 250 gives 250.
     */
    public final int resolveMeasuredSize(int measure, int size) {
        int specMode = View.MeasureSpec.getMode(measure);
        int specSize = View.MeasureSpec.getSize(measure);
        if (specMode == View.MeasureSpec.EXACTLY) {
            size = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            size = Math.min(size, specSize);
        }
        return size;
    }

    public final void setText(@NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        String value = StringsKt.trim((CharSequence) text).toString();
        // Text that is blank after trimming, or equal to the current text, is ignored, so layout
        // work runs only on an actual change.
        if (!(value == null || value.length() == 0) && !Intrinsics.areEqual(value, this.text)) {
            this.text = value;
            layoutText(value);
            // requestLayout makes onMeasure run again and pick up the new measuredWidth and
            // measuredHeight.
            requestLayout();
        }
    }

    /** Picks text size and row metrics by text length, then measures the rows. */
    public final void layoutText(String text2) {
        List<String> rows;
        float textSizeValue;
        int strLen = text2.length();
        // Length bands: 1 to 8 characters use the large size in one row of singleLineHeight at
        // wideWidth, 9 to 12 the medium size in one row, and 13 to 18 the small size in one row.
        if (1 <= strLen && 8 >= strLen) {
            rows = CollectionsKt.listOf(new String[]{text2});
            textSizeValue = textSizeLarge;
            this.rowHeight = singleLineHeight;
            this.measuredWidth = wideWidth;
        } else if (9 <= strLen && 12 >= strLen) {
            rows = CollectionsKt.listOf(new String[]{text2});
            textSizeValue = textSizeMedium;
            this.rowHeight = mediumLineHeight;
            this.measuredHeight = mediumLineHeight;
            this.measuredWidth = expandedHeight;
        } else if (13 > strLen || 18 < strLen) {
            rows = splitLines(text2);
            textSizeValue = textSizeSmall;
            this.rowHeight = lineHeight;
            this.measuredWidth = expandedHeight;
        } else {
            rows = CollectionsKt.listOf(new String[]{text2});
            textSizeValue = textSizeSmall;
            this.rowHeight = lineHeight;
            this.measuredWidth = expandedHeight;
        }
        // The text size must be set before the row widths and text height below are measured,
        // since both read this paint.
        this.paint.setTextSize(textSizeValue);
        // Rows plus the gaps between them: 3 rows at 40dp with 20dp spacing give 3*40 + 2*20 =
        // 160dp, and a single row gives just rowHeight.
        this.measuredHeight = (rows.size() * this.rowHeight) + (lineSpacing * (rows.size() - 1));
        this.maxTextWidth = 0.0f;
        ArrayList<Pair<String, Float>> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (String row : rows) {
            float width = this.paint.measureText(row);
            this.maxTextWidth = Math.max(this.maxTextWidth, width);
            arrayList.add(TuplesKt.to(row, Float.valueOf(width)));
        }
        this.wordRows = arrayList;
        // Widens the view when the widest row plus padding would not fit; with a 264dp base
        // (expandedHeight, used for texts over 8 characters) and 8dp padding, a 260dp row gives
        // 256 <= 260, so the width becomes 268dp.
        if (((float) (this.measuredWidth - this.horizontalPadding)) <= this.maxTextWidth) {
            this.measuredWidth = (int) (this.maxTextWidth + this.horizontalPadding);
        }
        this.textHeight = TextHeightMeasurer.INSTANCE.measureTextHeight(this.paint);
    }

    static {
        // Runs once when the class loads and reads the application instance's resources, so that
        // instance must exist before the view class is first used; later changes to display
        // metrics are not picked up.
        Resources resources = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
        textSizeLarge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, resources.getDisplayMetrics());
        Resources resources2 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "BaseApplication.instance.resources");
        textSizeMedium = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 36, resources2.getDisplayMetrics());
        Resources resources3 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources3, "BaseApplication.instance.resources");
        textSizeSmall = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, resources3.getDisplayMetrics());
        Resources resources4 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources4, "BaseApplication.instance.resources");
        // Integer sizes truncate the converted pixel value; at density 1.5, for example, 1dp
        // converts to 1.5 and is stored as 1.
        wideWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 248, resources4.getDisplayMetrics());
        Resources resources5 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources5, "BaseApplication.instance.resources");
        expandedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 264, resources5.getDisplayMetrics());
        Resources resources6 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources6, "BaseApplication.instance.resources");
        singleLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88, resources6.getDisplayMetrics());
        Resources resources7 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources7, "BaseApplication.instance.resources");
        mediumLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67, resources7.getDisplayMetrics());
        Resources resources8 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources8, "BaseApplication.instance.resources");
        lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, resources8.getDisplayMetrics());
        Resources resources9 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources9, "BaseApplication.instance.resources");
        strokeOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources9.getDisplayMetrics());
        Resources resources10 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources10, "BaseApplication.instance.resources");
        lineSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources10.getDisplayMetrics());
    }

    @JvmOverloads
    public EnWordsView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        // Instance sizes come from the application's resources, not the passed context; the paint
        // is anti-aliased and uses one fixed typeface.
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.lineColor = ViewContextKt.getAppColor(R.color.color_dae3fe);
        Resources resources = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
        this.lineStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics());
        Resources resources2 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "BaseApplication.instance.resources");
        this.dashGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources2.getDisplayMetrics());
        Resources resources3 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources3, "BaseApplication.instance.resources");
        this.dashLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, resources3.getDisplayMetrics());
        Resources resources4 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources4, "BaseApplication.instance.resources");
        // 4dp is truncated to whole pixels before doubling, giving the total for both sides.
        this.horizontalPadding = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources4.getDisplayMetrics())) * 2;
        this.textColor = ViewContextKt.getAppColor(R.color.uhdi_color_brand_01);
        this.wordRows = CollectionsKt.emptyList();
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setTypeface(FontManager.INSTANCE.getTypeface(FontFace.Geometr706_Md_BT_Medium));
        this.paint = paint2;
        this.text = "";
    }

    /**
     * Synthetic overload for default arguments: bit 2 of the mask substitutes null attributes and
     * bit 4 substitutes style 0.
     */
    public EnWordsView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
