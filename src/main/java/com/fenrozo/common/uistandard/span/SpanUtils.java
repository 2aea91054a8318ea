/*
 * One SpannableStringBuilder holds the text, and start holds the offset where the last appended
 * piece begins. Each set* call spans from that offset to the current end, so it styles only that
 * piece and must come after its append. setClickSpan also sets the clickable flag, and create then
 * gives the view LinkMovementMethod, which lets taps reach the span.
 */
package com.fenrozo.common.uistandard.span;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

/**
 * Builds a TextView's text piece by piece: append adds a piece, and the set* calls style the piece
 * appended last. create puts the text on the view (links become clickable).
 */
public final class SpanUtils {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Example: append("ab") then append("cde") leaves start at 2, so a following
     * setForegroundColor covers offsets 2 to 5.
     */
    private int start;
    private boolean clickable;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    @NotNull
    public static SpanUtils with(@NotNull TextView textView) {
        return new SpanUtils(textView);
    }

    @NotNull
    public SpanUtils append(@NotNull CharSequence text) {
        // Taken before the append, so the new piece runs from start to the new length.
        start = builder.length();
        builder.append(text);
        return this;
    }

    @NotNull
    public SpanUtils setBackgroundColor(int color) {
        // Exclusive ends keep the style from spreading onto text appended later.
        builder.setSpan(new BackgroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    @NotNull
    public SpanUtils setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * The last piece is drawn in color (underlined when underline) and a tap on it goes to
     * listener.
     */
    @NotNull
    public SpanUtils setClickSpan(final int color, final boolean underline, @NotNull final View.OnClickListener listener) {
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                // The span sets its own color and underline in place of the default link look.
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickable = true;
        return this;
    }

    @NotNull
    public SpannableStringBuilder create() {
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight keeps a tapped link from showing the selection color.
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        textView.setText(builder);
        return builder;
    }
}
