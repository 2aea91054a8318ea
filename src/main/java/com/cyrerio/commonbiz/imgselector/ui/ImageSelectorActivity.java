/*
 * Hosts the image selection flow. Launcher.launch puts a Config into the intent, stores the
 * caller's Callback in a static field and starts this activity for a result with request code 10.
 * onCreate reads the config back, and initViews colours the system bars by theme and places
 * AlbumFragment in fl_content with that config. Results come back through ImageSelectorListener.
 * onResult reports a selection, while onCancel, onDismiss and a back press report a cancel. Each
 * of these paths clears the static callback after calling it, so a later exit cannot call it
 * again.
 */
package com.cyrerio.commonbiz.imgselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.welsato.common.fragment.FragmentAction;
import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.Config;
import com.cyrerio.commonbiz.imgselector.base.BaseImgSelectorActivity;
import com.cyrerio.commonbiz.imgselector.model.ImageResult;

import app.fragment.commit.FragmentActionsKt;
import app.imageselector.ImageSelectorListener;
import app.imageselector.ThemeMode;
import app.statusbar.StatusBarUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageSelectorActivity extends BaseImgSelectorActivity implements ImageSelectorListener {
    /**
     * Static so that the Callback passed to launch can reach the activity instance the system
     * creates. It is held until one of the exit paths sets it to null.
     */
    public static Callback callback;
    @NotNull
    public static final Launcher Companion = new Launcher((DefaultConstructorMarker) null);
    /**
     * Default values, used only until onCreate replaces them with the config from the intent.
     */
    public Config config = new Config(null, false, 0, null, 0, 0L, 0L, 0, false, null, null, false, null, null, false, 32767, null);

    public interface Callback {
        void onCancel();

        void onImageSelected(@NotNull ImageResult imageResult);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(@NotNull Activity activity, @NotNull Config config, @NotNull Callback callback) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra("EXTRA_CONFIG", config);
            // Stored before the activity starts so the callback is already in place when any
            // result or cancel arrives.
            ImageSelectorActivity.callback = callback;
            activity.startActivityForResult(intent, 10);
            activity.overridePendingTransition(R.anim.imgselector_slide_in_bottom, R.anim.imgselector_slide_silent_bottom);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.imgselector_activity_image_selector;
    }

    @Override
    public void initViews() {
        final Bundle bundle = new Bundle();
        // LIGHT gets a light status bar. Any other theme gets a black status bar and a black
        // navigation bar.
        if (this.config.getTheme() == ThemeMode.LIGHT) {
            StatusBarUtils.setLightStatusBar(this);
        } else {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.imgselector_black));
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            window.setNavigationBarColor(Color.BLACK);
        }
        // The same config is passed on to AlbumFragment under extra_config.
        bundle.putParcelable("extra_config", this.config);
        // Declares the content fragment: AlbumFragment, identified by class name, placed in
        // fl_content with the config bundle.
        FragmentActionsKt.fragment(this, new Function1<FragmentAction, Unit>() {
            public final void configure(FragmentAction fragmentAction) {
                fragmentAction.setContentId(R.id.fl_content);
                String name = AlbumFragment.class.getName();
                Intrinsics.checkExpressionValueIsNotNull(name, "AlbumFragment::class.java.name");
                fragmentAction.setFragmentName(name);
                fragmentAction.setBundle(bundle);
            }

            @Override
            public Unit invoke(FragmentAction fragmentAction) {
                configure(fragmentAction);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.imgselector_slide_silent_bottom, R.anim.imgselector_slide_out_bottom);
        // Back navigation counts as a cancel for the caller.
        Callback callback2 = callback;
        if (callback2 != null) {
            callback2.onCancel();
        }
        callback = null;
    }

    @Override
    public void onCancel() {
        Callback callback2 = callback;
        if (callback2 != null) {
            callback2.onCancel();
        }
        callback = null;
        // finish runs before overridePendingTransition so the slide-out animation applies to this
        // close.
        finish();
        overridePendingTransition(R.anim.imgselector_slide_silent_bottom, R.anim.imgselector_slide_out_bottom);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity", "onCreate", true);
        // Read before super.onCreate so the orientation lock is requested before the base setup
        // runs. The not-null check throws if the activity was started without the EXTRA_CONFIG
        // extra, as it would be without Launcher.launch.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("EXTRA_CONFIG");
        Intrinsics.checkExpressionValueIsNotNull(parcelableExtra, "intent.getParcelableExtra(EXTRA_CONFIG)");
        this.config = (Config) parcelableExtra;
        if (this.config.isScreenOrientationLocked()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity", "onCreate", false);
    }

    @Override
    public void onDismiss() {
        Callback callback2 = callback;
        if (callback2 != null) {
            callback2.onCancel();
        }
        callback = null;
        finish();
        overridePendingTransition(R.anim.imgselector_slide_silent_bottom, R.anim.imgselector_slide_out_bottom);
    }

    @Override
    public void onResult(@NotNull ImageResult imageResult) {
        Intrinsics.checkNotNullParameter(imageResult, "imageResult");
        Intent intent = new Intent();
        // The result is delivered twice: as RESULT_OK data for the launcher's onActivityResult
        // with request code 10, and directly to the stored callback.
        intent.putExtra("selected_result", imageResult);
        setResult(Activity.RESULT_OK, intent);
        Callback callback2 = callback;
        if (callback2 != null) {
            callback2.onImageSelected(imageResult);
        }
        callback = null;
        finish();
        overridePendingTransition(R.anim.imgselector_slide_silent_bottom, R.anim.imgselector_slide_out_bottom);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    @Override
    public void onActivityResult(int i2, int i3, @Nullable Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // Results for requests started from this activity arrive here first, so they are forwarded
        // to whichever fragment currently occupies fl_content.
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (findFragmentById != null) {
            findFragmentById.onActivityResult(i2, i3, intent);
        }
    }
}
