/*
 * A scan-code screen that asks for the camera permission, shows a live camera preview and decodes
 * frames into strings. Each decoded string is either returned to the caller or handed to a
 * matching processor or the router. Companion.start packs the launch options into intent extras,
 * and initViews reads them into fields. setupLoadView shows the permission prompt, and onStart
 * requests the permission. Once it is granted, the camera starts before its first draw, and
 * onPreviewFrame feeds throttled frames to parserRegistry, whose callback reaches onScanDataGet.
 * The view model holds a pending flag and a locked flag: pending spans the permission dialog's
 * confirm step, and locked stops scanning while a processor runs.
 */
package com.fenrozo.business.web.qr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.business.web.view.MaskView;
import com.fenrozo.business.web.view.ScanCodeFrameView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;
import com.welsato.common.camera.sdk.CameraView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import ui.antishake.ViewClickKt;
import app.common.ViewContextKt;
import app.util.MainThreadPoster;
import app.scan.processor.AddFriendProcessor;
import app.scan.processor.QrScanHelper;
import app.scan.processor.ScanProcessor;
import app.scan.processor.MiviBexProcessor;
import app.ui.dialog.DialogAction;
import app.ui.dialog.PopupDialog;
import app.router.Router;
import shared.platform.camera.frame.BitmapDensityHelp;
import shared.platform.camera.frame.CameraFrame;
import shared.platform.camera.size.Size;
import app.dialog4.PermissionRequest2;
import app.dialog4.PermissionResult;
import app.permission.config.PermissionDialogConfig;
import app.statusbar.StatusBarUtils;

public final class BizScanCodeActivity extends BaseActivity implements BitmapDensityHelp {

    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built by PermissionDialogFactory on the first getPermissionDialog call, so all requests
     * share one dialog and each requestCameraPermission call replaces its callback.
     */
    public final Lazy permissionDialog$delegate = LazyKt.lazy(PermissionDialogFactory.INSTANCE);
    /**
     * The view model lives in the activity's ViewModelStore, so its pending and locked flags
     * survive the recreate() triggered in onStart.
     */
    public final Lazy viewModel$delegate;
    public final QrScanHelper parserRegistry;
    /**
     * findParser walks this list in order, so an earlier processor wins when several match the
     * same action or data.
     */
    public final List<ScanProcessor> scanParsers;
    /**
     * Compared with each processor's getAction in findParser and sent with the page-show report.
     */
    public String extraType;
    public String extraTitle;
    public String extraContent;
    /**
     * When true, a scan is handed back to the caller through setResult instead of being processed
     * here.
     */
    public boolean isReturnParam;
    /**
     * elapsedRealtime of the last frame accepted for decoding; starting at 0 lets the first frame
     * through once the device has been up longer than the 3000 ms window.
     */
    public long lastScanTime;
    public JSONObject trackParams;

    public HashMap _$_findViewCache;

    /**
     * Caches findViewById results by id. A null result is stored too, but get returns null for it,
     * so the lookup is retried on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this._$_findViewCache.put(i, view);
        }

        return view;
    }
    
    /**
     * Defaults keep the extras non-null and the track params a valid empty object until initViews
     * overwrites them.
     */
    public BizScanCodeActivity() {
        final Function0 factoryProducer = new ViewModelFactoryProvider(this);
        this.viewModel$delegate = (Lazy) (new ViewModelLazy(Reflection.getOrCreateKotlinClass(BizScanCodeViewModel.class), new ViewModelStoreProvider(this), factoryProducer));
        this.parserRegistry = new QrScanHelper();
        this.scanParsers = CollectionsKt.listOf(new ScanProcessor[]{(ScanProcessor) (new MiviBexProcessor()), (ScanProcessor) (new AddFriendProcessor())});
        this.extraType = "";
        this.extraTitle = "";
        this.extraContent = "";
        this.trackParams = new JSONObject();
    }

    @Override
    @SuppressLint("kotlin_checked_exception")
    public void initViews() {
        // Missing string extras become "" and missing track params become "{}". A malformed
        // track-params string makes JSONObject throw a checked exception, which sneakyThrow
        // rethrows unchanged.
        try {
            super.initViews();
            String value = this.getIntent().getStringExtra("extra_type");
            if (value == null) {
                value = "";
            }

            this.extraType = value;
            value = this.getIntent().getStringExtra("extra_title");
            if (value == null) {
                value = "";
            }

            this.extraTitle = value;
            value = this.getIntent().getStringExtra("extra_content");
            if (value == null) {
                value = "";
            }

            this.extraContent = value;
            this.isReturnParam = this.getIntent().getBooleanExtra("extra_is_return_param", false);
            value = this.getIntent().getStringExtra("extra_track_params");
            if (value == null) {
                value = "{}";
            }

            this.trackParams = new JSONObject(value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        FrameLayout toolbarContainer = (FrameLayout) this._$_findCachedViewById(R.id.toolbar_container);
        statusBarUtils.addStatusBarMargin((View) toolbarContainer);
    }

    /**
     * The back icon only closes the screen, without setting a result.
     */
    @Override
    public void initData() {
        super.initData();
        ImageView backView = (ImageView) this._$_findCachedViewById(R.id.iv_back);
        ViewClickKt.setUnShakeOnClickBlock((View) backView, (Function1) (new Function1() {
            public Object invoke(Object arg) {
                this.invoke((View) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(@Nullable View it) {
                BizScanCodeActivity.this.finish();
            }
        }));
    }


    /**
     * A permission dialog fragment left from a previous instance is removed before the prompt is
     * shown. commitAllowingStateLoss lets the removal go ahead even if state was already saved.
     */
    @Override
    public void setupLoadView() {
        super.setupLoadView();
        final FragmentManager fm = this.getSupportFragmentManager();
        // The lookup tag is the dialog model's title.
        Fragment fragment = fm.findFragmentByTag(this.getPermissionDialog().getModel().getTitle());
        Logger.d("BizScanCode2Activity", "initViews: " + fragment);
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }

        this.showPermissionPrompt();
    }

    /**
     * Uses the camera snapshot size when one exists, otherwise the view's measured size. In
     * portrait it swaps the two values: for a 1920x1080 snapshot it returns (1080, 1920).
     */
    public final Pair<Integer, Integer> getPreviewSize() {
        int tWidth;
        int tHeight;
        if (((CameraView) this._$_findCachedViewById(R.id.camera_view)).getSnapshotSize() != null) {
            CameraView cameraView = (CameraView) this._$_findCachedViewById(R.id.camera_view);
            Size snapshotSize = cameraView.getSnapshotSize();
            tWidth = snapshotSize.getWidth();
            cameraView = (CameraView) this._$_findCachedViewById(R.id.camera_view);
            snapshotSize = cameraView.getSnapshotSize();
            tHeight = snapshotSize.getHeight();
        } else {
            FrameLayout layout = (CameraView) this._$_findCachedViewById(R.id.camera_view);
            tWidth = layout.getWidth();
            layout = (CameraView) this._$_findCachedViewById(R.id.camera_view);
            tHeight = layout.getHeight();
        }

        Pair<Integer, Integer> size;
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            size = TuplesKt.to(tHeight, tWidth);
        } else {
            size = TuplesKt.to(tWidth, tHeight);
        }

        return size;
    }

    public final boolean hasCameraPermission() {
        boolean granted;
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }

        return granted;
    }

    /**
     * Binds the camera to this activity's lifecycle, then defers the start to PreDrawRunnable so
     * the camera view has been laid out first.
     */
    public final void bindCameraPreview() {
        ((CameraView) this._$_findCachedViewById(R.id.camera_view)).setLifecycleOwner(this);
        CameraView cameraView = (CameraView) this._$_findCachedViewById(R.id.camera_view);
        OneShotPreDrawListener.add((View) cameraView, (Runnable) (new PreDrawRunnable((View) cameraView, this)));
    }

    /**
     * Replaces the permission prompt with the caller's title and content, in 70% white at a 12dp
     * top margin. Mask 8 clears the click listener, so the content text no longer requests
     * permission.
     */
    public final void onCameraPermissionGranted() {
        Logger.i("BizScanCode2Activity", "onCameraPermissionGranted");
        this.bindCameraPreview();
        TextView titleView = (UHDITextView) this._$_findCachedViewById(R.id.tv_scan_prompt_title);
        titleView.setText(this.extraTitle);
        setPromptContent$default(this, this.extraContent, R.color.white_alpha_70, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), (View.OnClickListener) null, 8, null);
        ((ScanCodeFrameView) this._$_findCachedViewById(R.id.view_scan_frame)).startAnim();
        MaskView maskView = (MaskView) this._$_findCachedViewById(R.id.mask_view);
        maskView.setVisibility(View.VISIBLE);
        ConstraintLayout rootView = (ConstraintLayout) this._$_findCachedViewById(R.id.root_view);
        // The mask anchor is set in a runnable posted through the root view rather than straight
        // away, and only while the activity is still valid.
        ViewContextKt.postIfActivityValid(rootView, (Activity) this, (Runnable) (new Runnable() {
            public final void run() {
                ((MaskView) BizScanCodeActivity.this._$_findCachedViewById(R.id.mask_view)).setAnchorView(((ScanCodeFrameView) BizScanCodeActivity.this._$_findCachedViewById(R.id.view_scan_frame)).getAnimView());
            }
        }));
    }

    /**
     * Hides the mask and turns the prompt into a yellow call to action at a 16dp margin. Tapping
     * it requests the permission again without the rationale step.
     */
    public final void showPermissionPrompt() {
        MaskView maskView = (MaskView) this._$_findCachedViewById(R.id.mask_view);
        maskView.setVisibility(View.GONE);
        ((UHDITextView) this._$_findCachedViewById(R.id.tv_scan_prompt_title)).setText(R.string.web_scan_code_request_permission_prompt);
        String content = ViewContextKt.getAppString(R.string.web_scan_code_click_request_permission);
        setPromptContent(content, R.color.color_ffc700, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), (View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                BizScanCodeActivity.this.requestCameraPermission(false);
            }
        }));
    }

    public final void onCameraPermissionDenied(PermissionResult result) {
        Logger.i("BizScanCode2Activity", "onCameraPermissionDenied");
        this.showPermissionPrompt();
    }

    /**
     * Requests CAMERA through PermissionRequest2. When the library wants to explain the request,
     * it shows this screen's own dialog instead of a default one. A grant leads to
     * onCameraPermissionGranted and a denial to onCameraPermissionDenied. Only onStart passes true
     * for withRationale.
     */
    public final void requestCameraPermission(boolean withRationale) {
        Logger.i("BizScanCode2Activity", "requestCameraPermission");
        PermissionRequest2.Builder builder = PermissionRequest2.of((Activity) this);
        builder.permissions("android.permission.CAMERA");
        builder.dialogConfig((Function1) (new Function1() {
            public Object invoke(Object arg) {
                this.invoke((PermissionDialogConfig) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull PermissionDialogConfig config) {
                config.setUserCustomDialog(true);
                config.setOnDialogShow((Function3) (new Function3() {
                    public Object invoke(Object arg1, Object arg2, Object arg3) {
                        this.invoke((Activity) arg1, (Function0) arg2, (Function0) arg3);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull Activity activity, @NotNull final Function0 onDialogConfirm, @NotNull final Function0 onDialogCancel) {
                        BizScanCodeActivity.this.getPermissionDialog().getModel().setCallback((Function2) (new Function2() {
                            public Object invoke(Object arg1, Object arg2) {
                                this.invoke((PopupDialog) arg1, (DialogAction) arg2);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(@NotNull PopupDialog<?> popup, @NotNull DialogAction type) {
                                // CLOSE and LEFT cancel. RIGHT marks the request pending before
                                // confirming, so the next onStart can tell that the user chose to
                                // continue.
                                switch (type) {
                                    case CLOSE:
                                    case LEFT:
                                        onDialogCancel.invoke();
                                        break;
                                    case RIGHT:
                                        BizScanCodeActivity.this.getViewModel().setPending(true);
                                        onDialogConfirm.invoke();
                                        break;
                                    default:
                                        break;
                                }

                                // Runs after every action, including ones the switch does not
                                // handle.
                                popup.dismiss();
                            }
                        }));
                        BizScanCodeActivity.this.getPermissionDialog().show((FragmentActivity) activity);
                    }
                }));
            }
        }));
        builder.onDenied((Function1) (new Function1() {
            public Object invoke(Object arg) {
                this.invoke((PermissionResult) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull PermissionResult it) {
                BizScanCodeActivity.this.onCameraPermissionDenied(it);
            }
        }));
        if (withRationale) {
            builder.withRationale();
        }

        builder.start((Function0) (new Function0() {
            public Object invoke() {
                BizScanCodeActivity.this.onCameraPermissionGranted();
                return Unit.INSTANCE;
            }
        }));
    }

    public final ScanProcessor findParser(String data) {
        // Prefer the processor registered for the requested type, then any processor that accepts the data.
        Iterator<ScanProcessor> iterator = this.scanParsers.iterator();
        ScanProcessor processor;
        do {
            if (!iterator.hasNext()) {
                processor = null;
                break;
            }

            processor = iterator.next();
        } while (!Intrinsics.areEqual(processor.getAction(), this.extraType));

        // No processor declares the requested action, for example when extraType is "". The
        // fallback returns the first processor whose canHandle accepts the data, or null.
        if (processor == null) {
            iterator = this.scanParsers.iterator();
            while (iterator.hasNext()) {
                ScanProcessor candidate = iterator.next();
                if (candidate.canHandle(data)) {
                    return candidate;
                }
            }

            return null;
        }

        return processor;
    }

    @SuppressLint("prohibit_class")
    public final void onScanDataGet(String data) {
        Logger.i("BizScanCode2Activity", "onScanDataGet, " + Thread.currentThread() + " data: " + data);
        if (StringsKt.isBlank((CharSequence) data)) {
            Logger.d("BizScanCode2Activity", "scan result is empty!");
        } else {
            this.getViewModel().reportScanSuccess(this, data);
            if (this.isReturnParam) {
                Intent result = new Intent();
                result.putExtra("extra_scan_result", data);
                this.setResult(Activity.RESULT_OK, result);
                this.finish();
            } else {
                ScanProcessor processor = this.findParser(data);
                if (processor != null) {
                    // Locking first makes onPreviewFrame drop frames while the processor works.
                    // The callback unlocks whatever boolean it receives.
                    this.getViewModel().setLocked(true);
                    processor.process(this, data, this.trackParams, (Function1) (new Function1() {
                        public Object invoke(Object arg) {
                            this.invoke((Boolean) arg);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(boolean it) {
                            BizScanCodeActivity.this.getViewModel().setLocked(false);
                        }
                    }));
                } else if (Router.canHandle(data)) {
                    Router.route(this, data).navigate();
                    this.finish();
                }
            }
        }
    }

    /**
     * Stops the frame animation and releases the camera after the base class has finished tearing
     * down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ScanCodeFrameView) this._$_findCachedViewById(R.id.view_scan_frame)).stopAnim();
        ((CameraView) this._$_findCachedViewById(R.id.camera_view)).destroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace calls bracket each lifecycle call, with true marking entry and false marking
        // exit.
        ActivityAgent.onTrace("com.fenrozo.business.web.qr.BizScanCodeActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.fenrozo.business.web.qr.BizScanCodeActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.web.qr.BizScanCodeActivity", "onResume", true);
        super.onResume();
        // Reports a page show on every resume, including after returning from another screen.
        this.getViewModel().reportPageShow(this.extraType, this.trackParams);
        ActivityAgent.onTrace("com.fenrozo.business.web.qr.BizScanCodeActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.web.qr.BizScanCodeActivity", "onStart", true);
        super.onStart();
        // Pending means the user confirmed the permission dialog. If the permission is now
        // granted, the screen is recreated after 300 ms so it rebuilds with the camera. If it is
        // still missing, nothing is requested. Without pending, the permission is requested with
        // the rationale step.
        if (this.getViewModel().isPending()) {
            if (this.hasCameraPermission()) {
                MainThreadPoster.instance.postDelayed(null, 300L, (Function0) (new Function0() {
                    public Object invoke() {
                        BizScanCodeActivity.this.recreate();
                        return Unit.INSTANCE;
                    }
                }));
            }
        } else {
            this.requestCameraPermission(true);
        }

        // Cleared on every start, so a pending flag applies to one return only.
        this.getViewModel().setPending(false);
        ActivityAgent.onTrace("com.fenrozo.business.web.qr.BizScanCodeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.web.qr.BizScanCodeActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Bit 8 marks the fourth argument as omitted and replaces the listener with null. The marker
     * is ignored.
     */
    public static void setPromptContent$default(BizScanCodeActivity activity, String content, int colorId, int topMargin, View.OnClickListener listener, int mask, Object marker) {
        if ((mask & 8) != 0) {
            listener = null;
        }

        activity.setPromptContent(content, colorId, topMargin, listener);
    }

    /**
     * Sets colour, text and click listener. The top margin changes only when the layout params are
     * MarginLayoutParams; otherwise it is skipped. A null listener is passed through unchanged.
     */
    public final void setPromptContent(String content, @ColorRes int colorId, int topMargin, final View.OnClickListener listener) {
        final UHDITextView view = (UHDITextView) this._$_findCachedViewById(R.id.tv_scan_prompt_content);
        view.setTextColor(ViewContextKt.getAppColor(colorId));
        view.setText(content);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }

        if (params != null) {
            params.topMargin = topMargin;
            view.setLayoutParams(params);
        }

        ViewClickKt.setUnShakeOnClickListener((View) view, listener);
    }

    @Override
    public void onPreviewFrame(@NotNull CameraFrame frame) {
        // Frames are dropped while finishing or destroyed, while a processor holds the lock, or
        // within 3000 ms of the last accepted frame. With an accepted frame at 10000 ms, a frame
        // at 12500 is dropped and one at 13000 is decoded.
        if (!this.isFinishing() && !this.isDestroyed()) {
            if (this.getViewModel().isLocked()) {
                return;
            }

            final long now = SystemClock.elapsedRealtime();
            if (now - this.lastScanTime < 3000L) {
                return;
            }

            // The time is stamped before decoding, so a frame that yields nothing still starts a
            // new 3000 ms wait.
            this.lastScanTime = now;
            Pair<Integer, Integer> previewSize = this.getPreviewSize();
            // The oriented preview size from getPreviewSize is passed along with the raw frame
            // data and size.
            this.parserRegistry.scanFrame(frame.getData(), frame.getSize(), previewSize.getFirst().intValue(), previewSize.getSecond().intValue(), (Function1) (new Function1() {
                public Object invoke(Object arg) {
                    this.invoke((String) arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull String it) {
                    BizScanCodeActivity.this.onScanDataGet(it);
                }
            }));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_activity_biz_scan_code;
    }

    /**
     * Reading the delegate creates the dialog on first use.
     */
    public final UHDIDialog getPermissionDialog() {
        return (UHDIDialog) this.permissionDialog$delegate.getValue();
    }

    public final BizScanCodeViewModel getViewModel() {
        return (BizScanCodeViewModel) this.viewModel$delegate.getValue();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Null strings are stored as null extras, which initViews turns into "". Null track params
         * are sent as "{}". Results come back to the caller under requestCode.
         */
        public final void start(@NotNull Activity activity, @Nullable String scanAction, @Nullable String title, @Nullable String content, boolean isReturnParam, @Nullable JSONObject trackParams, int requestCode) {
            Intent it = new Intent(activity, BizScanCodeActivity.class);
            it.putExtra("extra_type", scanAction);
            it.putExtra("extra_title", title);
            it.putExtra("extra_content", content);
            it.putExtra("extra_is_return_param", isReturnParam);
            String trackParamsStr;
            String json;
            if (trackParams != null) {
                json = trackParams.toString();
                trackParamsStr = json != null ? json : "{}";
            } else {
                trackParamsStr = "{}";
            }

            it.putExtra("extra_track_params", trackParamsStr);
            activity.startActivityForResult(it, requestCode);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
