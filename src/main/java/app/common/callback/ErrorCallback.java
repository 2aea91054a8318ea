/*
 * Single-method callback that receives a non-null Throwable through onError.
 */
package app.common.callback;

import org.jetbrains.annotations.NotNull;

public interface ErrorCallback {

    void onError(@NotNull Throwable error);
}
