package com.fenrozo.common.uistandard.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The scrolling container of the ui standard; pages look it up as their load target view.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(@NotNull Context context) {
        this(context, null);
    }

    public CustomNestedScrollView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNestedScrollView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
