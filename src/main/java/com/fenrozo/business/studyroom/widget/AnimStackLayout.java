/*
 * A StackLayout subclass that adds no behaviour of its own; each constructor forwards to the next,
 * ending in the three-argument super constructor.
 */
package com.fenrozo.business.studyroom.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cyrerio.uikit.widget.flowlayout.StackLayout;

import org.jetbrains.annotations.Nullable;

public final class AnimStackLayout extends StackLayout {
    /**
     * Instances created in code get a null attribute set and style 0 through these chained
     * constructors.
     */
    public AnimStackLayout(@Nullable Context context) {
        this(context, null);
    }

    public AnimStackLayout(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AnimStackLayout(@Nullable Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
