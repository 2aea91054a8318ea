/*
 * Adapts a Kotlin one-argument function into a View click listener; each click passes the view to
 * the function and drops its Unit result.
 */
package player.callback;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickListenerAdapter implements View.OnClickListener {

    public final Function1<? super View, Unit> action;

    public ClickListenerAdapter(Function1<? super View, Unit> action) {
        super();
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke(view);
    }
}
