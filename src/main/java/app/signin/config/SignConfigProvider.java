/*
 * Exposes whether sign-in is enabled as an observable LiveData flag.
 */
package app.signin.config;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface SignConfigProvider {
  @NotNull
  LiveData<Boolean> observeEnabled();
}
