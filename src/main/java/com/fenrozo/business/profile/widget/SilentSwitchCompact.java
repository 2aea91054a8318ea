/*
 * Switch whose checked state can be changed without firing its listener, by keeping its own copy
 * of the listener and detaching it around setChecked.
 */
package com.fenrozo.business.profile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SilentSwitchCompact extends SwitchCompat {
    public CompoundButton.OnCheckedChangeListener checkedListener;

    public final void setCheckedSilent(boolean isChecked) {
        // Goes through super so checkedListener is not overwritten with null; restoring it right
        // after means later user toggles still notify.
        super.setOnCheckedChangeListener(null);
        super.setChecked(isChecked);
        super.setOnCheckedChangeListener(checkedListener);
    }

    @Override
        public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
            this.checkedListener = listener;
            super.setOnCheckedChangeListener(listener);
        }

    public SilentSwitchCompact(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
