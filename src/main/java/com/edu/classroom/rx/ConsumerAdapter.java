/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. accept passes the value on and throws if the
 * function returns null, so it suits Unit-returning Kotlin lambdas.
 */
package com.edu.classroom.rx;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter implements Consumer {
    public final Function1 $consumer;

    public ConsumerAdapter(Function1 consumer) {
        this.$consumer = consumer;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.checkNotNullExpressionValue(this.$consumer.invoke(value), "invoke(...)");
    }
}
