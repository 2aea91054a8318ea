package com.bytedance.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the image cropper library's crop window (the cropper is served by no registry): a
 * view over the image that dims what lies outside the crop window and draws its border. Dragging
 * inside the window moves it; dragging near a corner resizes it, never below the minimum crop
 * size. While scanning it draws a line sweeping over the window.
 */
public class CropOverlayView extends View {

  private final RectF cropWindowRect = new RectF();
  private final Paint dimPaint = new Paint();
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path dimPath = new Path();
  private int minCropWidth;
  private int minCropHeight;
  private boolean scanning;
  private float scanFraction;
  private int dragCorner = -2;
  private float lastX;
  private float lastY;
  @Nullable
  private Runnable onWindowChanged;

  public CropOverlayView(@NonNull Context context) {
    this(context, null);
  }

  public CropOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    dimPaint.setColor(0x99000000);
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(3f);
  }

  @NonNull
  public RectF getCropWindowRect() {
    return new RectF(cropWindowRect);
  }

  public void setCropWindowRect(@NonNull RectF rect) {
    cropWindowRect.set(rect);
    invalidate();
  }

  public void setMinCropSize(int width, int height) {
    minCropWidth = width;
    minCropHeight = height;
  }

  /** Redraws the window after the image under it moved. */
  public void refreshCropWindow() {
    invalidate();
  }

  void setOnWindowChanged(@Nullable Runnable listener) {
    onWindowChanged = listener;
  }

  void setScanning(boolean scanning) {
    this.scanning = scanning;
    scanFraction = 0f;
    invalidate();
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    if (cropWindowRect.isEmpty()) {
      return;
    }
    dimPath.reset();
    dimPath.setFillType(Path.FillType.EVEN_ODD);
    dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
    dimPath.addRect(cropWindowRect, Path.Direction.CW);
    canvas.drawPath(dimPath, dimPaint);
    canvas.drawRect(cropWindowRect, borderPaint);
    if (scanning) {
      float y = cropWindowRect.top + cropWindowRect.height() * scanFraction;
      canvas.drawLine(cropWindowRect.left, y, cropWindowRect.right, y, borderPaint);
      scanFraction = (scanFraction + 0.02f) % 1f;
      postInvalidateOnAnimation();
    }
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    if (!isEnabled() || cropWindowRect.isEmpty()) {
      return false;
    }
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        dragCorner = cornerAt(x, y);
        lastX = x;
        lastY = y;
        // Touches outside the window go on to the image below.
        return dragCorner != -2;
      case MotionEvent.ACTION_MOVE:
        if (dragCorner == -2) {
          return false;
        }
        drag(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragCorner = -2;
        if (onWindowChanged != null) {
          onWindowChanged.run();
        }
        return true;
      default:
        return dragCorner != -2;
    }
  }

  /** 0..3: top-left, top-right, bottom-right, bottom-left corner; -1: inside; -2: outside. */
  private int cornerAt(float x, float y) {
    float slop = 48f * getResources().getDisplayMetrics().density / 2f;
    float[][] corners = {
        {cropWindowRect.left, cropWindowRect.top}, {cropWindowRect.right, cropWindowRect.top},
        {cropWindowRect.right, cropWindowRect.bottom}, {cropWindowRect.left, cropWindowRect.bottom}};
    for (int i = 0; i < corners.length; i++) {
      if (Math.abs(x - corners[i][0]) <= slop && Math.abs(y - corners[i][1]) <= slop) {
        return i;
      }
    }
    return cropWindowRect.contains(x, y) ? -1 : -2;
  }

  private void drag(float dx, float dy) {
    RectF r = cropWindowRect;
    if (dragCorner == -1) {
      dx = Math.max(-r.left, Math.min(dx, getWidth() - r.right));
      dy = Math.max(-r.top, Math.min(dy, getHeight() - r.bottom));
      r.offset(dx, dy);
    } else {
      if (dragCorner == 0 || dragCorner == 3) {
        r.left = Math.max(0, Math.min(r.left + dx, r.right - minCropWidth));
      } else {
        r.right = Math.min(getWidth(), Math.max(r.right + dx, r.left + minCropWidth));
      }
      if (dragCorner == 0 || dragCorner == 1) {
        r.top = Math.max(0, Math.min(r.top + dy, r.bottom - minCropHeight));
      } else {
        r.bottom = Math.min(getHeight(), Math.max(r.bottom + dy, r.top + minCropHeight));
      }
    }
    invalidate();
  }
}
