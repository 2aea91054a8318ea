/*
 * Shows a large image in a view by decoding its EXIF orientation and building region decoders on a
 * shared background pool, then handing them to a tile layer on the main thread. The geometry is a
 * base matrix and a display matrix computed by a DisplayConfiguration from the view size, the
 * image rectangle and the rotation; zoom limits come from the tile layer's scales. Calls that add
 * drawables or a placeholder need the image rectangle set first through setImageSize or
 * setImageAspectRatio. Enter and exit transitions animate the display matrix, the clip and a mask.
 * While appearAnimator or ratioAnimator is set, work queued through runWhenIdle waits and runs
 * when either animator ends.
 */
package app.gallery.thumb;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.gallery.thumb.config.AnimationConfig;
import app.gallery.thumb.config.DefaultDisplayConfiguration;
import app.gallery.thumb.config.DisplayConfiguration;
import app.gallery.thumb.animation.FloatArrayEvaluator;
import app.gallery.thumb.animation.MathUtil;
import app.gallery.thumb.animation.MatrixEvaluator;
import app.gallery.thumb.animation.PathProvider;
import app.gallery.thumb.animation.PropertyValuesFactory;
import app.gallery.thumb.scale.ScaleMatrixDefaults;
import app.gallery.thumb.scale.ScaleMatrixProvider;
import region.tile.ColorPlaceholder;
import region.tile.DrawableWrapper;
import app.gallery.thumb.tile.RegionDecoder;
import region.tile.RegionDecoderFactory;
import region.tile.TileRegionDrawable;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.exifinterface.media.ExifInterface;

public abstract class TileImageView extends ClipTransitionView {
    /**
     * Gives each decode thread a numbered name; the shared counter starts at 1 and is never reset.
     */
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, "TouchTileImageViewExecutor #" + threadCount.getAndIncrement());
        }
    };

    /**
     * Static, so every instance shares these six threads. The queue is unbounded, so extra tasks
     * wait instead of adding threads. With the core timeout enabled below, idle threads end after
     * 30 seconds. Load tasks and TileRegionDrawable both submit work here.
     */
    public static final ExecutorService DECODE_EXECUTOR = new ThreadPoolExecutor(6,
            6, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), THREAD_FACTORY);

    /**
     * Write-only property: get returns null, so the animator in createMatrixAnimator relies on the
     * explicit start and end arrays it is given. Each set replaces all nine matrix values of the
     * state.
     */
    public static final Property<MatrixAnimationState, float[]> MATRIX_PROPERTY = new Property<MatrixAnimationState, float[]>(float[].class, "nonTranslations") {
        @Override
        public float[] get(MatrixAnimationState object) {
            return null;
        }

        @Override
        public void set(MatrixAnimationState object, float[] value) {
            object.setMatrixValues(value);
        }
    };

    /**
     * Write-only like MATRIX_PROPERTY; each set moves the target centre of the animated image to a
     * point sampled from the translation path.
     */
    public static final Property<MatrixAnimationState, PointF> TRANSLATION_PROPERTY = new Property<MatrixAnimationState, PointF>(PointF.class, "translations") {
        @Override
        public PointF get(MatrixAnimationState object) {
            return null;
        }

        @Override
        public void set(MatrixAnimationState object, PointF value) {
            object.setTranslation(value);
        }
    };

    static {
        ((ThreadPoolExecutor) DECODE_EXECUTOR).allowCoreThreadTimeOut(true);
    }

    /**
     * Gates logDebug output; setDebug also forwards it to the tile layer's frame drawing.
     */
    public boolean debugEnabled = false;
    // ImageView 旋转角度
    @NonNull
    public Rotation imageRotation = Rotation.ROTATE_NORMAL;

    // 只受图片旋转角度影响
    public Matrix baseMatrix = new Matrix();
    /**
     * The matrix used for drawing. resetDisplayMatrix makes it equal to baseMatrix. setImageMatrix
     * replaces the reference on every animation frame. setImageRotateDegrees shifts it in place
     * with postTranslate.
     */
    public Matrix displayMatrix = new Matrix();

    // Tile 管理器
    public final ThumbnailLayer tileManager = new ThumbnailLayer();
    // 最大缩放因子
    public float maxScale = 1f;
    // 最小缩放因子
    public float minScale = 1f;

    // 图片区域
    public RectF imageRect;

    // 显示配置
    public DisplayConfiguration configuration = new DefaultDisplayConfiguration();

    /**
     * Non-null only between a createMatrixAnimator call and the end of the set it returns; each
     * call replaces it.
     */
    public MatrixAnimationState transformState;
    /**
     * The running enter or exit transition. isIdle treats a non-null value that is not running as
     * an error, so every path that starts it also clears it in an end listener.
     */
    public AnimatorSet appearAnimator;
    /**
     * The running aspect-ratio animation from animateToRect; cleared by its own end listener.
     */
    public Animator ratioAnimator;
    /**
     * Receives the 0 to 1 progress of enter transitions only; exit transitions never call it.
     */
    public TransitionCallback callback;

    /**
     * Used for the ratio animation and applied to every appear set.
     */
    public TimeInterpolator interpolator = new FastOutSlowInInterpolator();

    // 是否使用多线程解码
    public boolean multiThreadDecode = false;

    // 建议最大值调整比例
    public float suggestMaxScale = -1f;
    // 建议最小值调整比例
    public float suggestMinScale = -1f;

    /**
     * ImageLoadTask calls this once per opened stream, so with multi-thread decoding it is called
     * twice per load.
     */
    public RegionDecoderFactory regionDecoderFactory = RegionDecoderFactory.DEFAULT;

    /**
     * Filled by runWhenIdle while an animator is active and drained by runPendingActions when an
     * appear or ratio animation ends.
     */
    public final List<Runnable> pendingActions = new ArrayList<>();
    /**
     * Optional sub-rectangle passed to the tile layer on every draw; setViewVisibleRect stores a
     * copy and redraws only when it changes.
     */
    public RectF viewVisibleRect = null;
    /**
     * The enter transition built by animateRectMasked. It runs at once if the layout is ready,
     * otherwise on the next resetDisplayMatrix. It clears itself first, so it runs at most once.
     */
    public Runnable pendingTransition;
    /**
     * Handed to each TileRegionDrawable built in addRegionTiles, so a change affects only later
     * loads.
     */
    public Bitmap.Config preferredConfig = Bitmap.Config.ARGB_8888;

    /**
     * All three constructors call init, which does nothing, so construction leaves the default
     * field values.
     */
    public TileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TileImageView(Context context) {
        super(context);
        init();
    }

    public TileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Main thread only; clears all tiles, matrices and running animations before installing the
     * new size.
     */
    public void setImageSize(int imageWidth, int imageHeight) {
        checkMainThread();
        setImageRect(new RectF(0, 0, imageWidth, imageHeight));
    }

    /**
     * Only the ratio is known, so the rectangle uses a fixed height of 2000; a ratio of 1.5 gives
     * 3000 by 2000. The display matrix rescales it to the view, so only the proportions matter.
     */
    public void setImageAspectRatio(float ratio) {
        checkMainThread();
        final float height = 2000;
        setImageRect(new RectF(0, 0, ratio * height, height));
    }

    /**
     * Passes the current imageRect object as the load's area. addRegionTiles later compares by
     * identity, so a size change made before the load finishes makes its result be dropped.
     */
    private void setImageFileInternal(@NonNull ImageSource imageSource) {
        DECODE_EXECUTOR.execute(new ImageLoadTask(this, imageSource, imageRect));
    }

    /**
     * resetState must come first: it clears imageRect and ends animations before the new rectangle
     * is stored. The matrix recompute does nothing until the view has a size.
     */
    private void setImageRect(@NonNull RectF intrinsicRect) {
        resetState();
        this.imageRect = intrinsicRect;
        resetDisplayMatrix();
        ViewCompat.postInvalidateOnAnimation(TileImageView.this);
    }

    /**
     * Uses the same fixed height of 2000 as setImageAspectRatio, so a ratio of 0.75 animates to a
     * 1500 by 2000 rectangle.
     */
    public void animateToAspectRatio(float ratio, @Nullable DisplayConfiguration config,
                                     @Nullable final MatrixCalculator matrixCalculator) {
        checkMainThread();
        final float height = 2000;
        animateToRect(new RectF(0, 0, ratio * height, height), config, matrixCalculator);
    }

    /**
     * Switches at once when there is no size, no image, no calculator, or when an animation is
     * already running. Otherwise it records where the image is now drawn, switches to the new
     * rectangle, which resets the display matrix to the default, and animates from a
     * calculator-chosen start matrix back to that default.
     */
    public final void animateToRect(@NonNull RectF nextRect, @Nullable DisplayConfiguration nextConfig,
                                    @Nullable final MatrixCalculator matrixCalculator) {
        // 触发不了临界状态，直接修改
        if (getWidth() == 0 || getHeight() == 0 || getBaseOriginDisplayRect() == null || matrixCalculator == null
                || !isIdle()) {
            setImageRect(nextRect);
            return;
        }
        // Must be read before setImageRect, which discards both imageRect and displayMatrix.
        RectF startRect = getCurrentDisplayRect();
        setImageRect(nextRect);

        // Compared with equals here, while setConfiguration itself only skips an identical object.
        if (nextConfig != null && !this.configuration.equals(nextConfig)) {
            this.setConfiguration(nextConfig);
        }

        // The end rectangle and matrix are the new defaults. Copies keep the calculator and the
        // animator from touching the live fields.
        Animator animator = createTransformAnimator(new RectF(startRect), new RectF(getCurrentDisplayRect()),
                new Matrix(getCurrentDisplayMatrix()), matrixCalculator);

        // No animator means the calculator returned null or the default matrix itself, so the new
        // rectangle is simply redrawn.
        if (animator == null) {
            ViewCompat.postInvalidateOnAnimation(TileImageView.this);
            return;
        }

        this.ratioAnimator = animator;
        // The field is cleared before the queued actions run: after the end isRunning is false,
        // and a leftover reference would make isIdle throw inside those actions.
        this.ratioAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                TileImageView.this.ratioAnimator = null;
                runPendingActions();
            }
        });
        this.ratioAnimator.setInterpolator(interpolator);
        this.ratioAnimator.setDuration(200);
        this.ratioAnimator.start();
        ViewCompat.postInvalidateOnAnimation(TileImageView.this);
    }

    /**
     * Asks the calculator for a start matrix from copies of both rectangles and the end matrix,
     * then interpolates from start to end. Every frame installs a fresh copy as the display
     * matrix, so the view never holds the animator's value object.
     */
    public final Animator createTransformAnimator(final RectF startRect, final RectF endRect, final Matrix basicMatrix,
                                                  final MatrixCalculator matrixCalculator) {
        final Matrix startMatrix = matrixCalculator.computeMatrix(new RectF(startRect), new RectF(endRect), new Matrix(basicMatrix));
        // Matrix.equals compares the nine values, so a start identical to the end yields no
        // animation.
        if (startMatrix == null || startMatrix.equals(basicMatrix)) {
            return null;
        }

        ValueAnimator animator = ValueAnimator.ofObject(new MatrixEvaluator(), new Matrix(startMatrix), new Matrix(basicMatrix));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Matrix display = (Matrix) valueAnimator.getAnimatedValue();
                TileImageView.this.setImageMatrix(new Matrix(display));
            }
        });
        return animator;
    }

    public void addDrawable(@Nullable Drawable drawable) {
        addDrawableAligned(drawable, ScalePosition.NONE);
    }

    /**
     * Unlike addDrawableAligned, this does not need imageRect; the drawable goes straight to the
     * tile layer. A null drawable is ignored before the main-thread check.
     */
    public void appendDrawable(@Nullable Drawable drawable) {
        if (drawable == null) {
            return;
        }
        checkMainThread();
        tileManager.addDrawable(drawable);
        updateTileLayout();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * A null drawable returns quietly, but a missing imageRect throws. The item keeps the current
     * imageRect object, so a later size change does not resize it.
     */
    public void addDrawableAligned(@Nullable Drawable drawable, @NonNull ScalePosition alignOrientation) {
        if (drawable == null) {
            return;
        }

        if (imageRect == null) {
            throw new IllegalArgumentException("call setImageAspectRatio first");
        }
        checkMainThread();

        ThumbnailItem item = new ThumbnailItem(drawable, TileImageView.this, imageRect, alignOrientation);
        tileManager.addItem(item);
        updateTileLayout();
        ViewCompat.postInvalidateOnAnimation(this);
    }


    /**
     * Runs on the main thread from LoadResultTask. The identity check drops results from a load
     * started before a later setImageSize, setImageAspectRatio or animateToRect, each of which
     * makes a new RectF. The new drawable replaces the primary item.
     */
    public void addRegionTiles(@NonNull RectF regionRect, @NonNull List<RegionDecoder> regionDecoders, int rotation) {
        if (imageRect != regionRect) {
            return;
        }
        TileRegionDrawable drawable = new TileRegionDrawable(regionDecoders, rotation, preferredConfig,
                DECODE_EXECUTOR);
        PrimaryItem item = new PrimaryItem(drawable, TileImageView.this, imageRect);
        tileManager.setPrimary(item);
        updateTileLayout();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    // 重新添加所有图片资源
    public void refreshDrawables() {
        checkMainThread();

        // Takes a snapshot, so the loop covers the drawables present at the start even though each
        // append adds to the tile layer.
        List<Drawable> reserved = new ArrayList<>(getImageDrawables());
        for (int i = 0; i < reserved.size(); i++) {
            appendDrawable(reserved.get(i));
        }
    }

    /**
     * Does nothing until the view has a size and an image rectangle. It gives the configuration
     * the view and image rectangles and uses the default matrix for the current rotation as both
     * base and display matrix. Then it refreshes the zoom limits and starts any waiting enter
     * transition.
     */
    public final void resetDisplayMatrix() {
        if (getWidth() <= 0 || getHeight() <= 0 || imageRect == null || configuration == null) {
            return;
        }

        RectF imageRect = new RectF(this.imageRect);
        configuration.setDisplayRects(getViewRect(), imageRect);
        Matrix matrix = new Matrix(configuration.getDefaultMatrix(getImageRotateDegrees()));
        this.baseMatrix.set(matrix);
        this.displayMatrix.set(matrix);
        // baseMatrix and displayMatrix end up as separate objects with equal values, so later
        // display changes leave the base untouched.
        this.setImageMatrix(new Matrix(displayMatrix));
        updateScaleLimits();
        // Runs last because the waiting transition reads displayMatrix as its end state.
        runPendingTransition();
    }

    /**
     * Returns the inverse of the smallest tile scale; scales of 0.5 and 0.25 give 1 / 0.25 = 4.
     * With no tiles it returns -1, which callers treat as no conversion available.
     */
    private float getCurrentMaxPreviewRectToDrawableScaleValue() {
        List<Float> scale = tileManager.getScales();
        if (scale.size() > 0) {
            float min = scale.get(0);
            for (Float currentMax : scale) {
                if (currentMax < min) {
                    min = currentMax;
                }
            }
            return 1f / min;
        } else {
            return -1f;
        }
    }

    /**
     * Same readiness guard as resetDisplayMatrix; passes the tile layer's matrix to the
     * configuration and then recomputes the zoom limits.
     */
    public final void updateTileLayout() {
        if (getWidth() <= 0 || getHeight() <= 0 || imageRect == null || configuration == null) {
            return;
        }

        configuration.update(tileManager.getMatrix());
        updateScaleLimits();
    }

    // 更新最大最小缩放刻度
    public final void updateScaleLimits() {
        // Converts suggestions given relative to the drawable into view-scale values. With no
        // tiles the factor is -1 and both suggestions are ignored.
        float innerMaxScale = getCurrentMaxPreviewRectToDrawableScaleValue();

        // 建议最大值换算后的缩放倍数
        float calqueSuggestMaxScale = -1f;
        // With a suggested maximum of 2 and a factor of 4, the converted maximum is 8.
        if (suggestMaxScale > 0f && innerMaxScale > 0f) {
            calqueSuggestMaxScale = suggestMaxScale * innerMaxScale;
        }

        // 建议最小值换算后的缩放倍数
        float calqueSuggestMinScale = -1f;
        if (suggestMinScale > 0f && innerMaxScale > 0f) {
            calqueSuggestMinScale = suggestMinScale * innerMaxScale;
        }

        // The default maximum is the scale of the configuration's maximum matrix for the current
        // rotation.
        float defaultMaxScale = MathUtil.getScale(configuration.getMaxMatrix(getImageRotateDegrees()));
        // 最小值不能超过最小矩阵缩放的百分之八十
        float miniScaleLimit = MathUtil.getScale(configuration.getMiniMatrix(getImageRotateDegrees())) * 0.8f;

        // 最小值重新计算
        if (calqueSuggestMinScale > 0f) {
            // A suggested minimum is capped at 80 percent of the configuration's minimum scale.
            this.minScale = Math.min(calqueSuggestMinScale, miniScaleLimit);
        } else {
            // Callers only get here after their own imageRect null check, so baseRect below is
            // present. The target size is a fraction of the view: a quarter of the longer side's
            // partner and a fifth of the other. The divisions are in int and truncate; a 1080 by
            // 1920 view gives 270 and 384.
            int width = getWidth();
            int height = getHeight();
            float scaleWidth, scaleHeight;
            if (height > width) {
                scaleWidth = getWidth() / 4;
                scaleHeight = getHeight() / 5;
            } else if (height < width) {
                scaleWidth = getWidth() / 5;
                scaleHeight = getHeight() / 4;
            } else {
                scaleWidth = getWidth() / 5;
                scaleHeight = getHeight() / 5;
            }

            // Continuing the example, a 3000 by 2000 image gives max(270 / 3000, 384 / 2000) =
            // 0.192, and the minimum is the smaller of that and the 80 percent cap.
            RectF baseRect = getBaseOriginDisplayRect();
            // 宽高方向取较大的倍数作为最小缩放值
            this.minScale = Math.min(Math.max(scaleWidth / baseRect.width(), scaleHeight / baseRect.height()),
                    miniScaleLimit);
        }

        // 最大值重新计算
        if (calqueSuggestMaxScale > 0f) {
            // A suggestion can only raise the maximum above the default. Without one the maximum
            // is 1.5 times the default; a default of 3 gives 4.5.
            this.maxScale = Math.max(defaultMaxScale, calqueSuggestMaxScale);
        } else {
            this.maxScale = defaultMaxScale * 1.5f;
        }

        // 最后做一次矫正，避免意外的输入
        this.maxScale = Math.max(this.maxScale, this.minScale);
    }

    /**
     * The first non-zero size computes the matrices and starts any transition that was waiting for
     * layout.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetDisplayMatrix();
        updateTileLayout();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Lets the tile layer release the primary region drawable when the view leaves the window.
        tileManager.releasePrimary();
    }

    /**
     * Hook for subclasses, called by animateRectWithCallback just before an exit transition is
     * built; empty here.
     */
    public void onAnimationPrepare() {
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Nothing is drawn until an image rectangle exists.
        if (imageRect != null) {
            tileManager.drawItems(canvas, imageRect, getViewRect(), viewVisibleRect, displayMatrix);
        }
    }

    /**
     * Builds the enter transition as a runnable in pendingTransition. With usable rectangles and a
     * provider, it moves the image from where the provider places it inside viewRect to the
     * current display matrix, animates the clip and optionally a mask. Otherwise it fades alpha
     * from 0 to 1. The caller's Rects are offset in place when the runnable runs.
     */
    public void animateRectMasked(@Nullable final Rect viewRect, @Nullable final int[] maskInsetPixel,
                                  @Nullable final Rect intrinsicRect,
                                  boolean fade, final int fadeInsetPixel, float cropRatio, @Nullable final ScaleMatrixProvider matrixProvider,
                                  @Nullable final AnimationConfig animationConfig) {
        final boolean emptyViewRect = viewRect == null || viewRect.isEmpty();
        final boolean emptyIntrinsicRect = intrinsicRect == null || intrinsicRect.isEmpty();
        if (emptyViewRect || emptyIntrinsicRect || matrixProvider == null) {
            // Fallback: a 200 ms fade from 0 to 1 that sets the view alpha and reports progress.
            pendingTransition = () -> {
                pendingTransition = null;
                appearAnimator = new AnimatorSet();
                appearAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        appearAnimator = null;
                        // Cleared first so isIdle does not throw while the queued actions run.
                        runPendingActions();
                    }
                });

                ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
                va.addUpdateListener(animation -> {
                    if (callback != null) {
                        callback.onProgress((Float) animation.getAnimatedValue());
                    }
                    setAlpha((Float) animation.getAnimatedValue());
                });
                appearAnimator.playTogether(va);
                appearAnimator.setInterpolator(getInterpolator());

                appearAnimator.setDuration(200);
                appearAnimator.start();
            };
        } else {
            pendingTransition = () -> {
                pendingTransition = null;

                // Screen coordinates are turned into view coordinates when the transition runs,
                // not when it is requested, so a deferred run uses the position after layout.
                int[] loc = new int[2];
                getLocationOnScreen(loc);
                viewRect.offset(-loc[0], -loc[1]);
                intrinsicRect.offset(-loc[0], -loc[1]);

                // The start matrix places the image inside viewRect; the current display matrix is
                // the end.
                Matrix current = matrixProvider.getScaleMatrix(imageRect, viewRect);
                Animator matrixAnimator = createMatrixAnimator(new Matrix(current), new Matrix(displayMatrix), animationConfig);

                // Here this animator only reports progress to the callback and does not change
                // alpha, unlike the fallback.
                ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
                fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (callback != null) {
                            callback.onProgress((Float) animation.getAnimatedValue());
                        }
                    }
                });

                if (animationConfig != null) {
                    fadeAnimator.setDuration(animationConfig.getAlphaDuration());
                    fadeAnimator.setInterpolator(animationConfig.getAlphaInterpolator());
                }

                List<Animator> animatorList = new ArrayList<>();
                Rect outInsetRect = new Rect(viewRect);
                // Insets are ordered left, top, right, bottom; [10, 0, 10, 0] turns a 0,0,200,100
                // rectangle into 10,0,190,100. Any other array length throws.
                if (maskInsetPixel != null) {
                    if (maskInsetPixel.length != 4) {
                        throw new IllegalArgumentException("maskInsetPixel length must equal 4");
                    }
                    outInsetRect.left += maskInsetPixel[0];
                    outInsetRect.top += maskInsetPixel[1];
                    outInsetRect.right -= maskInsetPixel[2];
                    outInsetRect.bottom -= maskInsetPixel[3];
                }
                animatorList.add(createAnimator(outInsetRect, intrinsicRect, cropRatio, false));

                // The mask starts from viewRect shrunk by fadeInsetPixel on every side.
                if (fade) {
                    Rect insetRect = new Rect(viewRect);
                    insetRect.inset(fadeInsetPixel, fadeInsetPixel);
                    animatorList.add(createMaskAnimator(current, insetRect, false));
                }

                // A nested set lets the clip and mask use the configured clip duration and
                // interpolator apart from the matrix timing.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animatorList);
                if (animationConfig != null) {
                    animatorSet.setDuration(animationConfig.getClipDuration());
                    animatorSet.setInterpolator(animationConfig.getClipInterpolator());
                }

                appearAnimator = new AnimatorSet();
                appearAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        appearAnimator = null;
                        runPendingActions();
                    }
                });
                appearAnimator.playTogether(matrixAnimator, animatorSet, fadeAnimator);
                appearAnimator.setInterpolator(getInterpolator());

                // With no config, the 200 ms on the set is given to every child.
                if (animationConfig == null) {
                    appearAnimator.setDuration(200);
                }
                appearAnimator.start();
            };
        }

        // Runs now only if an image is set and the display matrix is no longer identity. Otherwise
        // resetDisplayMatrix runs it once layout gives a real matrix.
        if (imageRect == null || getCurrentDisplayMatrix().isIdentity()) {
            return;
        }

        pendingTransition.run();
    }

    /**
     * Measures how far each side of outInsetRect lies inside the image rectangle mapped by
     * current, as fractions of the mapped size. It then scales those fractions by the animated
     * stage and passes them to the tile layer. For a mapped width of 400 and a left gap of 40, the
     * ratio is 0.1, and 0.05 at stage 0.5.
     */
    public Animator createMaskAnimator(final Matrix current, final Rect outInsetRect, final boolean isReverse) {
        RectF rect = new RectF(imageRect);
        current.mapRect(rect, rect);

        final float leftInsetStart = outInsetRect.left - rect.left;
        final float topInsetStart = outInsetRect.top - rect.top;
        final float rightInsetStart = rect.right - outInsetRect.right;
        final float bottomInsetStart = rect.bottom - outInsetRect.bottom;

        final float leftInsetRatio = leftInsetStart / rect.width();
        final float topInsetRatio = topInsetStart / rect.height();
        final float rightInsetRatio = rightInsetStart / rect.width();
        final float bottomInsetRatio = bottomInsetStart / rect.height();

        // The value runs from 1 to 0, so on enter the insets shrink from full to none; reverse
        // flips the stage so they grow from none to full.
        ValueAnimator fade = ValueAnimator.ofFloat(1f, 0f);
        fade.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            float fadeStage = isReverse ? 1f - progress : progress;

            float leftInset = leftInsetRatio * fadeStage;
            float topInset = topInsetRatio * fadeStage;
            float rightInset = rightInsetRatio * fadeStage;
            float bottomInset = bottomInsetRatio * fadeStage;

            tileManager.updateBounds(leftInset, topInset, rightInset, bottomInset, true, fadeStage);
        });
        return fade;
    }

    /**
     * Splits the motion in two. The nine matrix values are interpolated element by element, while
     * the image centre follows a path between the centres of the base rectangle mapped by from and
     * by to. Both animators write to one MatrixAnimationState, which rebuilds the matrix on each
     * write.
     */
    public Animator createMatrixAnimator(Matrix from, Matrix to, AnimationConfig animationConfig) {
        float[] fromValues = new float[9];
        from.getValues(fromValues);
        float[] toValues = new float[9];
        to.getValues(toValues);

        transformState = new MatrixAnimationState(this, fromValues);
        PropertyValuesHolder matrixHolder = PropertyValuesHolder.ofObject(MATRIX_PROPERTY,
                new FloatArrayEvaluator(new float[9]), fromValues, toValues);
        ObjectAnimator matrixAnimator = ObjectAnimator.ofPropertyValuesHolder(transformState, matrixHolder);
        if (animationConfig != null) {
            matrixAnimator.setDuration(animationConfig.getMatrixDuration());
            matrixAnimator.setInterpolator(animationConfig.getMatrixInterpolator());
        }

        // A config without its own path provider, or no config, uses the default provider.
        PathProvider pathProvider = animationConfig == null ? null : animationConfig.getPathProvider();
        if (pathProvider == null) {
            pathProvider = AnimationConfig.DEFAULT_PATH_PROVIDER;
        }
        // Needs imageRect set; both callers check it before reaching here.
        RectF baseDisplayRect = new RectF(getBaseOriginDisplayRect());
        RectF fromRect = new RectF();
        RectF toRect = new RectF();
        from.mapRect(fromRect, baseDisplayRect);
        to.mapRect(toRect, baseDisplayRect);

        // The path runs from the start centre to the end centre, for example from (100, 200) to
        // (540, 960).
        Path path = pathProvider.getPath(fromRect.centerX(), fromRect.centerY(), toRect.centerX(), toRect.centerY());
        PropertyValuesHolder translationPathHolder = PropertyValuesFactory.fromPath(TRANSLATION_PROPERTY, path);
        ObjectAnimator translationAnimator = ObjectAnimator.ofPropertyValuesHolder(transformState, translationPathHolder);
        if (animationConfig != null) {
            translationAnimator.setDuration(animationConfig.getTranslationDuration());
            translationAnimator.setInterpolator(animationConfig.getTranslationInterpolator());
        }

        AnimatorSet s = new AnimatorSet();
        s.playTogether(matrixAnimator, translationAnimator);
        s.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                transformState = null;
            }
        });
        return s;
    }

    /**
     * Uses fresh matrix objects instead of resetting the old ones. Ending the animations fires
     * their end listeners, so queued actions or exit callbacks run during this call.
     */
    public final void resetState() {
        tileManager.reset();
        imageRect = null;
        baseMatrix = new Matrix();
        displayMatrix = new Matrix();
        cancelAnimations();
    }

    /**
     * end jumps each animator to its final values and fires its end listeners synchronously,
     * unlike cancel.
     */
    public void cancelAnimations() {
        if (appearAnimator != null) {
            appearAnimator.end();
            appearAnimator = null;
        }

        if (ratioAnimator != null) {
            ratioAnimator.end();
            ratioAnimator = null;
        }
    }

    /**
     * Runs a snapshot, so actions added while running wait for the next drain. removeAll drops
     * every entry equal to one that ran, including a second copy of the same runnable queued
     * meanwhile.
     */
    public void runPendingActions() {
        List<Runnable> tempList = new ArrayList<>(pendingActions);
        for (int i = 0; i < tempList.size(); i++) {
            Runnable runnable = tempList.get(i);
            runnable.run();
        }
        pendingActions.removeAll(tempList);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // Drawables owned by the tile layer redraw the whole view; others take the default path.
        if (!verifyDrawable(drawable)) {
            super.invalidateDrawable(drawable);
        } else {
            invalidate();
        }
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        boolean b = super.verifyDrawable(who);
        if (b) {
            return true;
        }
        return tileManager.containsDrawable(who);
    }

    @NonNull
    public List<Drawable> getImageDrawables() {
        checkMainThread();
        return tileManager.getDrawables();
    }

    public void setInterpolator(@NonNull TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Runs now when idle, otherwise waits for the end of the active appear or ratio animation.
     * isIdle can throw if an animator field was left set after stopping.
     */
    public void runWhenIdle(@NonNull Runnable runnable) {
        if (isIdle()) {
            runnable.run();
        } else {
            pendingActions.add(runnable);
        }
    }

    public void animateFromRect(@Nullable final Rect rect, @NonNull final Runnable prepareAnimationCallback) {
        // Exit transition with the same Rect as target and intrinsic rectangle, no mask insets, no
        // fade, the default scale provider and no config.
        animateRectWithCallback(rect, null, rect, false, 0, 0f, ScaleMatrixDefaults.DEFAULT, null, prepareAnimationCallback);
    }


    /**
     * Exit transition. The callback always runs once the exit finishes, or at once when the view
     * is detached, but not when a call arrives while an appear animation is running. The main path
     * moves the image into targetRect, animates the clip in reverse, optionally grows a mask and
     * fades alpha through the subclass animator.
     */
    public void animateRectWithCallback(@Nullable final Rect targetRect, @Nullable final int[] maskInsetPixel,
                                        @Nullable final Rect intrinsicRect,
                                        boolean fade, final int fadeInsetPixel, float cropRatio,
                                        @Nullable final ScaleMatrixProvider windowSpaceMatrix, @Nullable AnimationConfig animationConfig,
                                        @NonNull final Runnable prepareAnimationCallback) {

        if (appearAnimator != null && appearAnimator.isRunning()) {
            return;
        }

        if (!ViewCompat.isAttachedToWindow(this)) {
            prepareAnimationCallback.run();
            return;
        }

        // The subclass hook runs only for attached views.
        onAnimationPrepare();

        final boolean emptyViewRect = targetRect == null || targetRect.isEmpty();
        final boolean emptyIntrinsicRect = intrinsicRect == null || intrinsicRect.isEmpty();
        if (imageRect == null || emptyViewRect || emptyIntrinsicRect || windowSpaceMatrix == null) {
            // The callback is tied to the fallback fade's end. The set's own listener only clears
            // the field and, unlike the enter paths, does not drain pending actions.
            ValueAnimator fadeOutFallbackAnimator = getDefaultDisappearFallbackAnimator();
            fadeOutFallbackAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    prepareAnimationCallback.run();
                }
            });

            appearAnimator = new AnimatorSet();
            appearAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    appearAnimator = null;
                }
            });

            // The subclass may return null, in which case only the fallback fade plays.
            Animator alphaAnimator = getAlphaToFullTransparentAnimator();
            if (alphaAnimator != null) {
                appearAnimator.playTogether(fadeOutFallbackAnimator, alphaAnimator);
            } else {
                appearAnimator.play(fadeOutFallbackAnimator);
            }
            appearAnimator.setInterpolator(getInterpolator());

            appearAnimator.setDuration(200);
            appearAnimator.start();
            return;
        }

        int[] locationInScreen = new int[2];
        getLocationOnScreen(locationInScreen);
        // targetRect is offset in place. When it is the same object as intrinsicRect, as in
        // animateFromRect, the second offset is skipped so the shift is not applied twice.
        targetRect.offset(-locationInScreen[0], -locationInScreen[1]);
        if (intrinsicRect != targetRect) {
            intrinsicRect.offset(-locationInScreen[0], -locationInScreen[1]);
        }

        // The end matrix places the image inside targetRect; the current display matrix is the
        // start.
        Matrix matrix = windowSpaceMatrix.getScaleMatrix(imageRect, targetRect);
        Animator matrixAnimator = createMatrixAnimator(new Matrix(displayMatrix), new Matrix(matrix), animationConfig);

        Rect outInsetRect = new Rect(targetRect);
        if (maskInsetPixel != null) {
            if (maskInsetPixel.length != 4) {
                throw new IllegalArgumentException("maskInsetPixel length must equal 4");
            }
            outInsetRect.left += maskInsetPixel[0];
            outInsetRect.top += maskInsetPixel[1];
            outInsetRect.right -= maskInsetPixel[2];
            outInsetRect.bottom -= maskInsetPixel[3];
        }
        Animator tileAnimator = createAnimator(outInsetRect, intrinsicRect, cropRatio, true);
        Animator units = null;
        if (fade) {
            Rect insetRect = new Rect(targetRect);
            insetRect.inset(fadeInsetPixel, fadeInsetPixel);
            units = createMaskAnimator(matrix, insetRect, true);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        boolean playBefore = false;
        // inside is true only when the whole display rectangle lies within the view. A rectangle
        // with left -50, for example, makes the mask play first and the clip play late.
        if (units != null) {
            RectF displayRect = this.getCurrentDisplayRect();
            boolean intersect = displayRect.left >= 0
                    && displayRect.top >= 0
                    && displayRect.right <= getWidth()
                    && displayRect.bottom <= getHeight();
            if (!intersect) {
                playBefore = true;
                animatorSet.playTogether(units, tileAnimator);
            } else {
                animatorSet.playTogether(tileAnimator, units);
            }
        } else {
            animatorSet.playTogether(tileAnimator);
        }

        if (animationConfig != null) {
            animatorSet.setDuration(animationConfig.getClipDuration());
            animatorSet.setInterpolator(animationConfig.getClipInterpolator());
        }

        Animator fadeAnimator = getAlphaToFullTransparentAnimator();
        if (animationConfig != null && fadeAnimator != null) {
            fadeAnimator.setDuration(animationConfig.getAlphaDuration());
            fadeAnimator.setInterpolator(animationConfig.getAlphaInterpolator());
        }

        // Called on the tile layer before the exit animators start.
        tileManager.invalidatePrimary();

        appearAnimator = new AnimatorSet();
        if (fadeAnimator != null) {
            appearAnimator.playTogether(matrixAnimator, animatorSet, fadeAnimator);
        } else {
            appearAnimator.playTogether(matrixAnimator, animatorSet);
        }
        appearAnimator.setInterpolator(getInterpolator());
        if (animationConfig == null) {
            appearAnimator.setDuration(200);
        }

        // The delay is half the largest of the three durations. The clip animator is given it as
        // both start delay and length, so it fills the second half; with 400 ms as the largest, it
        // waits 200 ms and runs 200 ms.
        if (playBefore) {
            long delay = Math.max(Math.max(animatorSet.getDuration(), units.getDuration()),
                    appearAnimator.getDuration()) / 2;
            tileAnimator.setStartDelay(delay);
            tileAnimator.setDuration(delay);
        }

        // The field is cleared before the callback, so the callback sees the view as idle.
        appearAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                appearAnimator = null;
                prepareAnimationCallback.run();
            }
        });
        appearAnimator.start();
    }

    /**
     * Subclass fade to transparent, used by both exit paths; null means alpha is left to the
     * fallback fade or unchanged.
     */
    @Nullable
    public abstract Animator getAlphaToFullTransparentAnimator();

    @Nullable
    public abstract Animator getAlphaToOpacityAnimator();


    public void logDebug(String content) {
        if (debugEnabled) {
            Log.d("TouchBaseImageView", content);
        }
    }

    /**
     * Both end listeners clear their field, so a set field whose animator is not running means the
     * state is broken; this throws instead of reporting idle.
     */
    public boolean isIdle() {
        if (appearAnimator != null && !appearAnimator.isRunning()) {
            throw new IllegalStateException("mAppearOrDisAppearAnimator is not null but not running");
        }

        if (ratioAnimator != null && !ratioAnimator.isRunning()) {
            throw new IllegalStateException("mImageRatioSwitchAnimator is not null but not running");
        }

        boolean appearIdle = appearAnimator == null;
        boolean ratioIdle = ratioAnimator == null;
        return appearIdle && ratioIdle;

    }

    /**
     * Read by each load task when it runs: two region decoders when enabled, one otherwise.
     */
    public void setMultiThreadDecodeEnabled(boolean enabled) {
        this.multiThreadDecode = enabled;
    }

    public void setPictureRegionDecoderFactory(@NonNull RegionDecoderFactory regionDecoderFactory) {
        this.regionDecoderFactory = regionDecoderFactory;
    }

    public void setPreferredBitmapConfig(@NonNull Bitmap.Config preferredConfig) {
        this.preferredConfig = preferredConfig;
    }

    @NonNull
    public Bitmap.Config getPreferredBitmapConfig() {
        return preferredConfig;
    }

    public void setDebug(boolean isDebug) {
        this.debugEnabled = isDebug;
        // Also forwards the flag to the tile layer's frame drawing.
        tileManager.setFrameEnabled(debugEnabled);
    }

    public void setUsePrefetch(boolean isPrefetchEnabled) {
        tileManager.setOverlayEnabled(isPrefetchEnabled);
    }


    /**
     * Needs imageRect first; the placeholder is sized to the current image rectangle.
     */
    public void setPlaceHolderBackgroundColor(int backGroundColor) {
        if (imageRect == null) {
            throw new IllegalArgumentException("call setImageAspectRatio first");
        }
        checkMainThread();
        tileManager.setPlaceholder(new DrawableWrapper<Drawable>(new ColorPlaceholder(backGroundColor, imageRect)));
        ViewCompat.postInvalidateOnAnimation(TileImageView.this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setUseInBitmap(boolean enabled) {
        // Returns without effect below API 16 even though the annotation already states the
        // requirement.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }

        tileManager.setShadowEnabled(enabled);
    }

    public void setUseLruCache(boolean enabled) {
        tileManager.setBorderEnabled(enabled);
    }

    /**
     * Keeps the image point under the middle of the visible part at the view centre across a
     * rotation change. With no size or image the rotation is only stored, and the next
     * resetDisplayMatrix applies it.
     */
    public void setImageRotateDegrees(@NonNull Rotation rotation) {
        checkMainThread();
        if (imageRotation == rotation) {
            return;
        }
        imageRotation = rotation;

        if (getWidth() <= 0 || getHeight() <= 0 || imageRect == null || configuration == null) {
            return;
        }

        cancelAnimations();

        float[] center = null;
        // An identity matrix means no layout has set a display matrix yet, so there is no point to
        // preserve.
        if (!displayMatrix.isIdentity()) {
            // 有操作过
            RectF rect = getCurrentDisplayRect();
            // intersect shrinks rect to the visible overlap; a 0 to 2000 wide image in a 1080 wide
            // view gives a centre of 540. With no overlap the centre stays null and the matrix is
            // simply reset.
            if (rect.intersect(getViewRect())) {
                center = new float[]{rect.centerX(), rect.centerY()};
            }

            if (center != null) {
                Matrix inverse = new Matrix();
                displayMatrix.invert(inverse);
                // Moves the view point into image coordinates under the old matrix; with scale 2
                // and translation (-100, 0), view point (540, 960) becomes (320, 480).
                inverse.mapPoints(center);
            }
        }

        resetDisplayMatrix();
        updateTileLayout();

        if (center != null) {
            RectF viewRect = getViewRect();
            // Maps the point through the new default matrix, then shifts the matrix so the point
            // lands on the view centre.
            displayMatrix.mapPoints(center);
            displayMatrix.postTranslate(viewRect.centerX() - center[0], viewRect.centerY() - center[1]);
            RectF currentDisplayRect = getCurrentDisplayRect();
            // The rectangle is measured once after that shift. A narrower image is centred
            // horizontally; a wider one closes any gap, so a left edge at 30 moves by -30.
            if (currentDisplayRect.width() <= viewRect.width()) {
                displayMatrix.postTranslate(viewRect.centerX() - currentDisplayRect.centerX(), 0f);
            } else {
                if (currentDisplayRect.left > 0f) {
                    displayMatrix.postTranslate(-currentDisplayRect.left, 0f);
                } else if (currentDisplayRect.right < viewRect.right) {
                    displayMatrix.postTranslate(viewRect.right - currentDisplayRect.right, 0f);
                }
            }

            // Same rule vertically: centred when it fits, otherwise the top or bottom gap is
            // closed.
            if (currentDisplayRect.height() <= viewRect.height()) {
                displayMatrix.postTranslate(0f, viewRect.centerY() - currentDisplayRect.centerY());
            } else {
                if (currentDisplayRect.top > 0f) {
                    displayMatrix.postTranslate(0f, -currentDisplayRect.top);
                } else if (currentDisplayRect.bottom < viewRect.bottom) {
                    displayMatrix.postTranslate(0f, viewRect.bottom - currentDisplayRect.bottom);
                }
            }
        }

        ViewCompat.postInvalidateOnAnimation(TileImageView.this);
    }

    public void setCallback(@Nullable TransitionCallback callback) {
        this.callback = callback;
    }

    public void setConfiguration(@NonNull DisplayConfiguration configuration) {
        // Checks null at runtime despite the annotation. The later identity check makes setting
        // the same object again a no-op.
        if (configuration == null) {
            throw new NullPointerException("setConfiguration can't be null");
        }
        checkMainThread();
        if (this.configuration == configuration) {
            return;
        }

        this.configuration = configuration;
        resetDisplayMatrix();
        updateTileLayout();

        ViewCompat.postInvalidateOnAnimation(TileImageView.this);
    }

    @NonNull
    public DisplayConfiguration getConfiguration() {
        return configuration;
    }

    @NonNull
    public Rotation getImageRotateDegrees() {
        return imageRotation;
    }

    public void setImageFile(@NonNull final String imageFilePath) {
        setImageFile(new File(imageFilePath));
    }

    /**
     * Every source below may be opened several times, once for EXIF and once per decoder, so each
     * call must return a new stream. A missing file yields null, and the load task then stops.
     */
    public void setImageFile(@NonNull final File file) {
        setImageFileInternal(new ImageSource() {
            @Override
            public InputStream getInputStream() {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void release() {
                // ignore
            }
        });
    }

    /**
     * Each call wraps the same descriptor in a new stream; release does nothing, so closing the
     * descriptor stays with the caller.
     */
    public void setImageFile(@NonNull final FileDescriptor fileDescriptor) {
        setImageFileInternal(new ImageSource() {
            @Override
            public InputStream getInputStream() {
                FileInputStream stream = new FileInputStream(fileDescriptor);
                try {
                    // Each stream shares the descriptor's offset, which the EXIF read has moved.
                    stream.getChannel().position(0);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return stream;
            }

            @Override
            public void release() {
                // ignore
            }
        });
    }

    /**
     * Opens a new stream from the content resolver per call; null after FileNotFoundException ends
     * the load.
     */
    public void setImageFile(@NonNull final Uri uri) {
        setImageFileInternal(new ImageSource() {
            @Override
            public InputStream getInputStream() {
                try {
                    return getContext().getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void release() {
                // ignore
            }
        });
    }

    /**
     * A custom source must also return a new stream per call; release is called once on each path
     * of the load task.
     */
    public void setImageFile(@NonNull ImageSource imageSource) {
        setImageFileInternal(imageSource);
    }

    /**
     * View-local coordinates starting at 0,0, used as the target space for all matrices here.
     */
    public RectF getViewRect() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    /**
     * The image rectangle under the configuration's minimum matrix for the current rotation.
     */
    public RectF getMiniBaseDisplayRect() {
        RectF rect = new RectF(getBaseOriginDisplayRect());
        getMiniMatrix().mapRect(rect);
        return rect;
    }

    public RectF getBaseDisplayRect() {
        RectF rect = new RectF(getBaseOriginDisplayRect());
        getBaseRectMatrix().mapRect(rect);
        return rect;
    }

    /**
     * Computes the default placement again from the configuration without storing it.
     */
    public RectF getDefaultDisplayRect() {
        RectF rect = new RectF(getBaseOriginDisplayRect());
        new Matrix(configuration.getDefaultMatrix(getImageRotateDegrees()))
                .mapRect(rect);
        return rect;
    }

    /**
     * Returns a copy so callers can map it in place; null when no image is set.
     */
    public RectF getBaseOriginDisplayRect() {
        return imageRect != null ? new RectF(imageRect) : null;
    }

    public Matrix getMiniMatrix() {
        return configuration.getMiniMatrix(getImageRotateDegrees());
    }

    public Matrix getBaseRectMatrix() {
        return new Matrix(baseMatrix);
    }

    /**
     * Where the image is drawn now, in view coordinates, under the current display matrix.
     */
    public RectF getCurrentDisplayRect() {
        RectF rect = new RectF(getBaseOriginDisplayRect());
        getCurrentDisplayMatrix().mapRect(rect);
        return rect;
    }

    public Matrix getCurrentDisplayMatrix() {
        return new Matrix(displayMatrix);
    }

    @Nullable
    public RectF getViewVisibleRect() {
        return viewVisibleRect != null ? new RectF(viewVisibleRect) : null;
    }

    /**
     * Fades the view alpha from 1 to 0; used by the exit fallback.
     */
    public ValueAnimator getDefaultDisappearFallbackAnimator() {
        final ValueAnimator va = ValueAnimator.ofFloat(1f, 0f);
        va.addUpdateListener(animation -> {
            TileImageView.this.setAlpha((Float) animation.getAnimatedValue());
        });
        return va;
    }

    /**
     * Stores the given object rather than a copy, which is why every caller here passes a new
     * Matrix.
     */
    public void setImageMatrix(Matrix matrix) {
        this.displayMatrix = matrix;
        ViewCompat.postInvalidateOnAnimation(TileImageView.this);
    }

    /**
     * -1 when no image is set; a 3000 by 2000 rectangle gives 1.5.
     */
    public float getImageAspectRatio() {
        return imageRect == null ? -1f : imageRect.width() / imageRect.height();
    }

    public final void init() {
    }

    /**
     * Keeps a copy and redraws only when the value changes, including a change to or from null.
     */
    public void setViewVisibleRect(@Nullable RectF viewVisibleRect) {
        checkMainThread();
        if (viewVisibleRect != null) {
            if (!viewVisibleRect.equals(this.viewVisibleRect)) {
                this.viewVisibleRect = new RectF(viewVisibleRect);
                invalidate();
            }
        } else {
            if (this.viewVisibleRect != null) {
                this.viewVisibleRect = null;
                invalidate();
            }
        }
    }

    @NonNull
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public final void runPendingTransition() {
        if (pendingTransition != null) {
            pendingTransition.run();
        }
    }

    /**
     * Both values start at -1, so setting a positive minimum before the maximum throws. The
     * maximum must be set first. The value is stored before the check, so it remains after the
     * exception.
     */
    public void setSuggestMinScaleValue(float suggestMinScale) {
        this.suggestMinScale = suggestMinScale;
        if (this.suggestMinScale > this.suggestMaxScale) {
            throw new IllegalArgumentException("SuggestMinScaleValue > SuggestMaxScaleValue, error");
        }
    }

    /**
     * Same check as the minimum setter; a maximum below the stored minimum is kept but throws.
     */
    public void setSuggestMaxScaleValue(float suggestMaxScale) {
        this.suggestMaxScale = suggestMaxScale;
        // 检测一下
        if (this.suggestMinScale > this.suggestMaxScale) {
            throw new IllegalArgumentException("SuggestMinScaleValue > SuggestMaxScaleValue, error");
        }
    }

    public float getSuggestMinScaleValue() {
        return suggestMinScale;
    }

    public float getSuggestMaxScaleValue() {
        return suggestMaxScale;
    }

    public float getMaxScaleValue() {
        return this.maxScale;
    }

    public float getMinScaleValue() {
        return this.minScale;
    }

    /**
     * Converts the view-scale limit back to drawable-relative form; a maximum of 8 with a factor
     * of 4 gives 2. Returns -1 with no tiles.
     */
    public float getCurrentMaxScaleValue() {
        float innerMaxScale = getCurrentMaxPreviewRectToDrawableScaleValue();
        if (innerMaxScale < 0f) {
            return -1f;
        }
        return maxScale / innerMaxScale;
    }

    /**
     * Same conversion for the minimum; -1 with no tiles.
     */
    public float getCurrentMinScaleValue() {
        float innerMaxScale = getCurrentMaxPreviewRectToDrawableScaleValue();
        if (innerMaxScale < 0f) {
            return -1f;
        }

        return this.minScale / innerMaxScale;
    }

    /**
     * Compares the current looper with the main looper and throws on any other thread.
     */
    public final void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new AndroidRuntimeException("TouchTileImageView method can only be call on " +
                    "main thread");
        }
    }

    /**
     * Holds the animated matrix values and target centre from createMatrixAnimator. Every write
     * rebuilds the matrix and shifts it so the base rectangle's mapped centre sits on the target
     * centre, then pushes a copy to the view.
     */
    public static class MatrixAnimationState {
        public final TileImageView view;
        public final RectF baseRect;
        public final float[] values;
        public final Matrix matrix = new Matrix();
        public final RectF mappedRect = new RectF();
        public float translateX;
        public float translateY;

        public MatrixAnimationState(TileImageView view, float[] values) {
            this.view = view;
            // Captures the image rectangle at creation, so later changes do not affect a running
            // animation.
            baseRect = new RectF(this.view.getBaseOriginDisplayRect());
            this.values = values.clone();
            updateMatrix();
        }

        public void setMatrixValues(float[] values) {
            // Copies in place so the same array backs every frame.
            System.arraycopy(values, 0, this.values, 0, values.length);
            updateMatrix();
        }

        public void setTranslation(PointF translation) {
            translateX = translation.x;
            translateY = translation.y;
            updateMatrix();
        }

        public final void updateMatrix() {
            matrix.setValues(values);
            matrix.mapRect(mappedRect, baseRect);
            float midX = mappedRect.centerX();
            float midY = mappedRect.centerY();
            // With a mapped centre of (300, 400) and a target of (500, 500), the matrix is shifted
            // by (200, 100).
            float deltaX = translateX - midX;
            float deltaY = translateY - midY;
            matrix.postTranslate(deltaX, deltaY);
            // A copy is handed over because this matrix object is rebuilt on every write.
            view.setImageMatrix(new Matrix(matrix));

        }
    }

    /**
     * Runs on DECODE_EXECUTOR. It opens the source once to read the EXIF orientation, then once
     * per decoder to build region decoders. If the first decoder reports a positive size, it posts
     * the result to the main thread. A null stream at any point releases the source and stops
     * without posting.
     */
    public static class ImageLoadTask implements Runnable {
        private final TileImageView tileImageView;
        private final ImageSource source;
        private final RectF area;

        public ImageLoadTask(TileImageView view, ImageSource source, RectF screenInfo) {
            this.tileImageView = view;
            this.source = source;
            this.area = screenInfo;
        }

        @Override
        public void run() {
            // Only the 90, 180 and 270 rotation tags change the angle; every other orientation
            // value, including a missing tag read as 1, leaves 0.
            int rotation = 0;
            InputStream inputStream = source.getInputStream();
            if (inputStream == null) {
                source.release();
                return;
            }
            try {
                ExifInterface exifInterface = new ExifInterface(inputStream);
                final int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotation = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotation = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotation = 270;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            List<RegionDecoder> regionDecoders = new ArrayList<>();

            // Reads the flag when the task runs, not when it was queued.
            int count = tileImageView.multiThreadDecode ? 2 : 1;
            for (int i = 0; i < count; i++) {
                InputStream regionStream = source.getInputStream();
                if (regionStream == null) {
                    source.release();
                    return;
                }
                try {
                    // An IOException skips only that decoder, so the list can end up shorter than
                    // count.
                    regionDecoders.add(tileImageView.regionDecoderFactory.create(regionStream));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        regionStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Only the first decoder's size is checked before the result is posted.
            if (regionDecoders.size() > 0 && regionDecoders.get(0).getWidth() > 0 && regionDecoders.get(0).getHeight() > 0) {
                tileImageView.post(new LoadResultTask(this, regionDecoders, rotation));
            }
            source.release();
        }

        /**
         * Carries the decoders to the main thread with the area captured at submission, so
         * addRegionTiles can drop a stale load by identity.
         */
        public static class LoadResultTask implements Runnable {
            private final ImageLoadTask task;
            private final List<RegionDecoder> regions;
            private final int rotation;

            public LoadResultTask(ImageLoadTask task, List<RegionDecoder> regionDecoders, int rotation) {
                this.task = task;
                this.regions = regionDecoders;
                this.rotation = rotation;
            }

            @Override
            public void run() {
                task.tileImageView.addRegionTiles(task.area, regions, rotation);
            }
        }
    }
}
