/*
 * Clickable text span that, when tapped, hands its stored text to an optional link listener; with
 * no listener set, a click does nothing.
 */
package app.latex.answer.span;

import android.text.style.ClickableSpan;
import android.view.View;

import app.render.link.LinkClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkSpan extends ClickableSpan {
    @Nullable
    public LinkClickListener listener;
    /**
     * Passed unchanged to the listener on every click, including when it is null.
     */
    public String text;

    public final void setListener(@Nullable LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NotNull View widget) {
        Intrinsics.checkParameterIsNotNull(widget, "widget");
        LinkClickListener listener = this.listener;
        if (listener != null) {
            listener.onLinkClick(this.text);
        }

    }


}
