package app.core.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

/**
 * Stand-in for the image cropper library's gesture detector (the cropper is served by no
 * registry): feeds each touch to Android's GestureDetector and ScaleGestureDetector, and tells the
 * listener when the gesture ends (the last finger goes up or the gesture is cancelled).
 */
public class CropGestureDetector {

  private final SimpleListener listener;
  private final GestureDetector gestureDetector;
  private final ScaleGestureDetector scaleDetector;

  public CropGestureDetector(@NonNull Context context, @NonNull SimpleListener listener) {
    this.listener = listener;
    this.gestureDetector = new GestureDetector(context, listener);
    this.gestureDetector.setOnDoubleTapListener(listener);
    this.scaleDetector = new ScaleGestureDetector(context, listener);
  }

  public boolean onTouchEvent(@NonNull MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    gestureDetector.onTouchEvent(event);
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      listener.onGestureEnd();
    }
    return true;
  }

  /** Hears taps, scrolls and scales; the base does nothing and accepts each gesture. */
  public static class SimpleListener extends GestureDetector.SimpleOnGestureListener
      implements ScaleGestureDetector.OnScaleGestureListener {

    public void onGestureEnd() {
    }

    @Override
    public boolean onScale(@NonNull ScaleGestureDetector detector) {
      return true;
    }

    @Override
    public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
      return true;
    }

    @Override
    public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
    }
  }
}
