/*
 * Wraps RelativeLayout with a ViewBackgroundBuilder made from the view and its XML attributes. The
 * builder is driven from the layout pass, either through a callback that sets the corner radius to
 * half the height or through a plain background apply. Measuring can make the view square.
 */
package com.cyrerio.uikit.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ui.background.ViewBackgroundBuilder;
import ui.background.RadiusStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RoundRelativeLayout extends RelativeLayout {

  @NotNull
  public final ViewBackgroundBuilder delegate;

  public RoundRelativeLayout(@NotNull Context context) {
    this(context, null);
  }

  public RoundRelativeLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
    // With defStyleAttr 0, no default style attribute from the theme is looked up.
    this(context, attrs, 0);
  }

  public RoundRelativeLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.delegate = new ViewBackgroundBuilder(this, context, attrs);
  }

  @NotNull
  public final ViewBackgroundBuilder getDelegate() {
    return delegate;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Runs after children are positioned, so getHeight() reflects this layout.
    if (delegate.isRadiusHalfHeight()) {
      delegate.configureRadius(new RadiusUpdater());
    } else {
      delegate.applyBackground();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The parent's specs are measured first; the branch below measures again, and only that last
    // call's size is kept.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Force a square size using the larger of the current dimensions
    if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
      // A last layout of 64x40 yields EXACTLY 64 on both axes. Zero sizes skip this path.
      int spec = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), MeasureSpec.EXACTLY);
      super.onMeasure(spec, spec);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  // Sets the corner radius to half of the view height
  final class RadiusUpdater extends Lambda implements Function1 {
    RadiusUpdater() {
      super(1);
    }

    public final void applyRadius(@NotNull RadiusStyle receiver) {
      // Height is read when the builder invokes the callback: 48 gives 24.
      receiver.setCornerRadius((float) getHeight() / 2);
    }

    @Override
    public Object invoke(Object o) {
      applyRadius((RadiusStyle) o);
      return Unit.INSTANCE;
    }
  }
}
