/*
 * An RxJava filter predicate that passes only values equal to the stored event. Its equality check
 * is null-safe, so a null event matches only null values.
 */
package com.fenrozo.common.utility.rxjava;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleBridge$EventMatcher implements Predicate {
    public final Object event;

    @Override
    public final boolean test(Object value) {
        return Intrinsics.areEqual(value, event);
    }

    public LifecycleBridge$EventMatcher(Object event) {
        this.event = event;
    }
}
