/*
 * Exception for a failed dialog fragment operation; it carries a message and an optional cause.
 */
package com.welsato.common.fragment;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public class FragmentDialogException extends FragmentException {

  public FragmentDialogException(@NotNull String message, @Nullable Throwable e) {
    super(message, e);
  }

  // 默认参数: mask 中 e 对应的位被置位时 e 取 null
  public FragmentDialogException(String message, Throwable e, int mask, DefaultConstructorMarker marker) {
    this(message, (mask & 2) != 0 ? null : e);
  }

}
