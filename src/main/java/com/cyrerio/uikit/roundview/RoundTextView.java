/*
 * Wraps AppCompatTextView so a ViewBackgroundBuilder, built from the XML attributes, handles the
 * background. After each layout the builder either gets a callback that sets the corner radius to
 * half the height or applies its background. Measuring can force equal width and height, taken
 * from the larger side of the last layout.
 */
package com.cyrerio.uikit.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ui.background.ViewBackgroundBuilder;
import ui.background.RadiusStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RoundTextView extends AppCompatTextView {

  @NotNull
  public final ViewBackgroundBuilder delegate;

  public RoundTextView(@NotNull Context context) {
    this(context, null);
  }

  public RoundTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
    // Passes android.R.attr.textViewStyle rather than 0, so the theme's text view style still
    // applies to this view.
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public RoundTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
    // Half-height corners make a pill shape, for example a 36px-tall label gets an 18px radius.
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
      // A label laid out at 150x36 is re-measured with EXACTLY 150 on both axes. Before its first
      // layout both sizes are 0 and the normal specs are used.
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
      applyRadius((RadiusStyle) o);
      return Unit.INSTANCE;
    }
  }
}
