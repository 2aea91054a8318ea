/*
 * Turns a LifecycleOwner into a stream-limiting transformer by asking LifecycleBridge for the
 * owner's bridge and calling its bindToLifecycle.
 */
package app.rx;

import androidx.lifecycle.LifecycleOwner;

import com.fenrozo.common.utility.rxjava.LifecycleBridge;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleBridgeProvider {
  @NotNull
  public static final LifecycleBridgeProvider instance = new LifecycleBridgeProvider();

  @NotNull
  public final <T> LifecycleTransformer<T> createTransformer( @NotNull LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    return this.bridgeFor(owner).bindToLifecycle();
  }

  /**
   * Public so callers can reach the bridge itself; createTransformer goes through it on every
   * call.
   */
  @NotNull
  public final LifecycleBridge bridgeFor( @NotNull LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    return LifecycleBridge.Companion.getInstance(owner);
  }

}
