/*
 * Wraps ConstraintLayout so that a ViewBackgroundBuilder, built from the view's XML attributes,
 * draws its background. After each layout the builder either receives a callback that sets the
 * corner radius to half the current height or is told to apply its background. Measuring can also
 * force the view square.
 */
package com.cyrerio.uikit.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.background.ViewBackgroundBuilder;
import ui.background.RadiusStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RoundConstraintLayout extends ConstraintLayout {

  @NotNull
  public final ViewBackgroundBuilder delegate;

  public RoundConstraintLayout(@NotNull Context context) {
    this(context, null);
  }

  public RoundConstraintLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundConstraintLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.delegate = new ViewBackgroundBuilder(this, context, attrs);
  }

  @NotNull
  public final ViewBackgroundBuilder getDelegate() {
    return delegate;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Runs after super.onLayout, so the height that RadiusUpdater reads is the one from this pass.
    if (delegate.isRadiusHalfHeight()) {
      delegate.configureRadius(new RadiusUpdater());
    } else {
      delegate.applyBackground();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // This first measure uses the parent's specs. The branch below then measures again, and that
    // later call sets the final size.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Force a square size using the larger of the current dimensions
    if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
      // Width and height come from the last layout. On the first measure both are 0, so the plain
      // path runs; after a 120x80 layout, both specs become EXACTLY 120.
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
      // Float division keeps half pixels, so a height of 45 gives a radius of 22.5.
      receiver.setCornerRadius((float) getHeight() / 2);
    }

    @Override
    public Object invoke(Object o) {
      applyRadius((RadiusStyle) o);
      return Unit.INSTANCE;
    }
  }
}
