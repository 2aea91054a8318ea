/*
 * A FrameLayout that lets the user pinch-zoom and drag its own children together with a
 * caller-supplied list of extra views. onTouchEvent feeds every event to a scale detector and a
 * gesture detector. A pinch clamps the scale to 0.5–5 and applies it at once; a scroll adds to the
 * stored translation and applies it at once. After either change, scale listeners get
 * (translationX, translationY, scale) and matrix listeners get a freshly built matrix.
 * dispatchTouchEvent first dispatches normally, then maps the touch through the inverse of that
 * matrix and re-dispatches it to the extra views.
 */
package com.bytedance.uikit.scale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

public final class PreviewContainer extends FrameLayout {
  /**
   * Scratch buffer reused by dispatchTransformedTouch; after Matrix.getValues, indices 0 and 4
   * hold the scale and 2 and 5 hold the translation.
   */
  public final float[] matrixValues = new float[9];
  public final GestureDetector gestureDetector;
  public final ScaleGestureDetector scaleDetector;
  /**
   * Starts at 1. setScale keeps it within 0.5–5, but resetScale writes it directly.
   */
  public float scale;
  public final List<Function3<Float, Float, Float, Unit>> scaleListeners;
  /**
   * Content offset in pixels pushed to every managed view by animateTranslation. It is separate
   * from this container's own View translation.
   */
  public float translationX;
  public float translationY;
  /**
   * Views outside the child list that are scaled and moved along with the children and that
   * receive remapped touches. Callers fill this public list.
   */
  public final List<View> extraViews;
  public List<Function1<Matrix, Unit>> matrixListeners;

  static {
    new Companion(null);
  }

  @JvmOverloads
  public PreviewContainer(@NotNull Context context) {
    // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
    this(context, null, 0, 6, null);
  }

  @JvmOverloads
  public PreviewContainer(@NotNull Context context, @Nullable AttributeSet attrs) {
    // Mask 4 resets only defStyleAttr to 0 and keeps attrs.
    this(context, attrs, 0, 4, null);
  }

  @JvmOverloads
  public PreviewContainer(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.gestureDetector = new GestureDetector(context, new GestureListener());
    this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    this.scale = 1.0F;
    this.scaleListeners = new ArrayList<Function3<Float, Float, Float, Unit>>();
    this.extraViews = new ArrayList<View>();
    this.matrixListeners = new ArrayList<Function1<Matrix, Unit>>();
  }

  @Override
  public boolean dispatchTouchEvent(@Nullable MotionEvent ev) {
    // Children see the untransformed event first. dispatchTransformedTouch then moves the same
    // event in place, so the returned flag reflects only this first pass.
    boolean handled = super.dispatchTouchEvent(ev);
    if (ev != null) {
      this.dispatchTransformedTouch(ev);
    }

    return handled;
  }

  private final Matrix getAnimMatrix() {
    Matrix matrix = new Matrix();
    // Scaling about the origin, then shifting by half the growth, matches a view scaled about its
    // centre pivot. For example, width 1000 and scale 2 give a shift of -500, so x = 500 maps to
    // 500.
    matrix.postScale(this.scale, this.scale);
    float x = this.translationX;
    float currentScale = this.scale;
    float width = (float)this.getWidth();
    float growth = currentScale - 1;
    float half = 2;
    // Keep the scaled content centred around the view's middle
    matrix.postTranslate(x - growth * width / half, this.translationY - (this.scale - 1) * (float)this.getHeight() / half);
    return matrix;
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  public final void setScale(float value) {
    // For example, 0.3 becomes 0.5 and 7 becomes 5.
    this.scale = value < 0.5F ? 0.5F : (value > 5.0F ? 5.0F : value);
  }

  /**
   * Bit 1 of the mask marks the duration as defaulted, which makes the change instant (0 ms). The
   * marker is ignored.
   */
  public static void animateScaleWithDefaults(PreviewContainer container, long duration, int mask, Object marker) {
    container.animateScale((mask & 1) != 0 ? 0L : duration);
  }

  public final void animateScale(long duration) {
    // Walks the extra views first, then a fresh snapshot of the current children.
    Iterable<?> viewLists = (Iterable<?>)CollectionsKt.listOf(new List[]{this.extraViews, this.getChildView()});
    Iterator<?> listIterator = viewLists.iterator();

    while(listIterator.hasNext()) {
      List<View> views = (List<View>)listIterator.next();
      Iterator<View> viewIterator = views.iterator();

      while(viewIterator.hasNext()) {
        View view = viewIterator.next();
        float scaleX = view.getScaleX();
        // Views already at the target scale on both axes are skipped, so repeated calls with an
        // unchanged scale start no animators.
        if (scaleX != this.scale || view.getScaleY() != this.scale) {
          view.clearAnimation();
          view.animate().scaleX(this.scale).scaleY(this.scale).setDuration(duration).start();
        }
      }
    }

  }

  /**
   * Builds a new list of the children in index order, so callers can iterate it even if children
   * change meanwhile.
   */
  private final List<View> getChildView() {
    List<View> result = new ArrayList<View>();
    int childCount = this.getChildCount();

    for (int index = 0; index < childCount; index++) {
      View child = this.getChildAt(index);
      result.add(child);
    }

    return result;
  }

  public static void animateTranslationWithDefaults(PreviewContainer container, long duration, int mask, Object marker) {
    container.animateTranslation((mask & 1) != 0 ? 0L : duration);
  }

  public final void animateTranslation(long duration) {
    Iterable<?> viewLists = (Iterable<?>)CollectionsKt.listOf(new List[]{this.extraViews, this.getChildView()});
    Iterator<?> listIterator = viewLists.iterator();

    while(listIterator.hasNext()) {
      List<View> views = (List<View>)listIterator.next();
      Iterator<View> viewIterator = views.iterator();

      while(viewIterator.hasNext()) {
        View view = viewIterator.next();
        float currentX = view.getTranslationX();
        // Each axis gets its own animator, and only when that axis differs from the stored offset.
        if (currentX != this.translationX) {
          view.clearAnimation();
          view.animate().translationX(this.translationX).setDuration(duration).start();
        }

        float currentY = view.getTranslationY();
        if (currentY != this.translationY) {
          view.clearAnimation();
          view.animate().translationY(this.translationY).setDuration(duration).start();
        }
      }
    }

  }

  /**
   * Only stores the values; nothing moves and no listener runs until animateTranslation or
   * notifyTransformChanged is called.
   */
  public final void setTranslation(float x, float y) {
    this.translationX = x;
    this.translationY = y;
  }

  /**
   * All scale listeners run before any matrix listener. getAnimMatrix is called once per matrix
   * listener, so each one receives its own Matrix.
   */
  public final void notifyTransformChanged() {
    Iterator<Function3<Float, Float, Float, Unit>> scaleIterator = this.scaleListeners.iterator();

    while(scaleIterator.hasNext()) {
      Function3<Float, Float, Float, Unit> scaleListener = scaleIterator.next();
      scaleListener.invoke(this.translationX, this.translationY, this.scale);
    }

    Iterator<Function1<Matrix, Unit>> matrixIterator = this.matrixListeners.iterator();

    while(matrixIterator.hasNext()) {
      Function1<Matrix, Unit> matrixListener = matrixIterator.next();
      matrixListener.invoke(this.getAnimMatrix());
    }

  }

  public final void resetScale() {
    // Only a zoom below 1 is snapped back; a zoom above 1 is kept. The views ease back to 1 over
    // 300 ms.
    if (this.scale < (float)1) {
      this.scale = (float)1;
      Iterator<View> extraIterator = this.extraViews.iterator();

      while(extraIterator.hasNext()) {
        View view = extraIterator.next();
        view.animate().scaleX((float)1).scaleY((float)1).setDuration(300L).start();
      }

      Iterator<View> childIterator = this.getChildView().iterator();

      while(childIterator.hasNext()) {
        View view = childIterator.next();
        view.animate().scaleX((float)1).scaleY((float)1).setDuration(300L).start();
      }
    }

  }

  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public boolean onTouchEvent(@Nullable MotionEvent event) {
    // The scale detector sees each event before the gesture detector. Returning true claims the
    // down event, so the rest of the gesture keeps arriving here.
    this.scaleDetector.onTouchEvent(event);
    this.gestureDetector.onTouchEvent(event);
    return true;
  }

  public final void dispatchTransformedTouch(MotionEvent ev) {
    // This inverts getAnimMatrix. For example, with width 1000, scale 2 and no translation, the
    // values are [0] = 2 and [2] = -500, so a touch at x = 700 becomes (700 + 500) / 2 = 600.
    Matrix matrix = this.getAnimMatrix();
    matrix.getValues(this.matrixValues);
    // Map the touch point back into untransformed content coordinates
    float x = (ev.getX(ev.getActionIndex()) - this.matrixValues[2]) / this.matrixValues[0];
    float y = (ev.getY(ev.getActionIndex()) - this.matrixValues[5]) / this.matrixValues[4];
    // The offset is computed from the action pointer alone, and setLocation shifts every pointer
    // of the event by that same amount.
    ev.setLocation(x, y);
    Iterator<View> viewIterator = this.extraViews.iterator();

    while(viewIterator.hasNext()) {
      View view = viewIterator.next();
      view.dispatchTouchEvent(ev);
    }

  }

  // Applies the default arguments selected by the mask bits
  public PreviewContainer(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  /**
   * Has no members; the static block creates one instance and discards it.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Each pinch step multiplies the current scale by the detector's factor, clamps it, applies it
   * instantly and notifies listeners. For example, scale 4 times factor 1.5 gives 6, which is
   * clamped to 5.
   */
  public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    @Override
    public boolean onScale(@NotNull ScaleGestureDetector detector) {
      PreviewContainer.this.setScale(PreviewContainer.this.scale * detector.getScaleFactor());
      PreviewContainer.this.animateScale(0L);
      PreviewContainer.this.notifyTransformChanged();
      return true;
    }

    @Override
    public boolean onScaleBegin(@Nullable ScaleGestureDetector detector) {
      return super.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(@Nullable ScaleGestureDetector detector) {
      super.onScaleEnd(detector);
      // Runs once per pinch, when it ends, and brings a zoom below 1 back to 1.
      PreviewContainer.this.resetScale();
    }
  }

  public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY) {
      // The scroll distance is the previous position minus the current one, so subtracting it
      // makes the content follow the finger.
      PreviewContainer.this.translationX = PreviewContainer.this.translationX - distanceX;
      float x = PreviewContainer.this.translationX;
      PreviewContainer.this.translationY = PreviewContainer.this.translationY - distanceY;
      PreviewContainer.this.setTranslation(x, PreviewContainer.this.translationY);
      PreviewContainer.this.animateTranslation(0L);
      PreviewContainer.this.notifyTransformChanged();
      return true;
    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
      // Uses the default behaviour, so a fling adds no momentum after the scroll stops.
      return super.onFling(e1, e2, velocityX, velocityY);
    }
  }
}
