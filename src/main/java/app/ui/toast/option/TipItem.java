/*
 * An immutable event that holds tip text and a highlighted flag, and passes the int type to
 * BaseEvent. a returns the flag and b returns the text.
 */
package app.ui.toast.option;

import k.r0.b.a0.playevent.BaseEvent;

import org.jetbrains.annotations.NotNull;

/**
 * 提示文字项
 */
public final class TipItem extends BaseEvent {
    public final boolean highlighted;
    @NotNull
    public final CharSequence tip;

    public TipItem(int type, @NotNull CharSequence tip, boolean highlighted) {
        super(type);
        this.tip = tip;
        this.highlighted = highlighted;
    }

    public final boolean a() {
        return this.highlighted;
    }

    @NotNull
    public final CharSequence b() {
        return this.tip;
    }
}
