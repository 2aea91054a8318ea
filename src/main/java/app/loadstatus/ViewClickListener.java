/*
 * Adapts a Kotlin one-argument function to a click listener, passing the clicked view and ignoring
 * the result.
 */
package app.loadstatus;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class ViewClickListener implements View.OnClickListener {
    private final Function1 listener;

    @Override
    public final void onClick(View it) {
        this.listener.invoke(it);
    }

    ViewClickListener(Function1 listener) {
        this.listener = listener;
    }
}
