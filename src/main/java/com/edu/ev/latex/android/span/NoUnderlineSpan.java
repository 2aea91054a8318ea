/*
 * Keeps the covered text in the paint's link colour but turns underlining off, overriding the
 * underline that UnderlineSpan would draw.
 */
package com.edu.ev.latex.android.span;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import org.jetbrains.annotations.NotNull;

/**
 * 去除 Underline
 */
public final class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
