/*
 * Immutable sign-in settings made of four feature flags (before class, in class, reading records
 * from the network, reading records locally) plus the starting sign status. The masked constructor
 * resolves defaults and delegates to the full one, and the no-argument constructor asks for every
 * default. equals, hashCode and toString compare, hash and print all five fields.
 */
package app.signin.config;

import app.signin.state.SignStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignInConfig {
  public final boolean supportBeforeClass;
  public final boolean supportInClass;
  public final boolean supportReadSignInRecordFromNet;
  public final boolean supportReadSignInRecordFromLocal;
  @NotNull public final SignStatus defaultSignState;

  public final boolean isSupportBeforeClass() {
    return this.supportBeforeClass;
  }

  public final boolean isSupportInClass() {
    return this.supportInClass;
  }

  public final boolean isSupportReadSignInRecordFromNet() {
    return this.supportReadSignInRecordFromNet;
  }

  public final boolean isSupportReadSignInRecordFromLocal() {
    return this.supportReadSignInRecordFromLocal;
  }

  @NotNull
  public final SignStatus getDefaultSignState() {
    return this.defaultSignState;
  }

  public SignInConfig(boolean supportBeforeClass, boolean supportInClass,
      boolean supportReadSignInRecordFromNet, boolean supportReadSignInRecordFromLocal,
      @NotNull SignStatus defaultSignState) {
    super();
    this.supportBeforeClass = supportBeforeClass;
    this.supportInClass = supportInClass;
    this.supportReadSignInRecordFromNet = supportReadSignInRecordFromNet;
    this.supportReadSignInRecordFromLocal = supportReadSignInRecordFromLocal;
    this.defaultSignState = defaultSignState;
  }

  // Default-argument constructor: each set bit in mask replaces that argument with its default.
  public SignInConfig(boolean supportBeforeClass, boolean supportInClass,
      boolean supportReadSignInRecordFromNet, boolean supportReadSignInRecordFromLocal,
      SignStatus defaultSignState, int mask, DefaultConstructorMarker marker) {
    // Example: mask 5 (bits 1 and 4) forces supportBeforeClass and supportReadSignInRecordFromNet
    // to true, while supportInClass, supportReadSignInRecordFromLocal and defaultSignState keep
    // the values passed in.
    this((mask & 1) != 0 ? true : supportBeforeClass,
        (mask & 2) != 0 ? true : supportInClass,
        (mask & 4) != 0 ? true : supportReadSignInRecordFromNet,
        (mask & 8) != 0 ? true : supportReadSignInRecordFromLocal,
        (mask & 16) != 0 ? SignStatus.SIGN_OFF : defaultSignState);
  }

  public SignInConfig() {
    // Mask 31 sets all five bits, so the false and null arguments are ignored and the result has
    // all four flags true and defaultSignState SIGN_OFF.
    this(false, false, false, false, (SignStatus) null, 31, (DefaultConstructorMarker) null);
  }


  /**
   * Returns true at once for the same object; otherwise o must be a SignInConfig whose four flags
   * match and whose states are equal under the null-tolerant Intrinsics.areEqual.
   */
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof SignInConfig) {
        SignInConfig other = (SignInConfig) o;
        if (this.supportBeforeClass == other.supportBeforeClass
            && this.supportInClass == other.supportInClass
            && this.supportReadSignInRecordFromNet == other.supportReadSignInRecordFromNet
            && this.supportReadSignInRecordFromLocal == other.supportReadSignInRecordFromLocal
            && Intrinsics.areEqual(this.defaultSignState, other.defaultSignState)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Each flag maps to 1 or 0 and is folded in with the multiplier 31, and a null state hashes as
   * 0. Example with all flags true: ((1*31+1)*31+1)*31+1 = 30784, then 30784*31 = 954304, plus the
   * state's hash.
   */
  public int hashCode() {
    int value = this.supportBeforeClass ? 1 : 0;
    int beforeClass = value;
    value = this.supportInClass ? 1 : 0;
    int inClass = value;
    value = this.supportReadSignInRecordFromNet ? 1 : 0;
    int fromNet = value;
    value = this.supportReadSignInRecordFromLocal ? 1 : 0;
    int fromLocal = value;
    SignStatus state = this.defaultSignState;
    return (((beforeClass * 31 + inClass) * 31 + fromNet) * 31 + fromLocal) * 31
        + (state != null ? state.hashCode() : 0);
  }


  @NotNull
  public String toString() {
    return "SignInConfig(supportBeforeClass=" + this.supportBeforeClass + ", supportInClass="
        + this.supportInClass + ", supportReadSignInRecordFromNet="
        + this.supportReadSignInRecordFromNet + ", supportReadSignInRecordFromLocal="
        + this.supportReadSignInRecordFromLocal + ", defaultSignState=" + this.defaultSignState
        + ")";
  }

}
