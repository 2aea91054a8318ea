package app.common;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members; the instance built in the static block is not kept.
 */
public final class FeatureFlags {
  static {
    new FeatureFlags();
  }
  
  @JvmStatic
  public static final boolean isDisabled() {
    // Both operands are the same constant, so this always returns false
    return !Intrinsics.areEqual("hd", "hd");
  }
}
