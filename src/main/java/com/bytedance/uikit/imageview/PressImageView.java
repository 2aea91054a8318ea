/*
 * An ImageView that wraps its image to show touch feedback. In ripple mode the normal drawable
 * becomes the content of a RippleDrawable coloured with coverColor. Otherwise a StateListDrawable
 * shows a second copy of the image when pressed, focused, disabled or selected; that copy is half
 * transparent in alpha mode or tinted with coverColor. init reads the attributes and wraps the
 * drawable the superclass loaded, and setImageResource and setImageDrawable rebuild the wrapper
 * each time. normalDrawable and pressedDrawable must be assigned before the apply methods, which
 * only read them.
 */
package com.bytedance.uikit.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.belnodex.edu.ei.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 支持点击波纹或按压变灰的ImageView
 */
public class PressImageView extends AppCompatImageView {
  public boolean rippleMode;
  public Drawable normalDrawable;
  public Drawable pressedDrawable;
  /**
   * While the superclass constructor runs this field is still 0, so setImageDrawable then passes
   * drawables straight through; init wraps them afterwards.
   */
  public @ColorInt int coverColor;
  public boolean alphaMode;

  public PressImageView(@NotNull Context context) {
    this(context, null);
  }

  public PressImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PressImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Views built without attributes keep alpha mode; with attributes, init overwrites it and the
    // attribute default is false, giving tint mode.
    alphaMode = true;
    this.coverColor = ContextCompat.getColor(this.getContext(), R.color.uikit_color_black_alpha_20);
    init(context, attrs);
  }

  @Override public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    super.setOnClickListener(onClickListener);
  }

  public final void setAlphaMode(boolean alphaMode) {
    this.alphaMode = alphaMode;
  }

  /**
   * StateListDrawable uses the first entry that matches, so the specific states are added before
   * the catch-all.
   */
  public final StateListDrawable createStateDrawable() {
    StateListDrawable stateDrawable = new StateListDrawable();
    Drawable pressed = pressedDrawable;
    if (pressed != null) {
      if (this.alphaMode) {
        // mutate lets the alpha or filter change stay on this copy instead of a state shared with
        // other drawables from the same resource.
        Drawable drawable = pressed.mutate();
        // 127 of 255 is roughly half opacity.
        drawable.setAlpha(127);
      } else {
        Drawable localDrawable = pressed.mutate();
        // SRC_ATOP paints coverColor only over the drawable's existing pixels, darkening the image
        // without filling its transparent areas.
        localDrawable.setColorFilter(new PorterDuffColorFilter(coverColor, PorterDuff.Mode.SRC_ATOP));
      }

      stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
      stateDrawable.addState(new int[]{android.R.attr.state_focused}, pressed);
      // The negative attribute matches the disabled state.
      stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, pressed);
      stateDrawable.addState(new int[]{android.R.attr.state_selected}, pressed);
    }

    // An empty state set matches any state, so the normal image shows whenever none of the entries
    // above apply.
    stateDrawable.addState(new int[0], normalDrawable);
    return stateDrawable;
  }

  public final void applyStateDrawable() {
    if (normalDrawable != null) {
      StateListDrawable stateDrawable = createStateDrawable();
      // Padding is read before the drawable swap and set again afterwards, so it stays as it was.
      int left = getPaddingLeft();
      int top = getPaddingTop();
      int right = getPaddingRight();
      int bottom = getPaddingBottom();
      super.setImageDrawable(stateDrawable);
      setPadding(left, top, right, bottom);
    } else {
      super.setImageDrawable(null);
    }
  }

  public final void applyRippleDrawable() {
    Drawable normal = normalDrawable;
    if (normal != null) {
      RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(coverColor), normal, null);
      int left = getPaddingLeft();
      int top = getPaddingTop();
      int right = getPaddingRight();
      int bottom = getPaddingBottom();
      super.setImageDrawable(rippleDrawable);
      setPadding(left, top, right, bottom);
    } else {
      super.setImageDrawable(null);
    }
  }

  public final void init(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.alphaMode, R.attr.coverColor, R.attr.rippleMode});
      // Attribute indexes follow the array: 0 alphaMode, 1 coverColor, 2 rippleMode.
      this.coverColor = a.getColor(1, ContextCompat.getColor(context, R.color.uikit_color_black_alpha_20));
      this.alphaMode = a.getBoolean(0, false);
      this.rippleMode = a.getBoolean(2, false);
      a.recycle();
    }

    this.normalDrawable = this.getDrawable();
    if (this.rippleMode) {
      this.applyRippleDrawable();
    } else {
      Drawable current = this.getDrawable();
      Drawable.ConstantState constantState;
      // A new instance from the constant state gives the pressed copy its own object to mutate;
      // without a constant state it is null, and the list holds only the normal entry.
      this.pressedDrawable = current != null && (constantState = current.getConstantState()) != null ? constantState.newDrawable() : null;
      this.applyStateDrawable();
    }

  }

  @Override
  public void setImageResource(int resId) {
    // A resId of 0 clears the image, and applyStateDrawable or applyRippleDrawable then sets null.
    this.normalDrawable = resId != 0 ? ContextCompat.getDrawable(this.getContext(), resId) : null;
    if (this.rippleMode) {
      this.applyRippleDrawable();
    } else {
      // Loaded a second time so the pressed entry is a separate drawable from the normal one.
      this.pressedDrawable = resId != 0 ? ContextCompat.getDrawable(this.getContext(), resId) : null;
      this.applyStateDrawable();
    }

  }

  @Override
  public void setImageDrawable(@Nullable Drawable drawable) {
    // A coverColor of 0 skips all wrapping, which is also the path taken during superclass
    // construction.
    if (this.coverColor == 0) {
      super.setImageDrawable(drawable);
    } else if (this.rippleMode) {
      this.normalDrawable = drawable;
      this.applyRippleDrawable();
    } else {
      this.normalDrawable = drawable;
      Drawable.ConstantState constantState;
      this.pressedDrawable = drawable != null && (constantState = drawable.getConstantState()) != null ? constantState.newDrawable() : null;
      this.applyStateDrawable();
    }

  }

  static {
    new PressImageView.Companion((DefaultConstructorMarker)null);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
