package app.signin.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignInResult {

  public SignInResult(@NotNull SignCommitState signInResult, @Nullable String message) {
  }

  // Default-argument constructor: each set bit in mask replaces that argument with its default.
  public SignInResult(SignCommitState signInResult, String message, int mask,
      DefaultConstructorMarker marker) {
    // Bit 1 defaults the state to UNSPECIFIED and bit 2 defaults the message to null. Mask 3 gives
    // (UNSPECIFIED, null).
    this((mask & 1) != 0 ? SignCommitState.UNSPECIFIED : signInResult,
        (mask & 2) != 0 ? null : message);
  }

}
