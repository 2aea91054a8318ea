/*
 * A NestedScrollView that, after each scroll, hides or shows a mounted view by comparing its
 * bottom edge, in window coordinates, with that of a second watched view. mount supplies the two
 * views and turns the check on, and unmount or reset clears them. When the mounted view's bottom
 * is at or below the watched view's bottom, it is made visible and mountedShown is true. Otherwise
 * it is made INVISIBLE, which keeps its layout space. The overridable hook
 * onMountedVisibilityChanged is called only when this check switches the mounted view's
 * visibility.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewKt;
import androidx.core.widget.NestedScrollView;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 可挂载的ScrollView
 */
public class MountedScrollView extends NestedScrollView {
   @Nullable
   public View mountedView;
   @Nullable
   public View hiddenView;
   public boolean mounted;
   /**
    * Updated on each scroll while mounted; unmount leaves it at its last value.
    */
   public boolean mountedShown;

   /**
    * 解绑挂载组件
    */
   public void reset() {
      // Non-final so subclasses can extend it; here it only unmounts.
      this.unmount();
   }

   /**
    * 挂载目标view和监视view，使用hiddenView作为监视view
    */
   public final void mount(@NotNull View mountedView, @NotNull View hiddenView) {
      this.mountedView = mountedView;
      this.hiddenView = hiddenView;
      this.mounted = true;
   }

   /**
    * 解绑挂载组件
    */
   public final void unmount() {
      this.mountedView = (View)null;
      this.hiddenView = (View)null;
      this.mounted = false;
   }

   /**
    * 挂载组件是否已显示（进入监听范围）
    */
   public final boolean isMountedShown() {
      return this.mountedShown;
   }

   /**
    * 挂载组件视图在窗口中的y坐标
    */
   public final int getMountedViewAbsoluteY() {
       View view = this.mountedView;
      if (view != null) {
         int[] location = new int[]{0, 0};
         // Window coordinates move as the content scrolls, which is what onScrollChanged relies
         // on.
         view.getLocationInWindow(location);
         return location[1];
      }else{
         // 0 when nothing is mounted.
         return 0;
      }
   }

   /**
    * 挂载组件视图高度
    */
   public final int getMountedViewHeight() {
       View view = this.mountedView;
      if (view != null) {
         return view.getHeight();
      }else{
         return 0;
      }
   }

   public void onMountedVisibilityChanged() {
   }

   @Override
   public void onScrollChanged(int l, int t, int oldl, int oldt) {
      super.onScrollChanged(l, t, oldl, oldt);

      //已挂载组件
      if (this.mounted) {
         View hidden = this.hiddenView;
         if (hidden != null) {
            //目标view在窗口中y坐标+y方向高度
             int mountedViewAbsoluteYAndHeight = this.getMountedViewAbsoluteY() +
                     this.getMountedViewHeight();
            int[] location = new int[]{0, 0};

            hidden.getLocationInWindow(location);
             //监听view在窗口中y坐标+y方向高度
            int hiddenViewTargetAbsoluteYAndHeight = location[1] + hidden.getHeight();
            View mountedView;
            //目标view有在监视view之下的部分
            if (mountedViewAbsoluteYAndHeight >= hiddenViewTargetAbsoluteYAndHeight) {
               this.mountedShown = true;
               mountedView = this.mountedView;
               // Only INVISIBLE is turned back to VISIBLE; a GONE view stays GONE here.
               if (mountedView != null && mountedView.getVisibility() == View.INVISIBLE) {
                  if (mountedView != null) {
                     ViewKt.setInvisible(mountedView, false);
                  }

                  this.onMountedVisibilityChanged();
               }
            }else{
               this.mountedShown = false;
               mountedView = this.mountedView;
               //目标view完全进入监视view内
               if (mountedView != null && mountedView.getVisibility() != View.INVISIBLE) {
                  if (mountedView != null) {
                     ViewKt.setInvisible(mountedView, true);
                  }

                  this.onMountedVisibilityChanged();
               }
            }
         }
      }
   }

   @Nullable
   public final View getHiddenView() {
      return this.hiddenView;
   }

   public final void setHiddenView(@Nullable View hiddenView) {
      this.hiddenView = hiddenView;
   }

   @Nullable
   public final View getMountedView() {
      return this.mountedView;
   }

   public final void setMountedView(@Nullable View mountedView) {
      this.mountedView = mountedView;
   }

   public final void setMounted(boolean mounted) {
      // Setting true without mount leaves hiddenView null, so onScrollChanged does nothing.
      this.mounted = mounted;
   }

   public final void setMountedShown(boolean mountedShown) {
      this.mountedShown = mountedShown;
   }

   @JvmOverloads
   public MountedScrollView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public MountedScrollView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @JvmOverloads
   public MountedScrollView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   @JvmOverloads
   public MountedScrollView(@NotNull Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }
}
