package com.bytedance.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Stand-in for the image cropper library's CropImageView (the cropper is served by no registry):
 * shows a bitmap fitted into the view (turned by rotatedDegrees, zoomed and moved by subclasses
 * through mImageMatrix) under a CropOverlayView. The crop window is kept in view coordinates;
 * getCropRect maps it back to the bitmap's pixels and getCroppedImage cuts that part out.
 * widthScale/heightScale are view pixels per bitmap pixel at the fitted (unzoomed) size.
 */
public class CropImageView extends FrameLayout {

  /**
   * The executor the library loads and crops bitmaps on; the app's start (GlobalThreadInitAction)
   * hands it the io executor. The stand-in crops on the caller's thread and only keeps it.
   */
  @Nullable
  public static Executor ioExecutor;

  protected final ImageView mImageView;
  protected final CropOverlayView mCropOverlayView;
  protected final Matrix mImageMatrix = new Matrix();
  /** The shown bitmap's four corners in view coordinates. */
  protected final float[] mImagePoints = new float[8];
  protected float mZoom = 1f;
  protected float mZoomPivotX;
  protected float mZoomPivotY;
  protected float mZoomOffsetX;
  protected float mZoomOffsetY;
  /** When set, the image may be moved even at zoom 1 and past its bounds. */
  protected boolean defineMode;

  @Nullable
  private Bitmap showBitmap;
  private int rotatedDegrees;
  private float fitScale = 1f;
  private final Matrix fitMatrix = new Matrix();

  public CropImageView(@NonNull Context context) {
    this(context, null);
  }

  public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    mImageView = new ImageView(context);
    mImageView.setScaleType(ImageView.ScaleType.MATRIX);
    addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    mCropOverlayView = new CropOverlayView(context);
    addView(mCropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setImageBitmap(@Nullable Bitmap bitmap) {
    showBitmap = bitmap;
    rotatedDegrees = 0;
    mImageView.setImageBitmap(bitmap);
    resetImage();
  }

  public Bitmap getShowBitmap() {
    return showBitmap;
  }

  public void setShowCropOverlay(boolean show) {
    mCropOverlayView.setVisibility(show ? VISIBLE : INVISIBLE);
  }

  @NonNull
  public CropOverlayView getCropOverlayView() {
    return mCropOverlayView;
  }

  public int getRotatedDegrees() {
    return rotatedDegrees;
  }

  /** Turns the image to the given angle (a multiple of 90) and fits it again. */
  public void setRotatedDegrees(int degrees) {
    rotatedDegrees = ((degrees % 360) + 360) % 360;
    resetImage();
  }

  /** The bitmap's width or height as shown (after the turn), in bitmap pixels. */
  public float getShowImageWidth() {
    if (showBitmap == null) {
      return 0f;
    }
    return rotatedDegrees % 180 == 0 ? showBitmap.getWidth() : showBitmap.getHeight();
  }

  public float getShowImageHeight() {
    if (showBitmap == null) {
      return 0f;
    }
    return rotatedDegrees % 180 == 0 ? showBitmap.getHeight() : showBitmap.getWidth();
  }

  public float getWidthScale() {
    return fitScale;
  }

  public float getHeightScale() {
    return fitScale;
  }

  public void setMinCropSize(int width, int height) {
    mCropOverlayView.setMinCropSize(width, height);
  }

  @NonNull
  public RectF getCropWindowRect() {
    return mCropOverlayView.getCropWindowRect();
  }

  /** Sets the crop window; rect is in view pixels from the fitted image's top-left corner. */
  public void setCropRect(@NonNull Rect rect) {
    RectF window = new RectF(rect);
    float left = Math.min(Math.min(mImagePoints[0], mImagePoints[2]), Math.min(mImagePoints[4], mImagePoints[6]));
    float top = Math.min(Math.min(mImagePoints[1], mImagePoints[3]), Math.min(mImagePoints[5], mImagePoints[7]));
    window.offset(left, top);
    mCropOverlayView.setCropWindowRect(window);
  }

  /** The crop window in the bitmap's own pixels, or null without a bitmap or window. */
  @Nullable
  public Rect getCropRect() {
    RectF window = mCropOverlayView.getCropWindowRect();
    if (showBitmap == null || window.isEmpty()) {
      return null;
    }
    Matrix inverse = new Matrix();
    if (!mImageMatrix.invert(inverse)) {
      return null;
    }
    RectF mapped = new RectF();
    inverse.mapRect(mapped, window);
    Rect rect = new Rect();
    mapped.round(rect);
    if (!rect.intersect(0, 0, showBitmap.getWidth(), showBitmap.getHeight())) {
      return null;
    }
    return rect;
  }

  /** The part of the bitmap under the crop window, turned as shown; the whole bitmap without a window. */
  public Bitmap getCroppedImage() {
    if (showBitmap == null) {
      return null;
    }
    Rect rect = getCropRect();
    if (rect == null) {
      rect = new Rect(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
    }
    Matrix turn = new Matrix();
    turn.setRotate(rotatedDegrees);
    return Bitmap.createBitmap(showBitmap, rect.left, rect.top, rect.width(), rect.height(), turn, true);
  }

  public void startScanAnimation(int screenDegree) {
    mCropOverlayView.setScanning(true);
  }

  public void stopScanAnimation() {
    mCropOverlayView.setScanning(false);
  }

  /** Fits the image again: no zoom, no move. */
  public void resetImage() {
    mZoom = 1f;
    mZoomPivotX = 0f;
    mZoomPivotY = 0f;
    mZoomOffsetX = 0f;
    mZoomOffsetY = 0f;
    resetImageMatrix();
  }

  public void resetImageMatrix() {
    fitMatrix.reset();
    if (showBitmap != null && getWidth() > 0 && getHeight() > 0) {
      float bw = showBitmap.getWidth();
      float bh = showBitmap.getHeight();
      fitMatrix.postRotate(rotatedDegrees, bw / 2f, bh / 2f);
      RectF bounds = new RectF(0, 0, bw, bh);
      fitMatrix.mapRect(bounds);
      fitScale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
      fitMatrix.postTranslate(-bounds.left, -bounds.top);
      fitMatrix.postScale(fitScale, fitScale);
      fitMatrix.postTranslate((getWidth() - bounds.width() * fitScale) / 2f,
          (getHeight() - bounds.height() * fitScale) / 2f);
    }
    mImageMatrix.set(fitMatrix);
    mapImagePoints(false);
    mImageView.setImageMatrix(mImageMatrix);
    updateCropWindow(false);
  }

  public void updateImage(int event) {
    resetImageMatrix();
  }

  /** Maps the bitmap's corners through mImageMatrix into mImagePoints. */
  protected void mapImagePoints(boolean clear) {
    if (showBitmap == null) {
      java.util.Arrays.fill(mImagePoints, 0f);
      return;
    }
    float w = showBitmap.getWidth();
    float h = showBitmap.getHeight();
    float[] corners = new float[] {0f, 0f, w, 0f, w, h, 0f, h};
    mImageMatrix.mapPoints(mImagePoints, corners);
  }

  /** Redraws the crop window over the (moved) image. */
  protected void updateCropWindow(boolean animate) {
    mCropOverlayView.refreshCropWindow();
  }

  /** The library's fitting modes; the stand-in always fits the whole image and only keeps the value. */
  public enum ScaleType { FIT_CENTER, FIT_INITIAL, CENTER, CENTER_CROP, CENTER_INSIDE }

  /** The crop window's shape (kept; the overlay draws a rectangle). */
  public enum CropShape { RECTANGLE, OVAL }

  /** When the overlay draws its guide lines (kept; none are drawn). */
  public enum Guidelines { OFF, ON_TOUCH, ON }

  /** Told once an image set by setImageUriAsync is shown, or failed to load (error not null). */
  public interface OnSetImageUriCompleteListener {
    void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
  }

  private ScaleType scaleType = ScaleType.FIT_CENTER;
  private CropShape cropShape = CropShape.RECTANGLE;
  private Guidelines guidelines = Guidelines.ON_TOUCH;
  private int cropViewWidth;
  private int cropViewHeight;
  @Nullable
  private OnSetImageUriCompleteListener onSetImageUriCompleteListener;

  public void setScaleType(@NonNull ScaleType type) {
    scaleType = type;
  }

  public void setCropShape(@NonNull CropShape shape) {
    cropShape = shape;
  }

  public void setGuidelines(@NonNull Guidelines lines) {
    guidelines = lines;
  }

  /** The largest crop window, in view pixels (kept; the stand-in's overlay does not read it). */
  public void setCropViewSize(int width, int height) {
    cropViewWidth = width;
    cropViewHeight = height;
  }

  public void setOnSetImageUriCompleteListener(@Nullable OnSetImageUriCompleteListener listener) {
    onSetImageUriCompleteListener = listener;
  }

  /**
   * Loads the image at uri (file or content uri) and shows it; the listener is told on the main
   * thread afterwards, so one set just after this call is still told. The stand-in decodes on the
   * caller's thread.
   */
  public void setImageUriAsync(@Nullable final Uri uri) {
    Bitmap bitmap = null;
    Exception error = null;
    if (uri != null) {
      try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
        bitmap = BitmapFactory.decodeStream(in);
      } catch (Exception e) {
        error = e;
      }
    }
    setImageBitmap(bitmap);
    final Exception failure = error;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (onSetImageUriCompleteListener != null) {
          onSetImageUriCompleteListener.onSetImageUriComplete(CropImageView.this, uri, failure);
        }
      }
    });
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    resetImageMatrix();
  }
}
