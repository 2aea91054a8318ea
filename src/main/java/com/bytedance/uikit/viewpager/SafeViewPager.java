/*
 * Runs ViewPager's touch interception and touch handling inside try blocks. Any Exception thrown
 * by the pager becomes a false result instead of leaving the method, while an Error still
 * propagates.
 */
package com.bytedance.uikit.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SafeViewPager extends ViewPager {
   @Override
   public boolean onInterceptTouchEvent(@Nullable MotionEvent event) {
      boolean result;
      try {
         // A false result lets the event pass on to the children instead of the pager taking the
         // gesture.
         result = super.onInterceptTouchEvent(event);
      } catch (Exception e) {
         // Exceptions from ViewPager's touch handling are swallowed.
         return false;
      }

      return result;
   }

   @Override
   @SuppressLint({"ClickableViewAccessibility"})
   public boolean onTouchEvent(@Nullable MotionEvent event) {
      boolean result;
      try {
         // A false result reports the event as not handled.
         result = super.onTouchEvent(event);
      } catch (Exception e) {
         // Exceptions from ViewPager's touch handling are swallowed.
         return false;
      }

      return result;
   }

   public SafeViewPager(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
   }

   public SafeViewPager(@NotNull Context context) {
      this(context, (AttributeSet)null);
   }
}
