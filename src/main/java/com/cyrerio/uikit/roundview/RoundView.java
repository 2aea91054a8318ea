/*
 * Plain View, final, whose background is handled by a ViewBackgroundBuilder created from its XML
 * attributes. Each layout either passes the builder a callback that sets the corner radius to half
 * the current height, or has it apply the background. Measuring can make the view square using the
 * larger last-laid-out side.
 */
package com.cyrerio.uikit.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ui.background.ViewBackgroundBuilder;
import ui.background.RadiusStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoundView extends View {

  @NotNull
  public final ViewBackgroundBuilder delegate;

  public RoundView(@NotNull Context context) {
    this(context, null);
  }

  public RoundView(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The builder is created only after super returns, and every constructor ends here, so the
    // field is set whichever constructor is used.
    this.delegate = new ViewBackgroundBuilder(this, context, attrs);
  }

  @NotNull
  public final ViewBackgroundBuilder getDelegate() {
    return delegate;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The check runs on each layout, so a later height change is picked up at the next pass.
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
      // After a 30x50 layout both specs are EXACTLY 50, giving a 50x50 view. While both sizes are
      // 0 the path is skipped.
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
      receiver.setCornerRadius((float) getHeight() / 2);
    }

    @Override
    public Object invoke(Object o) {
      // Casts the argument and delegates to applyRadius, then returns Unit.INSTANCE.
      applyRadius((RadiusStyle) o);
      return Unit.INSTANCE;
    }
  }
}
