/*
 * Provides one shared do-nothing touch handler that takes a MotionEvent and returns Unit.
 * PhotoSearchImpl uses it as its default motion listener.
 */
package com.cyrerio.photosearchbiz.photosearch.core.service;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultMotionListener extends Lambda implements Function1 {
   public static final DefaultMotionListener INSTANCE;

   @Override
   public Object invoke(Object event) {
      // The cast throws ClassCastException if the argument is not a MotionEvent.
      handleTouch((MotionEvent)event);
      return Unit.INSTANCE;
   }

   public final void handleTouch(@NotNull MotionEvent it) {
      // A null event makes this check throw. Otherwise the event is ignored.
      Intrinsics.checkNotNullParameter(it, "it");
   }

   public DefaultMotionListener() {
      super(1);
   }

   static {
      DefaultMotionListener listener = new DefaultMotionListener();
      INSTANCE = listener;
   }
}
