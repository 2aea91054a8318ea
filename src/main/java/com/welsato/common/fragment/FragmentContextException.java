/*
 * Exception for a fragment context error. It can carry a cause and, through the owner
 * constructors, hand the LifecycleOwner to setOwner$hfragment_release.
 */
package com.welsato.common.fragment;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public class FragmentContextException extends FragmentException {

  public FragmentContextException(@NotNull String message, @Nullable Throwable e) {
    super(message, e);
  }

  // 默认参数: mask 中 e 对应的位被置位时 e 取 null
  public FragmentContextException(String message, Throwable e, int mask, DefaultConstructorMarker marker) {
    this(message, (mask & 2) != 0 ? null : e);
  }

  /**
   * The owner is set after the superclass constructor runs; a null owner is passed on as is.
   */
  public FragmentContextException(@Nullable LifecycleOwner owner, @NotNull String message, @Nullable Throwable e) {
    this(message, e);
    this.setOwner$hfragment_release(owner);
  }

  // 默认参数: mask 中 e 对应的位被置位时 e 取 null
  public FragmentContextException(LifecycleOwner owner, String message, Throwable e, int mask, DefaultConstructorMarker marker) {
    this(owner, message, (mask & 4) != 0 ? null : e);
  }

}
