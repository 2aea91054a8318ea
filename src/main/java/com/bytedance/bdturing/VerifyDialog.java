/*
 * Hosts a web page for a verification flow in a full-window dialog and passes its outcome to a
 * VerifyCallback. The constructor builds the page URL from app, device, orientation and resolution
 * parameters. onCreate then inflates the layout, wires the feedback buttons, starts the loading
 * spinner, attaches a JsBridge to the web view and loads that URL. The page then drives
 * changeDialogSize, which either reveals the web view at a scaled size or shows the feedback
 * panel. dismiss reports result code 3 unless closedByUser is set and sends a close message
 * carrying closeStyle to the page; release then tears down the bridge and unregisters the dialog.
 */
package com.bytedance.bdturing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import lib.turing.core.BackKeyListener;
import lib.turing.core.BdTuring;
import lib.turing.core.BdTuringConfig;
import lib.turing.core.ButtonClickListener;
import lib.turing.core.EventHub;
import lib.turing.core.JsCallback;
import lib.turing.core.Tracker;
import lib.turing.core.VerifyCallback;
import lib.turing.core.VerifyState;
import lib.turing.core.bridge.DisposeTask;
import lib.turing.core.bridge.EventRouter;
import lib.turing.core.bridge.JsBridge;
import lib.turing.core.bridge.JsonMessage;
import lib.turing.core.device.DeviceInfo;
import lib.turing.core.settings.SettingsManager;
import lib.turing.core.util.UrlParams;
import lib.turing.core.verify.config.DialogConfig;
import lib.turing.core.verify.config.FallbackConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Construct before show(): the constructor fills url, context and listener, and onCreate reads
 * them.
 */
public class VerifyDialog extends Dialog {
    /**
     * Cleared after dismiss delivers result code 3, so that path reports at most once.
     */
    public VerifyCallback listener;
    /**
     * Held here instead of being handed to the base Dialog; dismiss and the JsCallback invoke it
     * themselves.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public DialogConfig config;
    public JsBridge jsBridge;
    /**
     * Nulled on the first dismiss, after a detach from its parent has been posted.
     */
    public VerifyWebView webView;
    public String url;
    /**
     * The dialog's activity; release nulls it, and release treats a null context with a null
     * jsBridge as already released.
     */
    public Context context;
    public ImageView loadingView;
    public FrameLayout dialogLayout;
    // feedback views
    public ViewGroup feedbackView;
    public TextView feedbackTextView;
    public Button feedbackButton;
    public Button closeButton;
    /**
     * Verify type taken from the config and passed to the JsBridge.
     */
    public int sessionType;
    /**
     * When true, dismiss skips result code 3, close tracking and release.
     */
    public boolean closedByUser = false;
    /**
     * When true, dismiss does not send the goToClose message to the page.
     */
    public boolean closeEventSent = false;
    /**
     * Set by the first dismiss; stops repeated dismiss work and any size change still pending.
     */
    public boolean dismissing = false;
    /**
     * Text shown in the feedback panel when changeDialogSize is asked to show feedback.
     */
    public String feedbackMessage = null;
    public VerifyState stateHolder = new VerifyState();

    /**
     * Sent to the page and the tracker on dismiss; stays "app_close" unless onTouchEvent
     * overwrites it.
     */
    public String closeStyle = "app_close";

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the dialog is recorded, whether or not it closes it.
        stateHolder.recordTouch(event);
        // The style is chosen before super runs, because the base handler may cancel the dialog
        // and reach dismiss. It is set on any touch reaching the dialog, not only on closing ones.
        if (config.cancelOnTouchOutside) {
            if (feedbackView.getVisibility() == View.VISIBLE) {
                closeStyle = "turing_verify_close_fb_mask";
            } else {
                closeStyle = "mask_click_close";
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_verify_dialog, null);
        setContentView(view);

        // The window fills the screen; the visible size comes from the web view inside it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        feedbackView = findViewById(R.id.view_feedback);
        feedbackTextView = findViewById(R.id.text_feedback_content);
        feedbackButton = findViewById(R.id.btn_feedback);
        closeButton = findViewById(R.id.btn_feedback_close);
        loadingView = findViewById(R.id.loading);
        webView = findViewById(R.id.verify_webview);
        dialogLayout = findViewById(R.id.dialog_framelayout);

        ButtonClickListener buttonClickListener = new ButtonClickListener(this);
        feedbackButton.setOnClickListener(buttonClickListener);
        closeButton.setOnClickListener(buttonClickListener);

        webView.setCallback(callback);
        // Enables the web view's boe mode only when the global config's region is REGION_BOE.
        webView.setBoeEnv(BdTuring.Holder.INSTANCE.config.region == BdTuringConfig.Region.REGION_BOE);

        // Spins the loader from 0 to 360 degrees around its centre, one turn per 1000 ms,
        // repeating with a linear interpolator so the speed stays constant until resetLoadingState
        // stops it.
        if (config.showLoading) {
            //rotate loading view
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            loadingView.startAnimation(rotate);

            // Semi-transparent black (alpha 0x88) dims the content behind the spinner.
            dialogLayout.setBackgroundColor(0x88000000);
        } else {
            loadingView.setVisibility(View.GONE);
        }

        setCanceledOnTouchOutside(config.cancelOnTouchOutside);
        setCancelable(true);//点击返回键可以退出dialog

        // The bridge shares the dialog's callback and is attached before loadUrl.
        jsBridge = new JsBridge(callback, webView, sessionType);
        webView.setJsBridge(jsBridge);

        String log = "loadUrl = " + url;
        webView.loadUrl(url);
        // In full-screen mode the web view is sized to the display in pixels and shown at once,
        // without waiting for changeDialogSize.
        if (config.fullScreen){
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            ViewGroup.LayoutParams params = webView.getLayoutParams();
            params.width = dm.widthPixels;
            params.height = dm.heightPixels;
            webView.setLayoutParams(params);
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 校验配置
     * @param config 配置
     */
    public VerifyDialog(final DialogConfig config, final VerifyCallback listener) {
        // The dialog is bound to the config's activity and themed with VerifyDialogTheme.
        super(config.activity, R.style.VerifyDialogTheme);
        this.config = config;
        sessionType = this.config.getVerifyType();
        config.getVerifyType();
        String serviceType = config.getServiceType();
        Activity activity = config.activity;

        // build the verify page url with app, device and display parameters
        String baseUrl = SettingsManager.INSTANCE.getServiceValue(serviceType, "url");
        String host = SettingsManager.INSTANCE.getHost(serviceType);
        StringBuilder queryBuilder = new StringBuilder(baseUrl + "?");
        UrlParams.appendParam(queryBuilder, "verify_host", host);
        // The global config may be null; each app-level parameter is then passed as null.
        BdTuringConfig turingConfig = BdTuring.Holder.INSTANCE.config;
        UrlParams.appendParam(queryBuilder, "aid", turingConfig != null ? turingConfig.appId : null);
        UrlParams.appendParam(queryBuilder, "lang", turingConfig != null ? turingConfig.getLanguage() : null);
        UrlParams.appendParam(queryBuilder, "locale", turingConfig != null ? turingConfig.getLocale() : null);
        UrlParams.appendParam(queryBuilder, "app_name", turingConfig != null ? turingConfig.appName : null);
        UrlParams.appendParam(queryBuilder, "ch", turingConfig != null ? turingConfig.channel : null);
        UrlParams.appendParam(queryBuilder, "channel", turingConfig != null ? turingConfig.channel : null);
        UrlParams.appendParam(queryBuilder, "app_key", turingConfig != null ? turingConfig.appKey : null);
        UrlParams.appendParam(queryBuilder, "iid", turingConfig != null ? turingConfig.installId : null);
        UrlParams.appendParam(queryBuilder, "vc", turingConfig != null ? turingConfig.appVersion : null);
        UrlParams.appendParam(queryBuilder, "app_verison", turingConfig != null ? turingConfig.appVersion : null);
        UrlParams.appendParam(queryBuilder, "did", turingConfig != null ? turingConfig.deviceId : null);
        UrlParams.appendParam(queryBuilder, "session_id", turingConfig != null ? turingConfig.sessionId : null);
        String regionName = null;
        // The region name stays null when there is no config or no region.
        if (turingConfig != null && turingConfig.region != null) {
            regionName = turingConfig.region.getRegionName();
        }
        UrlParams.appendParam(queryBuilder, "region", regionName);
        // Boolean settings are sent as 1 or 0.
        UrlParams.appendParam(queryBuilder, "use_native_report", SettingsManager.INSTANCE.useNativeReport() ? 1 : 0);
        UrlParams.appendParam(queryBuilder, "use_jsb_request", SettingsManager.INSTANCE.useJsbRequest() ? 1 : 0);

        // 2 for rotation 0 and 180, 1 for rotation 90 and 270
        int orientation;
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            String log = "rotation current " + rotation;
            switch (rotation) {
                case 0:
                case 2:
                    orientation = 2;
                    Tracker.trackOrientation(orientation);
                    break;
                case 1:
                case 3:
                    orientation = 1;
                    Tracker.trackOrientation(orientation);
                    break;
                default:
                    orientation = 0;
                    break;
            }
        } else {
            orientation = 0;
        }
        UrlParams.appendParam(queryBuilder, "orientation", orientation);

        String resolution = null;
        if (activity != null) {
            Resources resources = activity.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // Pixel size as width*height, for example 1080*2340; null without an activity.
            resolution = displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
        }
        UrlParams.appendParam(queryBuilder, "resolution", resolution);
        UrlParams.appendParam(queryBuilder, "sdk_version", "2.0.1-rc.2");
        UrlParams.appendParam(queryBuilder, "os_version", DeviceInfo.osVersion);
        UrlParams.appendParam(queryBuilder, "device_brand", DeviceInfo.brand);
        UrlParams.appendParam(queryBuilder, "device_model", DeviceInfo.model);
        UrlParams.appendParam(queryBuilder, "os_name", "Android");
        UrlParams.appendParam(queryBuilder, "os_type", 0);
        // preload is only sent when the config asks for it.
        if (config.preload) {
            UrlParams.appendParam(queryBuilder, "preload", 1);
        }
        // The config appends its own parameters last.
        config.appendQueryParams(queryBuilder);
        url = queryBuilder.toString();

        this.listener = listener;
        context = config.activity;

        // Key presses, including back, go to BackKeyListener.
        setOnKeyListener(new BackKeyListener(this));
    }

    public DialogConfig getConfig() {
        return config;
    }

    /**
     * Called when the page first reports a size: stops and hides the spinner, and applies the dim
     * background only when showMask is set.
     */
    public void resetLoadingState(){
        if (config.showLoading) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }
        if (config.showMask) {
            dialogLayout.setBackgroundColor(0x88000000);
        }
    }

    public void changeDialogSize(int width, int height, final boolean showFeedback) {
        String log = "changeDialog width = " + width + ", height = " + height;
        // Requests arriving once dismissal has started, or while hidden, are dropped.
        if (dismissing || !isShowing()) {
            return;
        }

        // MATCH_PARENT is -1, so full-screen sizes skip the scaling below.
        if (config.fullScreen) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // scale the requested size by the non-compat density, falling back to density
        if (width > 0 && height > 0) {
            float ratio = 1.0f;
            try {
                String dm = context.getResources().getDisplayMetrics().toString();
                String ratiostr = dm.substring(dm.indexOf("noncompatDensity"));
                ratiostr = ratiostr.substring(ratiostr.indexOf('=') + 1, ratiostr.indexOf(','));
                ratio = Float.parseFloat(ratiostr);
            } catch (Exception e) {
                e.printStackTrace();
                ratio = context.getResources().getDisplayMetrics().density;
            }
            width = Math.round(width * ratio);
            height = Math.round(ratio * height);
        }

        final int scaledWidth = width;
        final int scaledHeight = height;
        final ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        // A web view that already has a positive size is given the old and new sizes through
        // resize. Otherwise this is the first sizing, posted to the view's queue.
        if ((layoutParams.width > 0) && (layoutParams.height > 0)) {
            webView.resize(scaledWidth, scaledHeight, layoutParams.width, layoutParams.height);
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // dismiss may run before this posted task, so dismissing is checked again
                    // here.
                    if (!dismissing) {
                        resetLoadingState();
                        //show either error or webview
                        if (showFeedback) {
                            feedbackView.setVisibility(View.VISIBLE);
                            feedbackTextView.setText(feedbackMessage);
                            webView.setVisibility(View.GONE);
                        } else {
                            layoutParams.width = scaledWidth;
                            layoutParams.height = scaledHeight;
                            webView.setLayoutParams(layoutParams);
                            webView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Synchronized and idempotent: a second call finds context and jsBridge already null and
     * returns.
     */
    public synchronized void release() {
        if (context == null && jsBridge == null) {
            return;
        }

        context = null;
        JsBridge bridge = jsBridge;
        if (bridge != null) {
            EventRouter eventRouter = bridge.eventRouter;
            // Clearing the router's handlers and callback stops page messages from reaching this
            // dialog.
            eventRouter.handlers.clear();
            eventRouter.callback = null;
            if (bridge.webView != null) {
                // Disposal runs on the bridge's own handler; the references are dropped right
                // after posting it.
                bridge.handler.post(new DisposeTask(bridge));
                bridge.handler = null;
                bridge.webView = null;
            }
        }
        jsBridge = null;
        // Removes this dialog from the global dialog list and sends hub event 5.
        BdTuring.Holder.INSTANCE.dialogManager.dialogs.remove(this);
        EventHub.Holder.INSTANCE.sendEvent(5, null);
    }

    @Override
    public void dismiss() {
        // Runs on every call, even repeated ones, before the dismissing guard.
        if (webView != null) {
            // detach the web view from its parent after the dialog is gone
            getWindow().getDecorView().post(new Runnable() {
                // Captures the view now, because the field is nulled right after posting.
                public WebView webView = VerifyDialog.this.webView;

                @Override
                public void run() {
                    WebView webView = this.webView;
                    if (webView == null) {
                        return;
                    }

                    ViewParent vp = webView.getParent();
                    if (vp != null && vp instanceof ViewGroup) {
                        ((ViewGroup) vp).removeView(this.webView);
                    }
                }
            });
            webView = null;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
        EventHub eventHub = EventHub.Holder.INSTANCE;
        if (eventHub.handler != null) {
            // Queues hub message 8 carrying this dialog, delivered 10000 ms (10 s) later.
            Message msg = eventHub.handler.obtainMessage(8, this);
            eventHub.handler.sendMessageDelayed(msg, 10000);
        }

        // Result code 3 goes out only when the user-closed flag is not set, and the listener is
        // dropped afterwards.
        if (listener != null && !closedByUser) {
            listener.onResult(3, null);
            listener = null;
        }
        // Notify
        if (!closeEventSent) {
            String paramsStr = this.closeStyle;
            JSONObject options = new JSONObject();
            try {
                options.put("style", paramsStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.dispatchJsEvent(JsonMessage.build(1, "eltato.goToClose", "call",
                    options, "eltato.goToClose"));
        }
        // release runs after the close message, so jsBridge still exists when dispatchJsEvent
        // sends it.
        if (!closedByUser) {
            Tracker.trackClose(closeStyle);
            release();
        }
        EventHub eventHub2 = EventHub.Holder.INSTANCE;
        // Event 11 is sent on the first dismiss in every case.
        eventHub2.sendEvent(11, null);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Returns false once release has nulled the bridge, so nothing reaches the page.
     */
    public boolean dispatchJsEvent(String jsonString) {
        if (jsBridge != null) {
            jsBridge.sendToJs(jsonString);
            return true;
        }
        return false;
    }

    /**
     * Formats the feedback string resource with the issue number. Call only before release,
     * because release nulls context.
     */
    public String getFeedbackText(int issue) {
        Resources resources = context.getResources();
        String text = resources.getString(R.string.feedback_text_content, issue);
        return text;
    }

    /**
     * When the page returns params, builds a FallbackConfig from them with no spinner or mask,
     * notifies the dismiss listener with this dialog, and shows a new verify dialog on the same
     * activity for the given listener. It does not dismiss this dialog itself.
     */
    public JsCallback callback = new JsCallback() {
        @Override
        public void onResult(String params, final VerifyCallback listener) {
            DialogConfig newDialogConfig = new FallbackConfig(params);
            newDialogConfig.showLoading = false;
            newDialogConfig.showMask = false;
            dismissListener.onDismiss(VerifyDialog.this);
            BdTuring.Holder.INSTANCE.showVerifyDialog(config.activity, newDialogConfig, listener);
        }
    };
}
