/*
 * Mutable holder that groups a sign status, a sign type and a commit state, any of which may be
 * null. equals and hashCode treat null fields as ordinary values, and toString prints all three.
 */
package app.signin.state;

import edu.drariza.signin.SignType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignInTypeWrapper {
  @Nullable public SignStatus signState;
  @Nullable public SignType signType;
  @Nullable public SignCommitState signInResult;

  @Nullable
  public final SignStatus getSignState() {
    return this.signState;
  }


  @Nullable
  public final SignType getSignType() {
    return this.signType;
  }

  @Nullable
  public final SignCommitState getSignInResult() {
    return this.signInResult;
  }


  public SignInTypeWrapper(@Nullable SignStatus signState,
      @Nullable SignType signType, @Nullable SignCommitState signInResult) {
    super();
    this.signState = signState;
    this.signType = signType;
    this.signInResult = signInResult;
  }

  /**
   * Equal when o is the same object, or a SignInTypeWrapper whose three fields each match under
   * the null-tolerant Intrinsics.areEqual, so two all-null wrappers are equal.
   */
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof SignInTypeWrapper) {
        SignInTypeWrapper other = (SignInTypeWrapper) o;
        if (Intrinsics.areEqual(this.signState, other.signState) && Intrinsics
            .areEqual(this.signType, other.signType) && Intrinsics
            .areEqual(this.signInResult, other.signInResult)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }


  /**
   * Null fields hash as 0 and each step multiplies by 31, so an all-null wrapper hashes to 0. The
   * fields are public and non-final, so reassigning one changes the hash of an instance already
   * stored in a hash-based collection.
   */
  public int hashCode() {
    SignStatus state = this.signState;
    int result = (state != null ? state.hashCode() : 0) * 31;
    SignType type = this.signType;
    result = (result + (type != null ? type.hashCode() : 0)) * 31;
    SignCommitState commitState = this.signInResult;
    return result + (commitState != null ? commitState.hashCode() : 0);
  }


  @NotNull
  public String toString() {
    return "SignInTypeWrapper(signState=" + this.signState + ", signType=" + this.signType
        + ", signInResult=" + this.signInResult + ")";
  }

}
