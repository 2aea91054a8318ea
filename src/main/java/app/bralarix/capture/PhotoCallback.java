/*
 * Result of a takePhoto2 request: a converted photo or a failure.
 */
package app.bralarix.capture;

import org.jetbrains.annotations.Nullable;

public interface PhotoCallback {

    void onSuccess(@Nullable CapturedPhoto capturedPhoto);

    void onError();
}
