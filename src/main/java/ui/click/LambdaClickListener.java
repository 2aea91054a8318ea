/*
 * Adapts a Kotlin one-argument function into a click listener, passing the clicked view to the
 * function and checking that its Unit result is not null.
 */
package ui.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaClickListener implements View.OnClickListener {
    public final Function1<? super View, Unit> block;

    public final void onClick(View it) {
        Intrinsics.checkExpressionValueIsNotNull(this.block.invoke(it), "invoke(...)");
    }

    public LambdaClickListener(Function1<? super View, Unit> block) {
        this.block = block;
    }
}
