/*
 * Debug screen for the finger camera. Its buttons flip the camera's ZSD flag, set the camera's
 * size tag from a text field, take a picture, clear the finger preferences and set MiviBexBound,
 * and a text view shows device and performance figures. setupLoadView binds the camera view to
 * this activity's lifecycle and adds a listener, so each picture taken is decoded, rotated,
 * mirrored and saved to the album through ThreadUtils2.postIo. Every view is found through
 * findCachedViewById, which keeps findViewById results in viewCache. Taking a picture needs
 * cameraView, and only setupLoadView assigns it.
 */
package com.fenrozo.business.finger.debug;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.welsato.common.camera.sdk.CameraListener;
import com.fenrozo.business.finger.widget.FingerCameraView;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;

import java.util.HashMap;

import app.fingertap.camera.FingerCamera;
import finger.taptrack.FingerStorageUtils;
import finger.taptrack.ImageUtils;
import finger.taptrack.BralaRixPerformanceTracker;
import app.util.ThreadUtils2;
import app.camera.camera2.PictureParams;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FingerDebugActivity extends BaseActivity {
    @NotNull
    public static final FingerDebugActivity.Companion companion = new FingerDebugActivity.Companion(null);
    /**
     * Created on first lookup; it maps a view id, boxed as an Integer key, to the View found for
     * it.
     */
    public HashMap viewCache;
    /**
     * Assigned only in setupLoadView; until then requireCameraView throws instead of returning
     * null.
     */
    public FingerCameraView cameraView;

    @SuppressLint({"SetTextI18n"})
    @Override
    public void initData() {
        super.initData();

        ((UHDIButton) findCachedViewById(com.belnodex.edu.ei.R.id.finger_btn_save)).setOnClickListener( (v) -> {
            // Toggles by reading the current value first, so two taps restore the start state; the
            // label is then rewritten to show the new value.
            FingerCamera.Companion cameraApi = FingerCamera.Companion;
            cameraApi.setZsdEnabled(!cameraApi.getZsdEnabled());
            TextView saveButton = (TextView) findCachedViewById(com.belnodex.edu.ei.R.id.finger_btn_save);
            Intrinsics.checkExpressionValueIsNotNull(saveButton, "finger_btn_save");
            saveButton.setText("是否开启保存图片到相册:"+FingerCamera.Companion.getZsdEnabled());
        });

        ((UHDIButton) findCachedViewById(com.belnodex.edu.ei.R.id.finger_btn_eye)).setOnClickListener(EyeToggleListener.INSTANCE);

        ((UHDIButton) findCachedViewById(com.belnodex.edu.ei.R.id.finger_btn_take)).setOnClickListener((v) -> {
            // cameraView is read at tap time, not when the listener is set, so a tap only needs
            // setupLoadView to have run before it.
            requireCameraView(this).getCameraView().takePicture();
        });

        ((UHDIButton) findCachedViewById(com.belnodex.edu.ei.R.id.finger_btn_clear)).setOnClickListener( ClearClickListener.INSTANCE);
        ((UHDIButton) findCachedViewById(com.belnodex.edu.ei.R.id.finger_btn_set_not_mirror)).setOnClickListener( (v) -> {
            // The text goes to setSizeTag as typed, an empty field included; nothing here parses
            // or trims it.
            EditText input = (EditText) this.findCachedViewById(com.belnodex.edu.ei.R.id.finger_et_input);
            Intrinsics.checkExpressionValueIsNotNull(input, "finger_et_input");
            FingerCamera.Companion.setSizeTag(input.getText().toString());
        });
    }

    /**
     * Besides binding the camera, this fills the button label and the log text once; the log line
     * is not refreshed while the screen stays open.
     */
    @SuppressLint({"SetTextI18n"})
    @Override
    public void setupLoadView() {
        super.setupLoadView();
        View cameraViewRef = this.findCachedViewById(com.belnodex.edu.ei.R.id.finger_camera_view);
        Intrinsics.checkExpressionValueIsNotNull(cameraViewRef, "finger_camera_view");
        // The cast throws ClassCastException if the layout puts another view type under this id.
        this.cameraView = (FingerCameraView) cameraViewRef;

        // 绑定生命周期
        this.cameraView.getCameraView().setLifecycleOwner(this);

        // 添加拍照监听
        FingerCameraView fingerCameraView = this.cameraView;
        if (fingerCameraView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraView");
        }
        // The listener stays registered on the camera view. Each result's bytes are handed to
        // postIo, so decoding, transforming and saving run as posted work and not inside the
        // callback itself.
        fingerCameraView.getCameraView().addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NotNull PictureParams result) {
                // A null result fails this check before any decoding is queued.
                Intrinsics.checkParameterIsNotNull(result, "result");
                super.onPictureTaken(result);

                // 在后台线程旋转、翻转并保存图片
                ThreadUtils2.postIo$default(null, () -> {
                    // Decodes the whole byte array; the null options argument means default
                    // decoding.
                    Bitmap bm = BitmapFactory.decodeByteArray(result.getData(), 0, result.getData().length, null);
                    // Each step reassigns bm, so the flip acts on the rotated image; swapping the
                    // two steps gives a different picture when the rotation is 90 or 270.
                    bm = ImageUtils.INSTANCE.rotateBitmap(bm, result.getRotation());
                    bm = ImageUtils.INSTANCE.flipBitmapHorizontal(bm);
                    // The activity is passed as context and stays held by the lambda until saving
                    // ends.
                    FingerStorageUtils.INSTANCE.saveBitmapToAlbum(FingerDebugActivity.this, bm);

                    // The lambda implements a Kotlin function type, so it returns Unit.INSTANCE.
                    // In the postIo$default call, the mask 1 marks the first argument, passed as
                    // null, to take its default.
                    return Unit.INSTANCE;
                }, 1, null);
            }
        });

        TextView saveButton = (TextView) findCachedViewById(com.belnodex.edu.ei.R.id.finger_btn_save);
        Intrinsics.checkExpressionValueIsNotNull(saveButton, "finger_btn_save");
        // Same text the toggle writes, so the label shows the flag's state even before any tap.
        saveButton.setText("是否开启保存图片到相册:"+FingerCamera.Companion.getZsdEnabled());

        TextView logView = (TextView) findCachedViewById(com.belnodex.edu.ei.R.id.finger_tv_log);
        Intrinsics.checkExpressionValueIsNotNull(logView, "finger_tv_log");
        // Counts and averages are read from the tracker at this moment and joined as their default
        // string forms, one line for words and one for sentences.
        logView.setText(
                "设备型号:"+Build.MODEL+"\n"+
                "Word Count:"+BralaRixPerformanceTracker.INSTANCE.getWordCount()+"  takeTime:"+BralaRixPerformanceTracker.INSTANCE.averageWordPhotoTakenDuration()+"  ocrTime:"+BralaRixPerformanceTracker.INSTANCE.averageWordProcedureDuration()+"\n"+
                "Sentence Count:"+BralaRixPerformanceTracker.INSTANCE.getSentenceCount()+"  takeTime:"+BralaRixPerformanceTracker.INSTANCE.averageSentencePhotoTakenDuration()+"  ocrTime:"+BralaRixPerformanceTracker.INSTANCE.averageSentenceProcedureDuration()+"\n"
        );
    }

    /**
     * Layout that holds every finger_ id used here; an id missing from it makes findCachedViewById
     * return null, and the not-null checks then throw IllegalStateException.
     */
    @Override
    public int getLayoutId() {
        return com.belnodex.edu.ei.R.layout.finger_activity_finger_debug;
    }

    /**
     * Memoizes findViewById per id. For example, a second lookup of finger_btn_save returns the
     * stored View without searching the hierarchy again. A null result is stored too, but get then
     * returns null again, so a missing id is searched on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Each lifecycle override wraps its super call in trace calls named after this class and
     * method, with true before the call and false after it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.finger.debug.FingerDebugActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.finger.debug.FingerDebugActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.debug.FingerDebugActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.finger.debug.FingerDebugActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.debug.FingerDebugActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.finger.debug.FingerDebugActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.finger.debug.FingerDebugActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Static accessor used by the take-picture listener. It throws
     * UninitializedPropertyAccessException while cameraView is unset.
     */
    public static final FingerCameraView requireCameraView(FingerDebugActivity activity) {
        FingerCameraView view = activity.cameraView;
        if (activity.cameraView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraView");
        }
        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Opens this screen from any FragmentActivity with an explicit intent; a null activity
         * fails the parameter check before anything starts.
         */
        public final void start(@NotNull FragmentActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            activity.startActivity(new Intent(activity, FingerDebugActivity.class));
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
