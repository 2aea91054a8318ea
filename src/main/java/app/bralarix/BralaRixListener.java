/*
 * Receives either an error code with its exception or a finished BralaRixResult.
 */
package app.bralarix;

import com.q.bralarix_core.core.BralaRixResult;

import org.jetbrains.annotations.NotNull;

public interface BralaRixListener {
  void onError(int code, @NotNull Exception exception);

  void onResult(@NotNull BralaRixResult bralaRixResult);
}
