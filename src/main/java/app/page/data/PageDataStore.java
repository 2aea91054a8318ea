/*
 * Save in Kotlin suspend-function shape: the Boolean outcome comes back through the continuation
 * or as the returned Object.
 */
package app.page.data;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface PageDataStore {
    @Nullable
    Object save(@NotNull String extra, @NotNull ByteString data, @NotNull String uid,
            @NotNull Continuation<? super Boolean> continuation);
}
