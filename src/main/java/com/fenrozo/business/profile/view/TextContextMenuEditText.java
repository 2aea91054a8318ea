/*
 * Edit text that remembers the id of the most recent text context menu action, such as cut, copy
 * or paste, for callers to read through getBehevior.
 */
package com.fenrozo.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextContextMenuEditText extends AppCompatEditText {
    public int behevior;

    public final int getBehevior() {
        return behevior;
    }

    public final void setBehevior(int behevior) {
        this.behevior = behevior;
    }

    public TextContextMenuEditText(@NotNull Context context) {
        this(context, null, 0);
    }

    public TextContextMenuEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextContextMenuEditText(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Stored before the default handling runs, so the id is kept even when super returns
        // false; it stays until the next menu action or a setBehevior call.
        behevior = id;
        return super.onTextContextMenuItem(id);
    }
}
