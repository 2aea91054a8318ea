/*
 * Hosts one web page fragment inside an activity and serves as the host for JavaScript bridge
 * callbacks. onCreate adds a fragment from createFragment into the container from getContainerId,
 * loaded with the URL from getUrl, binds the common bridge to this activity, and tracks which
 * back-stack fragment is visible. Bridge callbacks either finish the activity (onError, which the
 * back button also reaches), log events through the visible fragment, open a new browser activity
 * for a new URL, or pass a page name to the fragment. A static file-upload callback, set through
 * the companion, is answered from onActivityResult or handleLocalPickerResult and then cleared.
 */
package com.fenrozo.business.web.page;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseActivity;

import app.common.AppExecutors;
import k.c0.c.m.picker.LocalPickerMedia;
import app.bridge.signin.BridgeHostCallbacks;
import app.bridge.signin.CommonJsBridge;
import app.bridge.signin.TutorJsBridge;
import app.webview.wrapper.WebViewWrapper;
import app.router.RouteBuilder;
import app.router.Router;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.albedor.EventLogger;
import app.albedor.PageInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BrowserActivity extends BaseActivity implements BridgeHostCallbacks {
    @NotNull
    public static final BrowserCompanion companion = new BrowserCompanion(null);

    /**
     * Shared by every instance. Each path that answers it sets it back to null, so one chooser
     * result can't be delivered twice and a later result finds nothing pending.
     */
    @Nullable
    public static ValueCallback<Uri[]> fileUploadCallback;

    /**
     * The fragment last marked visible by the back-stack listener. It receives
     * onVisibleChanged(false) before the new top fragment receives true.
     */
    @Nullable
    public BrowserFragment currentFragment;

    /**
     * Starts at -1 so the first fragment added gets the tag and back-stack name "0", the next "1",
     * and so on.
     */
    public int fragmentIndex = -1;

    public BrowserActivity() {
        // The result is not kept.
        CollectionsKt.mutableListOf(new String[]{"h5-boe.learnapp.example", "h5-boe.corpnet.example", "h5.learnapp.example", "h5.learnapp-cn.example"});
    }

    /**
     * Back does not pop fragments or web history. It goes to onError with code 1, which copies
     * page info from the fragment and finishes the activity.
     */
    public final void dispatchBackPressed() {
        Logger.i("web-BrowserActivity", "dispatchOnBackPressed");
        onError(Integer.valueOf(1), null);
    }

    public abstract int getContainerId();

    @Nullable
    public abstract String getUrl();

    /**
     * A fragment is added only when the container is empty, so a fragment restored by the fragment
     * manager after recreation is not duplicated. getUrl is read here, so a subclass must have its
     * URL ready before calling super.onCreate.
     */
    public final void initFragment() {
        int containerId = getContainerId();
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(containerId);
        Logger.i("web-BrowserActivity", "initFragment，fragment:" + findFragmentById + "}");
        if (findFragmentById == null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", getUrl());
            Fragment createFragment = createFragment();
            createFragment.setArguments(bundle);
            fragmentIndex++;
            // The transaction is added to the back stack so that the back-stack listener
            // registered in onCreate fires and marks the fragment visible; commit only schedules
            // the change, so the listener is in place before it runs.
            getSupportFragmentManager().beginTransaction().add(containerId, createFragment, String.valueOf(fragmentIndex)).addToBackStack(String.valueOf(fragmentIndex)).commit();
        }
    }

    /**
     * Binds this activity as the bridge handler. onDestroy undoes this with removeScanContext and
     * a delayed unbind.
     */
    public final void initServices() {
        CommonJsBridge.INSTANCE.bindBridgeHandler(this, this);
        WebViewWrapper.instance.enableHdWebView(BaseApplication.Companion.getInstance());
    }

    @NotNull
    public Fragment createFragment() {
        return new BrowserFragment();
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onClose() {
    }

    // The value is not stored.
    public final void setValue(@NotNull String value) {
    }

    /**
     * errCode and failingUrl are only logged. If the container holds a BrowserFragment, its
     * from-page and current-page info are copied onto the activity before finish; null values
     * leave the activity's info unchanged.
     */
    @Override
    public void onError(@Nullable Integer errCode, @Nullable String failingUrl) {
        Logger.i("web-BrowserActivity", "onPopWindow, depth:" + errCode + ", matchUrl:" + failingUrl);
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(getContainerId());
        BrowserFragment browserFragment = findFragmentById instanceof BrowserFragment ? (BrowserFragment) findFragmentById : null;
        PageInfo fromPageInfo = browserFragment == null ? null : browserFragment.getFromPageInfo();
        if (fromPageInfo != null) {
            setFromPageInfo(fromPageInfo);
        }
        PageInfo curPageInfo = browserFragment == null ? null : browserFragment.getCurPageInfo();
        if (curPageInfo != null) {
            setCurPageInfo(curPageInfo);
        }
        finish();
    }

    @Override
    public void onEvent(@Nullable String event, @Nullable JSONObject dataJson) throws JSONException {
        int containerId = getContainerId();
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(containerId);
        // A null event is dropped. Otherwise the caller's dataJson is changed in place by adding
        // "is_login" as 1 or 0; for example, a logged-in user's {"a":2} becomes
        // {"a":2,"is_login":1}. A null dataJson is passed on as null without the flag.
        if (event != null) {
            EventBuilder create = EventBuilder.create(event);
            int login = 0;
            if (isLogin()) {
                login = 1;
            }
            if (dataJson != null) {
                dataJson.put("is_login", login);
            }
            create.putJson(dataJson);
            // The visible BrowserFragment, when there is one, handles the event; otherwise the
            // activity itself is the handler.
            EventHandler handler = findFragmentById instanceof BrowserFragment ? (BrowserFragment) findFragmentById : null;
            EventLogger.dispatch(handler == null ? this : handler, create);
            Logger.d("web-BrowserActivity", "onTeaLogEvent, event:" + event + ", dataJson:" + dataJson);
        }
    }

    /**
     * Opens a separate browser activity through the router instead of navigating in place. It
     * carries this activity's intent extras, with "url" replaced by the new one. A null url does
     * nothing, and the current activity stays open.
     */
    @Override
    public void onUrlChanged(@Nullable String url) {
        Logger.i("web-BrowserActivity", "onPushWindow, url:" + url);
        if (url != null) {
            RouteBuilder routeBuilder = Router.build(this, "//common/browser_activity");
            routeBuilder.withExtras(getIntent().getExtras());
            routeBuilder.withParam("url", url);
            routeBuilder.open();
        }
    }

    @Override
    public void sendEvent(@Nullable String eventName, @Nullable JSONObject dataJson) {
        String pageName;
        // Only the "pageName" event is handled; other names are ignored. optString yields an empty
        // string when the key is missing, while a null dataJson passes null to the fragment.
        if ("pageName".equals(eventName)) {
            if (dataJson == null) {
                pageName = null;
            } else {
                pageName = dataJson.optString("pageName");
            }
            int containerId = getContainerId();
            Fragment findFragmentById = getSupportFragmentManager().findFragmentById(containerId);
            if (findFragmentById instanceof BrowserFragment) {
                ((BrowserFragment) findFragmentById).setH5PageName(pageName);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        Uri uri;
        super.onActivityResult(requestCode, resultCode, intent);
        Logger.i("web-BrowserActivity", "onActivityResult, start");
        // Request code 1001 is matched only while an upload callback is pending, so other results
        // just reach super.
        if (requestCode == 1001 && fileUploadCallback != null) {
            LocalPickerMedia localPickerMedia = null;
            // Any non-OK result, such as a cancel, answers the callback with null.
            if (resultCode != Activity.RESULT_OK) {
                ValueCallback<Uri[]> valueCallback = fileUploadCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(null);
                }
                fileUploadCallback = null;
                return;
            }
            // An OK result without data yields null media, which handleLocalPickerResult also
            // treats as no selection.
            if (!(intent == null || (uri = intent.getData()) == null)) {
                localPickerMedia = new LocalPickerMedia(uri, null, null, 6, null);
            }
            handleLocalPickerResult(localPickerMedia);
            Logger.d("web-BrowserActivity", "onActivityResult, end");
        }
    }

    @Override
    public void onBackPressed() {
        Logger.i("web-BrowserActivity", "onBackPressed");
        dispatchBackPressed();
    }

    /**
     * Order matters: the fragment is added first (using getUrl), then the bridge is bound, then
     * the activity is given to the tutor bridge, and finally the back-stack listener is
     * registered.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
        initServices();
        TutorJsBridge.instance.setActivity(this);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager != null) {
            supportFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public final void onBackStackChanged() {
                    BrowserFragment browserFragment;
                    FragmentManager supportFragmentManager = BrowserActivity.this.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        Logger.d("web-BrowserActivity", "OnBackStackChanged, backEntryCount:" + supportFragmentManager.getBackStackEntryCount() + ", fragments count:" + supportFragmentManager.getFragments().size());
                        BrowserFragment previousFragment = BrowserActivity.this.currentFragment;
                        if (previousFragment != null) {
                            previousFragment.onVisibleChanged(false);
                        }
                        BrowserActivity browserActivity = BrowserActivity.this;
                        // The top fragment is taken as fragments[backStackCount - 1]. It is
                        // skipped when the back stack is empty or has more entries than the
                        // fragment list, which avoids an out-of-range index. For example, 2
                        // entries and 2 fragments select index 1.
                        if (!(supportFragmentManager.getBackStackEntryCount() > 0) || supportFragmentManager.getBackStackEntryCount() > supportFragmentManager.getFragments().size()) {
                            browserActivity = null;
                        }
                        if (browserActivity != null) {
                            Fragment fragment = supportFragmentManager.getFragments().get(supportFragmentManager.getBackStackEntryCount() - 1);
                            if (!(!(fragment instanceof BrowserFragment) || (browserFragment = (BrowserFragment) fragment) == null)) {
                                browserFragment.onVisibleChanged(true);
                                BrowserActivity.this.currentFragment = browserFragment;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * removeScanContext runs at once. The unbind waits 500 ms on the main handler, so the bridge
     * stays bound to this activity briefly after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonJsBridge.INSTANCE.removeScanContext(this);
        AppExecutors.INSTANCE.getMainHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                CommonJsBridge.INSTANCE.unbindBridgeHandler(BrowserActivity.this);
            }
        }, 500L);
    }

    /**
     * A null media, a null URI or an empty URI string answers the callback with null. Otherwise
     * the callback receives a one-element array holding the URI. Width and height are only logged.
     */
    public final void handleLocalPickerResult(@Nullable LocalPickerMedia localPickerMedia) {
        String url;
        Uri localUri;
        if (localPickerMedia == null || (localUri = localPickerMedia.getLocalUri()) == null) {
            url = null;
        } else {
            url = localUri.toString();
        }
        Integer height = localPickerMedia == null ? null : localPickerMedia.getHeight();
        Integer width = localPickerMedia == null ? null : localPickerMedia.getWidth();
        Logger.i("web-BrowserActivity", "onGetFromLocalPicker, url:" + url + ", width:" + width + ", height:" + height);
        if (url == null || url.length() == 0) {
            ValueCallback<Uri[]> valueCallback = fileUploadCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(null);
            }
            fileUploadCallback = null;
            return;
        }
        Uri[] results = {localPickerMedia != null ? localPickerMedia.getLocalUri() : null};
        Logger.d("web-BrowserActivity", "onGetFromLocalPicker, results:" + results);
        ValueCallback<Uri[]> valueCallback2 = fileUploadCallback;
        if (valueCallback2 != null) {
            valueCallback2.onReceiveValue(results);
        }
        fileUploadCallback = null;
    }

    /**
     * Static accessor for the shared upload callback. setFileCallback replaces any pending
     * callback without answering it.
     */
    public static final class BrowserCompanion {
        public BrowserCompanion() {
        }

        @Nullable
        public final ValueCallback<Uri[]> getFileCallback() {
            return BrowserActivity.fileUploadCallback;
        }

        public final void setFileCallback(@Nullable ValueCallback<Uri[]> callback) {
            BrowserActivity.fileUploadCallback = callback;
        }

        public BrowserCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
