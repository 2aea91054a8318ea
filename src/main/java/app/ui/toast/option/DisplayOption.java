/*
 * An immutable event that holds a GestureType2 mode, a float ratio and an optional label, and
 * passes the int type to BaseEvent. a, b and c return the label, the mode and the ratio.
 */
package app.ui.toast.option;

import app.video.gesture.GestureType2;

import k.r0.b.a0.playevent.BaseEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 显示选项
 */
public final class DisplayOption extends BaseEvent {
    @NotNull
    public final GestureType2 mode;
    public final float ratio;
    @Nullable
    public final String label;

    // Default-argument constructor: bit 8 of the mask leaves the label null
    public DisplayOption(int type, GestureType2 mode, float ratio, String label, int mask, DefaultConstructorMarker marker) {
        // For example, mask 9 also clears the label because it includes 8, while mask 7 keeps the
        // label that was passed.
        this(type, mode, ratio, (mask & 8) != 0 ? null : label);
    }

    public DisplayOption(int type, @NotNull GestureType2 mode, float ratio, @Nullable String label) {
        super(type);
        this.mode = mode;
        this.ratio = ratio;
        this.label = label;
    }

    @Nullable
    public final String a() {
        return this.label;
    }

    @NotNull
    public final GestureType2 b() {
        return this.mode;
    }

    public final float c() {
        return this.ratio;
    }
}
