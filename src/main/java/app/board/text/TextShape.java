/*
 * Renders a text box from a text action. prepare converts the layout's 0 to 10000 normalized box
 * and text size to pixels from the bridge config size, and caches the result until a size change
 * forces it again. Each draw resets the text size and shrinks it until all lines fit the box or
 * five steps have been taken. It then computes per-line letter spacing so each line stretches to
 * its recorded width, and draws character by character, each line in an equal slice of the box
 * height. Hit testing uses the prepared box.
 */
package app.board.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Pair;

import edu.drariza.board.TextLine;

import java.util.ArrayList;
import java.util.List;

import app.doodle.bridge.DoodleBridge;
import app.board.AppHolder;
import app.doodle.action.TextAction;

/**
 * 文字
 */

public class TextShape extends BaseShape {

    public TextInfo layout;
    public TextPaint textPaint;
    public float baseTextSize;
    public float currentTextSize;
    /**
     * Pixel box and horizontal scale filled in by prepare; they stay zero until prepare succeeds.
     */
    public float left, top, width, height, scale;
    public boolean prepared = false;

    public TextShape(TextAction action, DoodleBridge doodleBridge) {
        super(action.getLayer(), action.getTimestamp(), action.getTag(),parseColor(action.getText().getTextColor()),0, doodleBridge);
        layout = action.getText();
        setPaintStyle(Paint.Style.FILL);

        // textPaint is copied from the base paint after the fill style is set, so it starts with
        // that style and color.
        textPaint = new TextPaint(paint);

        Typeface typeface = AppHolder.getInstance().getTypeface();
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isDrawable()) {
            return;
        }
        if (canvas == null) {
            return;
        }

        if (parent != null) {
            parent.draw(canvas);
            return;
        }

        drawText(canvas);
    }

    @Override
    public void drawPreview(Canvas canvas) {
        if (canvas != null && previewing) {
            drawText(canvas);
        }
    }

    public final void drawText(Canvas canvas) {
        if (!prepare(false)) {
            return;
        }

        if (!hasText()) {
            return;
        }

        List<TextLine> lines = layout.getTextLines();
        // Each draw starts from the full base size, so shrinking in fitText does not accumulate
        // across draws.
        resetTextSize();
        fitText(lines);
        List<Pair<String, Float>> pairs = buildPairs(lines);
        drawLines(canvas, pairs);
    }

    public final boolean hasText() {
        if (layout.getTextLines().isEmpty()) {
            return false;
        }

        if (layout.getTextSize() <= 0) {
            return false;
        }

        if (layout.getWidth() <= 0 || layout.getHeight() <= 0) {
            return false;
        }

        return true;
    }

    public final void resetTextSize() {
        currentTextSize = baseTextSize;
    }

    public final float getTextX(String text) {
        if (text == null) {
            text = "";
        }

        switch (layout.getTextAlign()) {
            case TextAlign_Center: {
                float textWidth = textPaint.measureText(text);
                return left + (width - textWidth) / 2f;
            }
            case TextAlign_Right: {
                float textWidth = textPaint.measureText(text);
                return left + width - textWidth;
            }
            default: {
                return left;
            }
        }
    }

    @Override
    public boolean hitTest(float x1, float y1, float x2, float y2) {
        if (isDraft()) {
            return false;
        }
        if (parent != null) {
            return parent.hitTest(x1, y1, x2, y2);
        } else {
            return hitRect(x1, y1, x2, y2);
        }
    }

    /**
     * 自适应尝试到某字号，尝试次数不能大于5
     *
     * @param lines 所有行
     */
    public final void fitText(List<TextLine> lines) {
        while (!fitsInBounds(lines)) {
            // Example: with base 20, the size steps 20, 19, 18, 17, 16, 15 and then stops, so at
            // most five reductions happen even if the text still does not fit. Each check in
            // fitsInBounds leaves textPaint at the size it tested.
            if ((baseTextSize - currentTextSize) < 5) {
                currentTextSize--;
            } else {
                break;
            }
        }
    }

    public final List<Pair<String, Float>> buildPairs(List<TextLine> lines) {
        List<Pair<String, Float>> pairs = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            String text = lines.get(i).text == null ? "" : lines.get(i).text;
            float baseWidth = textPaint.measureText(text); //文本的平铺宽度
            float stretchWidth = (lines.get(i).width) * scale; //文本的拉伸到的宽度
            float letterOffSet = 0;
            // Spreads the difference between the stretched and natural width over the gaps between
            // characters. For example, a three-letter line measuring 30 pixels stretched to 40
            // gets (40 - 30) / 2 = 5 pixels per gap; a negative result squeezes the letters
            // together.
            if (stretchWidth > 0 && text.length() > 1) { //文本需要拉伸
                letterOffSet = (stretchWidth - baseWidth) / (text.length() - 1);
            }
            pairs.add(new Pair<>(text, letterOffSet));
        }
        return pairs;
    }

    public final float lineBaseline(int lineIndex, int totalLines) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The box height is split evenly among the lines regardless of font size.
        float lienHeight = height / totalLines;

        float lineTop = this.top + lineIndex * lienHeight;
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // This reduces to lineTop minus fontMetrics.top, placing the font's top at the row's top;
        // for example, top -20, bottom 5 and lineTop 100 give 100 + 12.5 + 7.5 = 120.
        return lineTop + (textHeight / 2f) + (textHeight / 2f - fontMetrics.bottom);
    }

    public final boolean fitsInBounds(List<TextLine> lines) {
        textPaint.setTextSize(currentTextSize);

        for (int i = 0; i < lines.size(); i++) {
            String text = lines.get(i).text == null ? "" : lines.get(i).text;
            float textWidth = textPaint.measureText(text);
            if (textWidth > width) {
                return false;
            }
        }

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float lineHeight = fontMetrics.descent - fontMetrics.ascent;
        float totalHeight = lineHeight * lines.size();
        return totalHeight <= height;
    }

    public final void drawLines(Canvas canvas, List<Pair<String, Float>> pairs) {
        for (int i = 0; i < pairs.size(); i++) {
            Pair<String, Float> pair = pairs.get(i);
            String text = pair.first;
            float offset = pair.second;
            float x = getTextX(text);
            for (int j = 0; j < text.length(); j++) {
                String str = text.substring(j, j + 1);
                canvas.drawText(str, x, lineBaseline(i, pairs.size()), textPaint);
                float charWidth = textPaint.measureText(str);
                x += charWidth + offset;
            }
        }
    }

    public final boolean hitRect(float x1, float y1, float x2, float y2) {
        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();

        float l1 = x1 * width / 10000f;
        float t1 = y1 * height / 10000f;
        float l2 = x2 * width / 10000f;
        float t2 = y2 * height / 10000f;

        if (!prepare(false)) {
            return false;
        }

        boolean startInside = l1 > this.left && l1 < this.left + this.width && t1 > this.top && t1 < this.top + this.height;
        boolean endInside = l2 > this.left && l2 < this.left + this.width && t2 > this.top && t2 < this.top + this.height;

        // True only when exactly one endpoint lies strictly inside the box. A segment fully inside
        // does not hit, nor does one with both ends outside even when it crosses the box, and
        // points on an edge count as outside.
        return startInside ^ endInside;
    }

    /**
     * Returns false without caching when the config size is not positive, so the next call tries
     * again; force recomputes even when already prepared.
     */
    public final boolean prepare(boolean force) {
        if (prepared && !force) {
            return true;
        }

        int width = doodleBridge.getConfig().getWidth();
        int height = doodleBridge.getConfig().getHeight();

        if (width <= 0 || height <= 0) {
            return false;
        }

        prepared = true;
        baseTextSize = layout.getTextSize() * height / 10000f;
        textPaint.setTextSize(baseTextSize);

        left = width * layout.getXCoordinate() / 10000f;
        top = height * layout.getYCoordinate() / 10000f;
        this.width = width * layout.getWidth() / 10000f;
        this.height = height * layout.getHeight() / 10000f;
        // buildPairs multiplies the stretched line widths by this, converting normalized widths to
        // pixels on the horizontal axis.
        scale = width / 10000f;
        return true;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        prepare(true);
    }
}
