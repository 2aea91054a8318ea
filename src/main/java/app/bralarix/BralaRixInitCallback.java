/*
 * Receives init outcomes: auth success or error, finger init success or final failure.
 */
package app.bralarix;

import org.jetbrains.annotations.Nullable;

public interface BralaRixInitCallback {
  void onAuthSuccess();

  void onInitError(@Nullable Throwable throwable);

  void onInitFailed();

  void onInitSuccess();
}
