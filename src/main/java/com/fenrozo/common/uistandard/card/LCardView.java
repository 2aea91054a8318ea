package com.fenrozo.common.uistandard.card;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The card of the ui standard, the base of the cards that inflate their own content into it.
 */
public class LCardView extends CardView {

    public LCardView(@NotNull Context context) {
        this(context, null);
    }

    public LCardView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LCardView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
