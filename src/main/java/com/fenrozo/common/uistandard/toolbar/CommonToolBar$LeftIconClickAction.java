/*
 * Wraps a no-argument callback as a one-argument View function for the left area's click listener;
 * invoke ignores the view, runs the callback and returns Unit.
 */
package com.fenrozo.common.uistandard.toolbar;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CommonToolBar$LeftIconClickAction extends Lambda implements Function1 {
   public final Function0 $onClick;

   public final void onClick(@Nullable View view) {
      this.$onClick.invoke();
   }

   @Override
   public Object invoke(Object view) {
      this.onClick((View)view);
      return Unit.INSTANCE;
   }

   public CommonToolBar$LeftIconClickAction(Function0 onClick) {
      // Arity 1 tells the Lambda base this is a Function1.
      super(1);
      this.$onClick = onClick;
   }
}
