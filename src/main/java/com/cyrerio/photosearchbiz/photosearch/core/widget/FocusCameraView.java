/*
 * Combines a camera preview and a tap-to-focus overlay in one FrameLayout and passes camera events
 * on to one optional CameraEventListener. The constructor inflates the layout, sends the overlay's
 * focus taps to focusAt and its touch events to the listener, and registers an event handler on a
 * private dispatcher. bindLifecycle must then attach that dispatcher to the camera view, or no
 * camera event reaches the listener. The handler reports facing and torch support when the camera
 * opens, plus errors, captured bitmaps and orientation steps; it keeps the last accepted
 * orientation in curOrientation. The torch and facing methods act on the camera view directly.
 */
package com.cyrerio.photosearchbiz.photosearch.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.uikit.focus.FocusLayout;
import com.belnodex.edu.ei.R;
import com.welsato.common.camera.sdk.CameraView;

import app.util4.AppLogger;
import search.sdk.image.Facing;
import app.lib.module.photosearch.api.capture.BitmapTask;
import camera.listener.CameraEventDispatcher;
import camera.listener.CameraEventListener;
import app.camera.camera2.CameraError;
import app.camera.camera2.CameraOptions;
import app.camera.legacy.option.CameraFacing;
import app.camera.legacy.option.FlashMode;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FocusCameraView extends FrameLayout {

    public final CameraView cameraView;
    public final FocusLayout focusLayout;
    @Nullable
    public CameraEventListener cameraListener;
    @NotNull
    public Pair<Integer, Integer> curOrientation;
    /**
     * Receives the camera view's events once bindLifecycle registers it. The constructor fills it
     * through setupCameraListener.
     */
    public final CameraEventDispatcher cameraCallback;
    private static final String TAG = "Search_FocusCameraView";

    static {
        new Companion(null);
    }

    public FocusCameraView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example,
        // mask 6 yields (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public FocusCameraView(@NotNull Context context) {
        // Mask 6 uses the default for both attrs and defStyleAttr.
        this(context, null, 0, 6, null);
    }
    @JvmOverloads
    public FocusCameraView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps attrs and uses the default only for defStyleAttr.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public FocusCameraView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both fields are set before setupCameraListener runs, because that method adds to
        // cameraCallback and its orientation handler reads curOrientation.
        this.curOrientation = new Pair<>(0, 0);
        this.cameraCallback = new CameraEventDispatcher();
        // With attachToRoot true, the inflated children are added to this view and this view is
        // returned, so the lookups below search them.
        View rootView = LayoutInflater.from(context).inflate(R.layout.search_focus_camera_view, this, true);
        View view = rootView.findViewById(R.id.camera_view);
        // Throws if the layout has no view with this id.
        Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(R.id.camera_view)");
        this.cameraView = (CameraView) view;

        view = rootView.findViewById(R.id.focus_view);
        Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(R.id.focus_view)");

        FocusLayout focusLayout = (FocusLayout) view;
        final class FocusCallback extends Lambda implements Function2 {
            public final void onFocus(float x, float y) {

                // Coordinates are passed through unchanged. focusAt drops any point outside the
                // camera view's bounds.
                focusAt(new Pair<Float, Float>(x, y));
            }
            @Override
            public Object invoke(Object x, Object y) {
                this.onFocus(((Number)x).floatValue(), ((Number)y).floatValue());
                return Unit.INSTANCE;
            }
            FocusCallback() {
                super(2);
            }
        }

        focusLayout.setNeedFocusCallback((Function2) (new FocusCallback()));

        final class EventCallback extends Lambda implements Function1 {
            public final void onTouch(@NotNull MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "$receiver");
                // Read on every touch, so a listener set after construction still receives events.
                CameraEventListener cameraListener = getCameraListener();
                if (cameraListener != null) {
                    cameraListener.onTouch(event);
                }
            }

            @Override
            public Object invoke(Object event) {
                this.onTouch((MotionEvent)event);
                return Unit.INSTANCE;
            }

            EventCallback() {
                super(1);
            }
        }
        focusLayout.setEventCallback((Function1) (new EventCallback()));
        this.focusLayout = focusLayout;
        // Runs last, after cameraView and focusLayout are assigned, because the handler's
        // callbacks use both.
        setupCameraListener();
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void setupCameraListener() {
        this.cameraCallback.addListener(new BitmapTask() {

            // Holds (previous, current) raw orientation, including 180. It is used only for
            // logging.
            public Pair<Integer, Integer> realOrientation;

            @Override
            public void onCameraOpened(@NotNull CameraOptions options) {
                Intrinsics.checkNotNullParameter(options, "options");
                super.onCameraOpened(options);
                // Makes the focus overlay fully opaque once a camera opens.
                FocusCameraView.this.focusLayout.setAlpha(1.0F);
                Facing facing;
                // Any facing other than FRONT is reported as BACK.
                if (FocusCameraView.this.cameraView.getFacing() == CameraFacing.FRONT) {
                    CameraEventListener cameraListener = FocusCameraView.this.getCameraListener();

                    if (cameraListener != null) {
                        facing = Facing.FRONT;
                        cameraListener.onCameraFacing(facing);
                    }
                } else {
                    CameraEventListener cameraListener = FocusCameraView.this.getCameraListener();

                    if (cameraListener != null) {
                        facing = Facing.BACK;
                        cameraListener.onCameraFacing(facing);
                    }
                }

                // Whether the opened camera supports TORCH mode is what gets passed to
                // setShutterEnabled.
                boolean hasLightFlash = options.supports(FlashMode.TORCH);
                AppLogger.INSTANCE.logDebug(TAG, "isHasLightFlash:" + hasLightFlash);
                CameraEventListener cameraListener = FocusCameraView.this.getCameraListener();
                if (cameraListener != null) {
                    cameraListener.setShutterEnabled(hasLightFlash);
                }
            }

            @Override
            public void onCameraError(@NotNull CameraError exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                super.onCameraError(exception);
                CameraEventListener cameraListener = FocusCameraView.this.getCameraListener();

                if (cameraListener != null) {
                    cameraListener.onCameraError();
                }

            }

            @Override
            public void onOrientationChanged(int orientation) {
                super.onOrientationChanged(orientation);
                int oldOrientation;
                int newOrientation = orientation;
                if (this.realOrientation != null) {
                    Pair<Integer, Integer> previous = this.realOrientation;
                    if (previous == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("realOrientation");
                    }

                    oldOrientation = ((Number)previous.getSecond()).intValue();
                    this.realOrientation = new Pair<>(oldOrientation, newOrientation);
                } else {
                    // On the first event, the previous value comes from curOrientation, which is 0
                    // at the start.
                    oldOrientation = ((Number)FocusCameraView.this.getCurOrientation().getSecond()).intValue();
                    this.realOrientation = new Pair<>(oldOrientation, newOrientation);
                }

                AppLogger logger = AppLogger.INSTANCE;
                StringBuilder builder = (new StringBuilder()).append("realOrientation  ");
                Pair<Integer, Integer> current = this.realOrientation;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("realOrientation");
                }

                logger.logDebug(TAG, builder.append(current).toString());

                // An angle of 180 stops here. It has already been recorded in realOrientation, but
                // curOrientation and the listener are left as they were.
                if(newOrientation == 180){
                    return;
                }

                oldOrientation = ((Number)FocusCameraView.this.getCurOrientation().getSecond()).intValue();
                // Repeated reports of the same angle cause no callback. For example, 90 after an
                // accepted 90 is dropped.
                if (oldOrientation == newOrientation) {
                    return;
                }
                // curOrientation keeps raw degrees. The -90 substitution below changes only the
                // pair sent to the listener, so from 0 to 90 the pair (0,90) is both stored and
                // sent.
                FocusCameraView.this.curOrientation = new Pair<>(oldOrientation, newOrientation);

                // Treat the 0/270 boundary as a 90 degree step instead of a 270 degree one
                if (oldOrientation == 0 && newOrientation == 270) {
                    // For example, stored (0,270) is sent as (0,-90).
                    newOrientation = -90;
                } else if (oldOrientation == 270 && newOrientation == 0) {
                    // For example, stored (270,0) is sent as (-90,0).
                    oldOrientation = -90;
                }

                CameraEventListener cameraListener = FocusCameraView.this.getCameraListener();
                if (cameraListener != null) {
                    // The listener's onPreviewSizeChanged callback receives the orientation pair.
                    cameraListener.onPreviewSizeChanged(new Pair<Integer, Integer>(oldOrientation, newOrientation));
                }

                AppLogger.INSTANCE.logDebug(TAG, "orientationLiveData  " + FocusCameraView.this.getCurOrientation());

            }

            @Override
            public void onBitmap(@Nullable Bitmap bitmap) {
                super.onBitmap(bitmap);
                CameraEventListener cameraListener = FocusCameraView.this.getCameraListener();

                if (cameraListener != null) {
                    // The bitmap may be null and is passed on unchanged.
                    cameraListener.onPictureTaken(bitmap);
                }

            }


        });
    }

    public final void bindLifecycle(@NotNull LifecycleOwner viewLifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        // Clearing first stops repeated calls from registering cameraCallback twice. It also
        // removes any other listener that was added to the camera view.
        this.cameraView.clearCameraListeners();
        this.cameraView.addCameraListener(this.cameraCallback);
        this.cameraView.setLifecycleOwner(viewLifecycleOwner);
    }

    public final void focusAt(Pair<Float, Float> touch) {

        // Taps are ignored while the camera is not open.
        if (cameraView.isOpened()) {
            float x = ((Number) touch.getFirst()).floatValue();
            float y = ((Number) touch.getSecond()).floatValue();
            // The bounds are inclusive, so a tap at exactly the width or height is still accepted.
            if(x < 0 || x > cameraView.getWidth() || y < 0 || y > cameraView.getHeight()){
                return;
            }

            try {
                // Any exception thrown here is logged and not rethrown, so a rejected focus point
                // does not propagate out of the tap callback.
                cameraView.startAutoFocus(x, y);
            }catch (Exception e){
                AppLogger.logError$default(AppLogger.INSTANCE, TAG, "CameraView 聚焦参数错误", null, 4, null);
            }
        }
    }

    public final void releaseCamera() {
        cameraView.close();
    }

    @Nullable
    public final CameraEventListener getCameraListener() {
        return this.cameraListener;
    }

    public final void setCameraListener(@Nullable CameraEventListener listener) {
        this.cameraListener = listener;
    }

    public final void enableTorch() {
        // While the camera is closed, neither the flash mode nor the listener changes.
        if (cameraView.isOpened()) {
            cameraView.setFlash(FlashMode.TORCH);
            CameraEventListener callback = this.cameraListener;
            if (callback != null) {
                callback.setFlashEnabled(true);
            }
        }

    }

    public final void disableTorch() {
        // While the camera is closed, neither the flash mode nor the listener changes.
        if (cameraView.isOpened()) {
            cameraView.setFlash(FlashMode.OFF);
            CameraEventListener callback = this.cameraListener;
            if (callback != null) {
                callback.setFlashEnabled(false);
            }
        }

    }

    @NotNull
    public final Pair<Integer, Integer> getCurOrientation() {
        return this.curOrientation;
    }

    public final void setCameraFacing(@NotNull Facing facing) {
        Intrinsics.checkNotNullParameter(facing, "facing");
        // The camera only switches when the requested facing differs from the current one. After a
        // switch to BACK, the return skips the FRONT check.
        if (facing == Facing.BACK) {
            if (this.cameraView.getFacing() != CameraFacing.BACK) {
                this.cameraView.setFacing(CameraFacing.BACK);
                return;
            }
        }
        if (facing == Facing.FRONT) {
            if (this.cameraView.getFacing() != CameraFacing.FRONT) {
                this.cameraView.setFacing(CameraFacing.FRONT);
            }
        }
    }
}
