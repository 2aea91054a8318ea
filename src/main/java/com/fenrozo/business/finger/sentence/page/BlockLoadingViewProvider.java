/*
 * Builds a new LoadingDialog2 on each call. Its single INSTANCE is passed to LazyKt.lazy, so the
 * sentence fragment creates its blocking loading dialog once, on first use.
 */
package com.fenrozo.business.finger.sentence.page;

import app.loading.dialog.LoadingDialog2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlockLoadingViewProvider extends Lambda<LoadingDialog2> implements Function0<LoadingDialog2> {
   public static final BlockLoadingViewProvider INSTANCE = new BlockLoadingViewProvider();

   public BlockLoadingViewProvider() {
      super(0);
   }

   @Override
   @NotNull
   public final LoadingDialog2 invoke() {
      return new LoadingDialog2();
   }
}
