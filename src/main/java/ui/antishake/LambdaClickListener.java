/*
 * Adapts a Kotlin function to a click listener, passing the clicked view straight to it.
 */
package ui.antishake;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaClickListener implements View.OnClickListener {

    public final Function1<? super View, Unit> action;

    public LambdaClickListener(Function1<? super View, Unit> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Object invoke = this.action.invoke(v);
        // Throws if the function returned null instead of Unit.
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
