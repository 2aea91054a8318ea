/*
 * Provides a shared one-argument Kotlin function that accepts an error string and does nothing,
 * returning Unit so it can fill a required failure-callback slot.
 */
package com.cyrerio.photosearchbiz.itemsearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Ignores image load errors.
 */
public final class NoopCallback extends Lambda implements Function1 {
    public static final NoopCallback INSTANCE = new NoopCallback();

    public final void onIgnored(@NotNull String it) {
    }

    @Override
    public Object invoke(Object error) {
        // The cast still runs, so a non-String argument throws even though the value is never
        // used.
        onIgnored((String)error);
        return Unit.INSTANCE;
    }

    public NoopCallback() {
        super(1);
    }
}
