/*
 * Wraps FrameLayout with a ViewBackgroundBuilder that is created from the XML attributes and owns
 * the background. Layout either hands the builder a half-height radius callback or asks it to
 * apply the background. Measuring can make the view square.
 */
package com.cyrerio.uikit.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ui.background.ViewBackgroundBuilder;
import ui.background.RadiusStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RoundFrameLayout extends FrameLayout {

  @NotNull
  public final ViewBackgroundBuilder delegate;

  public RoundFrameLayout(@NotNull Context context) {
    this(context, null);
  }

  public RoundFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The builder is created after super so it receives a constructed view. The shorter
    // constructors reach this one with defStyleAttr 0.
    this.delegate = new ViewBackgroundBuilder(this, context, attrs);
  }

  @NotNull
  public final ViewBackgroundBuilder getDelegate() {
    return delegate;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // A new callback is passed on every layout, and it reads the height only when invoked, so the
    // radius can follow a resize.
    if (delegate.isRadiusHalfHeight()) {
      delegate.configureRadius(new RadiusUpdater());
    } else {
      delegate.applyBackground();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Force a square size using the larger of the current dimensions
    if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
      // Uses the size from the previous layout: a 90x150 view gets EXACTLY 150 on both axes.
      // Before the first layout both sizes are 0, so normal measuring applies.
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
      // Height 40 gives radius 20.
      receiver.setCornerRadius((float) getHeight() / 2);
    }

    @Override
    public Object invoke(Object o) {
      applyRadius((RadiusStyle) o);
      return Unit.INSTANCE;
    }
  }
}
