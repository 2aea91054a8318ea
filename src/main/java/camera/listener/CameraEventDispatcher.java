/*
 * Fans camera events out to registered BitmapTask listeners. Each override logs the event, runs
 * the superclass handler, then forwards the event to the listeners in list order. A taken picture
 * also starts one bitmap conversion per listener, and PictureForwarder routes each result to that
 * listener's onBitmap. Orientation angles are mirrored before they are passed on.
 */
package camera.listener;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.camera.camera2.CameraError;
import app.camera.camera2.CameraOptions;
import app.camera.camera2.PictureParams;
import app.util4.AppLogger;
import app.common4.ViewUtilsKt;
import app.lib.module.photosearch.api.capture.BitmapTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CameraEventDispatcher extends BitmapTask {
    /**
     * Registration order is dispatch order, and addListener keeps entries unique by equals. Adding
     * to this list while a loop below iterates over it makes the ArrayList iterator fail with
     * ConcurrentModificationException.
     */
    public final List<BitmapTask> listeners = new ArrayList();

    static {
        new Companion(null);
    }

    @Override
    public void onCameraOpened(@NotNull CameraOptions options) {
        AppLogger.INSTANCE.logInfo("CameraListenerDispatcher", "onCameraOpened()");
        // The superclass handler runs before any listener sees the event, and every override here
        // uses the same order.
        super.onCameraOpened(options);
        Iterator<BitmapTask> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCameraOpened(options);
        }
    }

    @Override
    public void onCameraClosed() {
        AppLogger.INSTANCE.logInfo("CameraListenerDispatcher", "onCameraClosed()");
        super.onCameraClosed();
        Iterator<BitmapTask> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCameraClosed();
        }
    }

    @Override
    public void onCameraError(@NotNull CameraError exception) {
        AppLogger.INSTANCE.logInfo("CameraListenerDispatcher", "onCameraError()  " + exception.getCode() + "   " + exception.getMessage());
        super.onCameraError(exception);
        Iterator<BitmapTask> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCameraError(exception);
        }
    }

    @Override
    public void onPictureTaken(@NotNull PictureParams result) {
        AppLogger.INSTANCE.logInfo("CameraListenerDispatcher", "onPictureTaken()");
        super.onPictureTaken(result);
        for (BitmapTask eventListener : this.listeners) {
            eventListener.onPictureTaken(result);
            // A separate conversion is requested for each listener, each with its own
            // PictureForwarder. With three listeners, toBitmap runs three times, and each listener
            // receives its bitmap through onBitmap after its onPictureTaken call.
            result.toBitmap(new PictureForwarder(eventListener));
        }
    }

    @Override
    public void onBitmap(@Nullable Bitmap bitmap) {
        AppLogger.INSTANCE.logInfo("CameraListenerDispatcher", "onPictureTaken()");
        super.onBitmap(bitmap);
        Iterator<BitmapTask> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onBitmap(bitmap);
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        AppLogger.INSTANCE.logInfo("CameraListenerDispatcher", "onOrientationChanged()  " + orientation);
        super.onOrientationChanged(orientation);
        Iterator<BitmapTask> it = this.listeners.iterator();
        while (it.hasNext()) {
            // Listeners get the angle mirrored: 90 becomes 360 - 90 = 270 before normalizeDegree,
            // and 0 becomes 360.
            it.next().onOrientationChanged(ViewUtilsKt.normalizeDegree(360 - orientation));
        }
    }

    public final void addListener(@NotNull BitmapTask listener) {
        // Duplicates by equals are ignored, so registering the same listener twice still forwards
        // each event to it once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
