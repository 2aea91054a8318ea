/*
 * Adapts a Kotlin Function0 to an RxJava Action. run invokes the block and throws if the result is
 * null, which a Unit-returning Kotlin block does not produce.
 */
package com.edu.classroom.rx;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ActionAdapter implements Action {
    public final Function0 $block;

    public ActionAdapter(Function0 $block) {
        this.$block = $block;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(this.$block.invoke(), "invoke(...)");
    }
}
