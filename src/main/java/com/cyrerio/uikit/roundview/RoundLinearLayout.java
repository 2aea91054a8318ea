/*
 * Gives a LinearLayout a background drawn through a ViewBackgroundBuilder, which receives the
 * view, its context and its XML attributes. Each layout either passes the builder a callback that
 * sets the corner radius to half the height, or makes it apply the background. When the builder's
 * equal-sides flag is set, measuring uses the larger last-laid-out side for both axes.
 */
package com.cyrerio.uikit.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ui.background.ViewBackgroundBuilder;
import ui.background.RadiusStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RoundLinearLayout extends LinearLayout {

  @NotNull
  public final ViewBackgroundBuilder delegate;

  public RoundLinearLayout(@NotNull Context context) {
    this(context, null);
  }

  public RoundLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
    // The choice is made on every layout: a half-height radius when the builder's flag is set,
    // otherwise the background as configured.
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
      // After a 200x60 layout both specs are EXACTLY 200, so the children are measured within a
      // 200x200 box.
      int spec = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), MeasureSpec.EXACTLY);
      super.onMeasure(spec, spec);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  // Sets the corner radius to half of the view height
  final class RadiusUpdater extends Lambda implements Function1 {
    RadiusUpdater() {
      // The 1 is the arity handed to Kotlin's Lambda base, matching the single RadiusStyle
      // argument.
      super(1);
    }

    public final void applyRadius(@NotNull RadiusStyle receiver) {
      receiver.setCornerRadius((float) getHeight() / 2);
    }

    @Override
    public Object invoke(Object o) {
      applyRadius((RadiusStyle) o);
      return Unit.INSTANCE;
    }
  }
}
