package com.cyrerio.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import shared.platform.camera.frame.BitmapDensityHelp;
import shared.platform.camera.size.Size;

/**
 * Stand-in for the scan camera SDK's preview view (com.cyrerio.camera.CameraView; the SDK is served
 * by no registry and the camera is a device). A plain FrameLayout: start keeps the frame listener
 * and opens no camera, so no preview frame ever reaches it and there is no snapshot size (null);
 * a lifecycle owner's destroy, or destroy, drops the listener.
 */
public class CameraView extends FrameLayout {

    private BitmapDensityHelp frameListener;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner source) {
                    destroy();
                }
            });
        }
    }

    /** No camera device: the listener is kept, no frame is delivered. */
    public void start(BitmapDensityHelp listener) {
        frameListener = listener;
    }

    /** The size of the preview the camera delivers; null, as no camera is open. */
    public Size getSnapshotSize() {
        return null;
    }

    public void destroy() {
        frameListener = null;
    }
}
