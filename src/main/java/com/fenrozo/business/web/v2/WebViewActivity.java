/*
 * Hosts one web page in a web view taken from the view model, and turns the view model's load
 * status into tool bar and load-overlay changes. setupLoadView wires the overlays, tool bar and
 * web view, then loads the intent URL once if the view model reports ready. loadPage checks the
 * network, starts a timeout and pushes Loading, and the status observer set up in initData maps
 * each state onto the UI. Calls from the page arrive through the WebEventListener callbacks, while
 * lifecycle steps and back presses go to the page as bridge events.
 */
package com.fenrozo.business.web.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.bytedance.webx.core.webview.WebViewContainer;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.belnodex.edu.ei.R;

import app.bridge.signin.TutorJsBridge;
import app.share.SoftHideKeyBoardUtil;
import app.webview.LoadState;
import app.webview.WebEventListener;
import app.webview.WebViewIntentParams;
import app.util.NetworkUtils;
import com.shared.common.util.view.KeyboardUtils;
import app.loading.status.LoadFailStatus;
import app.loading.status.NetworkErrorStatus;
import app.loading.status.ProgressStatus;
import app.loadstatus.LoadService;
import app.bridge.signin.BridgeResultKt;
import app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry;
import app.router.RouteBuilder;
import app.router.Router;
import app.service.locator.ServiceLocator;
import app.core.webx.pool.recycle.WebViewRecycler;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.albedor.PageInfo;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * Serves as the page handler of the view model's JS bridge from createWebView until onDestroy
 * clears it.
 */
public final class WebViewActivity extends BaseActivity implements WebEventListener {

    /**
     * Null until createWebView runs, so onClose, onBackPressed, onStart and onStop each check for
     * null before using it.
     */
    public HDWebView webView;
    /**
     * Set in setupLoadView; onStop hides the keyboard and resets content only after this has been
     * set.
     */
    public SoftHideKeyBoardUtil keyboardController;
    public HashMap<Integer, View> viewCache;
    /**
     * Resolved on first getValue from this activity's view-model store and default factory, so
     * first access must come after the activity is attached.
     */
    public final Lazy<WebPageViewModel> viewModel;

    static {
        new EmptyMarker(null);
    }

    public WebViewActivity() {
        viewModel = new ViewModelLazy<WebPageViewModel>(
                Reflection.getOrCreateKotlinClass(WebPageViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelProviderFactory());
    }

    @Override
    public void initViews() {
        getViewModel().initWebPageBean(new WebViewIntentParams(getIntent()));
    }

    @Override
    public void initData() {
        super.initData();
        // Loading hides the tool bar behind the loading overlay; success, failure, timeout and
        // network error all bring the tool bar back so the user can leave. A null state is
        // ignored.
        getViewModel().getStatus().observe(this, state -> {
            if (state != null) {
                switch (state) {
                    case Loading:
                        this.showRetryLoading("");
                        this.hideToolBar();
                        break;
                    case LoadSuccess:
                        this.showLoadContent();
                        this.setupToolBar();
                        break;
                    case LoadFailed:
                    case LoadTimeout: {
                        this.showToolBar();
                        LoadService loadService = this.getLoadView();
                        if (loadService != null) {
                            loadService.showError("");
                        }
                        break;
                    }
                    case NetError: {
                        this.showToolBar();
                        LoadService loadService = this.getLoadView();
                        if (loadService != null) {
                            loadService.showNetError("");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        getViewModel().getTitle().observe(this, title -> {
            if (getPageArgs().getTitle().length() == 0
                    && !(title == null || title.length() == 0 || title.startsWith("http"))) {
                ((CommonToolBar) findCachedViewById(R.id.common_tool_bar)).setTitle(title);
            }
        });
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        registerBridgeHandlers();
        setupToolBar();
        createWebView();
        keyboardController = SoftHideKeyBoardUtil.attach(this);
        // Clearing the flag before loading means a later setupLoadView with the same view model
        // does not load the page again.
        if (getViewModel().isReady()) {
            getViewModel().setReady(false);
            // Mask 2 makes loadPageDefault pass retry as false.
            loadPageDefault(this, getPageArgs().getUrl(), false, 2, null);
        }
    }

    @Override
    @Nullable
    public View getLoadTargetView() {
        return (FrameLayout) findCachedViewById(R.id.fl_container);
    }

    public final void finishActivity() {
        // Goes straight to the base back handling, bypassing this class's override, which would
        // otherwise first send systemBack to the page.
        super.onBackPressed();
    }

    public final void setupToolBar() {
        CommonToolBar toolBar = (CommonToolBar) findCachedViewById(R.id.common_tool_bar);
        // The visibility comes from the page arguments, so setupToolBar can hide the bar even
        // after a status change has shown it.
        toolBar.setVisibility(getPageArgs().isShowToolbar() ? View.VISIBLE : View.GONE);
        toolBar.setLeftIconClick(() -> {
            WebViewActivity.this.onBackPressed();
            return Unit.INSTANCE;
        });
    }

    public final WebViewIntentParams getPageArgs() {
        return getViewModel().getWebPageBean();
    }

    public final HDWebView getWebView() {
        return webView;
    }

    public final void hideToolBar() {
        ((CommonToolBar) findCachedViewById(R.id.common_tool_bar)).setVisibility(View.GONE);
    }

    /**
     * Assigns the overlays the load service shows for network error, general error and loading.
     * The status observer relies on these through showNetError, showError and showRetryLoading.
     */
    public final void registerBridgeHandlers() {
        LoadService loadService = getLoadView();
        loadService.setNetErrorStatus(new NetworkErrorStatus(0, 1, null));
        loadService.setErrorStatus(new LoadFailStatus(0, 1, null));
        loadService.setLoadingStatus(new ProgressStatus());
    }

    public final void createWebView() {
        // The view model supplies the web view, and that view is what onDestroy later releases
        // through removeWebView.
        HDWebView webViewContainer = getViewModel().obtainWebView(this);
        webView = webViewContainer;
        getViewModel().withJsBridge(receiver -> {
            receiver.setPageHandler(WebViewActivity.this);
            return Unit.INSTANCE;
        });
        // Ties bridge events on this view to the activity lifecycle before the view is added to
        // the container.
        LegoEventRegistry.registerLifecycle(webViewContainer, getLifecycle());
        TutorJsBridge.instance.setActivity(this);

        Logger.d("WebViewActivity-TAG", "webViewContainer:" + webViewContainer
                + " isInnerWebView:" + (webViewContainer instanceof HDWebView)
                + " isPreCreate:$ " + WebViewRecycler.isPreCreatePage(webViewContainer));

        ((FrameLayout) findCachedViewById(R.id.fl_container)).addView(
                webViewContainer,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
        );
    }

    public final void showToolBar() {
        ((CommonToolBar) findCachedViewById(R.id.common_tool_bar)).setVisibility(View.VISIBLE);
    }

    public final void goBackOrExit(WebView webView) {
        WebBackForwardList webViewHistory = webView.copyBackForwardList();
        // An index above zero means there is an earlier entry in this view's history; at index 0
        // the activity finishes instead.
        if (webViewHistory.getCurrentIndex() > 0) {
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    @Override
    public void notifyTitle(@Nullable String title) {
        RouteBuilder builder = Router.build(this, "//common/browser_activity_v2");
        builder.withExtras(getIntent().getExtras());
        builder.withString("url", title);
        builder.go();
    }

    public final void loadPage(String url, boolean retry) {
        // Any running timeout is cancelled first, so a timer from an earlier attempt cannot report
        // a timeout for this one.
        getViewModel().cancelLoadTimeout();
        // With no network the state becomes NetError and no timeout is started.
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(BaseApplication.Companion.getChannel())) {
            setPageState(LoadState.NetError);
            return;
        }
        Logger.i("WebViewActivity-TAG", "loadUrl, retry:" + retry + ", url:" + url);
        WebViewContainer container = getWebView();
        if (container != null) {
            getViewModel().startLoadTimeout();
            setPageState(LoadState.Loading);
            container.loadUrl(url);
            return;
        }
        // Reached only when no web view exists yet; the page is then marked as failed.
        setPageState(LoadState.LoadFailed);
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        String currentUrl = getViewModel().getCurrentUrl();
        if (currentUrl == null || currentUrl.length() == 0) {
            return null;
        } else {
            // The cached PageInfo is reused when its name matches the current URL; any other URL
            // creates and stores a new one.
            if (getCurPageInfo() != null && currentUrl.equals(getCurPageInfo().getName())) {
                // 相同的URL 直接用缓存的
            } else {
                setCurPageInfo(PageInfo.create(currentUrl));
            }
        }
        return getCurPageInfo();
    }

    @Override
    public void handleTrackEvent(@NotNull EventBuilder event) {
        super.handleTrackEvent(event);
        // Each tracked event gets is_login as 1 or 0 after the base class has filled it in.
        event.putInt("is_login", isLogin() ? 1 : 0);
    }

    @Override
    public void onClose() {
        HDWebView view = getWebView();
        if (view != null) {
            goBackOrExit(view);
        }
    }

    public final boolean isLogin() {
        return ServiceLocator.getService(ILoginService.class).isLogin();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10004 always gets an answer on the bridge: the extra_scan_result string on
        // RESULT_OK, otherwise null.
        if (Activity.RESULT_OK == resultCode) {
            if (10004 == requestCode) {
                String scanResult = data != null ? data.getStringExtra("extra_scan_result") : null;
                getViewModel().withJsBridge(receiver -> {
                    receiver.sendScanResult(scanResult);
                    return Unit.INSTANCE;
                });
            }
        } else if (10004 == requestCode) {
            getViewModel().withJsBridge(receiver -> {
                receiver.sendScanResult((String) null);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Until the page has loaded, back simply closes the activity.
        if (!getViewModel().isLoadSuccess()) {
            this.finishActivity();
            return;
        }
        HDWebView view = getWebView();
        if (view != null) {
            BridgeResultKt.sendJSBEvent(view, "systemBack", new JSONObject());
            // The page always receives systemBack. History navigation or exit happens only when
            // the page arguments ask to intercept back; otherwise the press ends there.
            if (getPageArgs().isInterceptBackPress()) {
                goBackOrExit(view);
            }
            return;
        }
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page handler is cleared before the web view is removed, so the bridge stops calling
        // into this activity.
        getViewModel().withJsBridge(receiver -> {
            receiver.clearPageHandler();
            return Unit.INSTANCE;
        });
        getViewModel().removeWebView();
    }

    @Override
    public void onReload() {
        Logger.i("WebViewActivity-TAG", "onReload");
        String url = getPageArgs().getUrl();
        // An empty URL is treated as null, so reload then does nothing.
        if (url.length() == 0) {
            url = null;
        }
        if (url != null) {
            setupToolBar();
            loadPage(url, true);
        }
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.web.v2.WebViewActivity", "onStart", true);
        super.onStart();
        HDWebView view = getWebView();
        if (view != null) {
            // pageShow is sent with no payload, while pageHide and systemBack send an empty JSON
            // object.
            BridgeResultKt.sendJSBEvent(view, "pageShow", null);
        }
        ActivityAgent.onTrace("com.fenrozo.business.web.v2.WebViewActivity", "onStart", false);
    }

    @Override
    public void onStop() {
        // pageHide goes to the page before super.onStop, while the activity is still in the
        // started state.
        HDWebView view = getWebView();
        if (view != null) {
            BridgeResultKt.sendJSBEvent(view, "pageHide", new JSONObject());
        }
        super.onStop();
        if (keyboardController != null) {
            KeyboardUtils.hideKeyboard(this);
            keyboardController.resetContent();
        }
    }

    // bit 2 of mask selects the default retry value
    public static void loadPageDefault(WebViewActivity activity, String url, boolean retry, int mask, Object marker) {
        // With mask 2, as setupLoadView passes it, retry is forced to false whatever value was
        // given; with mask 0 the given retry passes through.
        activity.loadPage(url, (mask & 2) != 0 ? false : retry);
    }

    public final void setPageState(LoadState state) {
        getViewModel().setStatus(state);
    }

    @Override
    public void notifyAction(@Nullable String action, @Nullable JSONObject data) {
        // Only the pageName action is handled: its pageName field becomes the current URL that
        // getPageInfo reads. A null data object stores null.
        if ("pageName".equals(action)) {
            getViewModel().setCurrentUrl(data != null ? data.optString("pageName") : null);
        }
    }

    @Override
    public void notifyStatus(@Nullable Integer status, @Nullable String message) {
        // The activity closes for any status and message, neither of which is read.
        this.finishActivity();
    }

    @Override
    public void notifyEvent(@Nullable String eventName, @Nullable JSONObject dataJson) throws JSONException {
        Logger.d("WebViewActivity-TAG", "onTeaLogEvent, event:" + eventName + ", dataJson:" + dataJson);
        if (eventName == null || eventName.length() == 0) {
            return;
        }
        // When the page sends data, is_login is written into that same object; otherwise a fresh
        // object carries only is_login.
        JSONObject postJson = dataJson != null ? dataJson : new JSONObject();
        postJson.put("is_login", isLogin() ? 1 : 0);
        EventBuilder builder = EventBuilder.create(eventName);
        builder.putJson(postJson);
        builder.dispatch((EventHandler) this);
    }

    public final WebPageViewModel getViewModel() {
        return viewModel.getValue();
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup result is also stored, but get then returns null again, so an id missing
        // from the layout is looked up on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.web.v2.WebViewActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.web.v2.WebViewActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.web.v2.WebViewActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.web.v2.WebViewActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.web.v2.WebViewActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_activity_web;
    }

    public static final class EmptyMarker {
        public EmptyMarker() {}

        public EmptyMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
