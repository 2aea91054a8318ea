/*
 * Runs the privacy consent screen, built from string arrays, server-supplied protocol names and a
 * WebView that shows the protocol text. setupLoadView builds the screen: description text,
 * second-confirm text, listeners and the WebView client. Four sibling ConstraintLayout panels
 * (main, second confirm, basic feature mode, protocol) are moved sideways by the inner
 * SlidePanels, which reads views through the activity's view cache. The pageType field is shared
 * state. openProtocol sets it before loading a URL, and both onPageFinished and the protocol exit
 * button read it to pick which panel to slide from or back to. Agreeing writes launch preferences,
 * releases the init barrier and then posts navigation to the home route.
 */
package com.fenrozo.business.main;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.span.SpanUtils;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.service.profile.IProfileService;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import ui.antishake.ViewClickKt;
import app.common.AppExecutors;
import app.common.ViewContextKt;
import app.core.base.common.state.session.PrivacyState;
import app.touch.ViewOffsets;
import app.analytics.AnalyticsLogger;
import app.common2.ChannelUtil;
import app.common.guide.GuideLayoutParams;
import app.prefs.store.DefaultPrefs;
import app.prefs.store.LaunchPrefs;
import app.lifecycle.core.settings.SettingsAccessor;
import app.ui.ViewUtils;
import app.ui.font.FontFace;
import app.init.InitTaskBarrier;
import app.router.RouteBuilder;
import app.router.Router;
import app.service.locator.ServiceLocator;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class PrivacyActivity extends BaseActivity {
    /**
     * Map from view id to View, created lazily on first lookup in _$_findViewCached. Keys are
     * boxed Integer ids.
     */
    public HashMap _$_findViewCache;
    /**
     * One SlidePanels per activity. It is an inner class, so its methods look views up through
     * this activity's cache.
     */
    public final SlidePanels slidePanels = new SlidePanels();
    /**
     * Either "page_main" or "page_basic_feat". It is overwritten by every openProtocol call and
     * decides which panel the protocol view slides in over and returns to.
     */
    public String pageType = "page_main";

    /**
     * Kotlin-style default-argument bridge. When bit 1 of mask is set, false replaces
     * basicFeatureMode. For example, mask 1 with true still passes false, and mask 0 passes the
     * argument through. The marker is not read.
     */
    public static void agreeAndEnter$default(PrivacyActivity activity, boolean basicFeatureMode, int mask, Object marker) {
        activity.agreeAndEnter((mask & 1) != 0 ? false : basicFeatureMode);
    }

    /**
     * The consent and mode preferences are written and the barrier released on the calling thread.
     * Opening home and finishing are posted to the main handler, so they run after the current
     * click callback returns.
     */
    public final void agreeAndEnter(boolean basicFeatureMode) {
        DefaultPrefs.instance.setBasicFeatMode(basicFeatureMode);
        LaunchPrefs.instance.setHasAgreedPrivacy(true);
        InitTaskBarrier.INSTANCE.release();
        AppExecutors.INSTANCE.getMainHandler().post(() -> {
            // The agreed flag is set inside the posted task, right before routing. finish comes
            // after route.open, so the home route is opened before this activity closes.
            PrivacyState.agreed = true;
            openHomePage(basicFeatureMode);
            finish();
        });
    }

    /**
     * Marks the auth window as clicked and logs the click event before routing. The boolean
     * becomes the route parameter, and it is true only when reached from the basic-feature button.
     */
    public final void openHomePage(boolean showBasicFeatToast) {
        LaunchPrefs.instance.setAuthWindowClicked(true);
        AnalyticsLogger.logEvent("auth_window_click", null);
        RouteBuilder route = Router.buildRoute(this, "//home/home_main");
        route.withParam("params_show_basic_feat_mode_toast", showBasicFeatToast);
        route.open();
    }

    /**
     * Builds one paragraph view styled to match the second-confirm content view. It copies that
     * view's pixel text size, uses gray text and adds 5sp of extra line spacing. It needs
     * main_privacy_second_confirm_content to be present in the layout, because its text size is
     * read without a null check.
     */
    public final UHDITextView createDescriptionView() {
        UHDITextView view = new UHDITextView(this);
        UHDITextView title = (UHDITextView) _$_findViewCached(R.id.main_privacy_second_confirm_content);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize());
        view.setTextColor(ViewContextKt.getAppColor(R.color.uhdi_color_text_gray_03));
        Resources resources = BaseApplication.Companion.getAppContext().getResources();
        // 5sp is converted with the display metrics' scaled density. At a scaled density of 3 that
        // is 15 px of extra spacing, with the multiplier left at 1.0.
        view.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, resources.getDisplayMetrics()), 1.0f);
        ViewUtils.applyFontIfValid(view, FontFace.FZLanTingHei_R_GBK);
        ViewGroup.MarginLayoutParams params = GuideLayoutParams.createMarginParams$default(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0, 60, null);
        Resources marginResources = BaseApplication.Companion.getAppContext().getResources();
        // This overrides the top margin from the params factory. 8sp at a scaled density of 3
        // gives 24 px, truncated to int.
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, marginResources.getDisplayMetrics());
        Unit unit = Unit.INSTANCE;
        view.setLayoutParams(params);
        return view;
    }

    /**
     * The long-click listener on the title is attached only when the channel reports debug
     * enabled. Otherwise the title gets none.
     */
    public final void setupLongClick() {
        if (!ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.Companion.getAppContext())) {
            return;
        }
        ((UHDITextView) _$_findViewCached(R.id.main_privacy_title)).setOnLongClickListener(PrivacyActivity$TitleLongClickListener.INSTANCE);
    }

    /**
     * Fills the description container in a fixed order: one view per entry of the begin array,
     * then one span-built protocol paragraph, then one view per entry of the description array.
     * Any Throwable, such as a missing array resource, is logged and stops filling. Views already
     * added before the failure stay in the container.
     */
    public final void setupPrivacyDescription() {
        int brandColor = ViewContextKt.getAppColor(R.color.brand_color);
        int whiteColor = ViewContextKt.getAppColor(R.color.white);
        try {
            String[] beginLines = getResources().getStringArray(R.array.main_privacy_protocol_begin);
            int count = beginLines.length;
            int index = 0;
            int position = 0;
            while (index < count) {
                String line = beginLines[index];
                // position tracks index one-for-one; it is used only to detect the first line.
                int nextPosition = position + 1;
                UHDITextView lineView = createDescriptionView();
                // Only the first begin line gets a top offset of 0, so it sits flush at the top.
                // Every later view keeps the 8sp top margin from createDescriptionView.
                if (position == 0) {
                    ViewOffsets.setTopOffset(lineView, 0);
                }
                lineView.setText(line);
                LinearLayout container = (LinearLayout) _$_findViewCached(R.id.main_privacy_description_container);
                container.addView(lineView);
                index += 1;
                position = nextPosition;
            }
            UHDITextView protocolView = createDescriptionView();
            SpanUtils spanUtils = SpanUtils.with(protocolView);
            spanUtils.append(getString(R.string.main_privacy_protocol_content_part_1));
            // Protocol names are read from settings when the text is built and wrapped in 《》
            // brackets. A name "Terms" is shown as "《Terms》".
            String protocolName = SettingsAccessor.instance.getProtocolSettings().userAgreementName;
            StringBuilder agreementText = new StringBuilder();
            agreementText.append("《");
            agreementText.append(protocolName);
            agreementText.append("》");
            spanUtils.append(agreementText.toString());
            // The white background and brand-colored click span follow the append of the bracketed
            // name, so the name itself is the tappable part.
            spanUtils.setBackgroundColor(whiteColor);
            // The URL is read from settings when the link is clicked, not when it is built. Mask 4
            // makes openProtocol$default use "page_main", so the page slides in over the main
            // panel.
            spanUtils.setClickSpan(brandColor, false, clicked -> openProtocol$default(this,
                    SettingsAccessor.instance.getProtocolSettings().userAgreement,
                    ViewContextKt.getAppString(R.string.main_account_user_agreement), null, 4, null));
            spanUtils.append(getString(R.string.main_privacy_protocol_and));
            protocolName = SettingsAccessor.instance.getProtocolSettings().userPrivacyName;
            StringBuilder privacyText = new StringBuilder();
            privacyText.append("《");
            privacyText.append(protocolName);
            privacyText.append("》");
            spanUtils.append(privacyText.toString());
            spanUtils.setBackgroundColor(whiteColor);
            spanUtils.setClickSpan(brandColor, false, clicked -> openProtocol$default(this,
                    SettingsAccessor.instance.getProtocolSettings().userPrivacy,
                    ViewContextKt.getAppString(R.string.main_setting_privacy_policy), null, 4, null));
            spanUtils.append(getString(R.string.main_privacy_protocol_content_part_2));
            spanUtils.append(ViewContextKt.getAppString(R.string.main_privacy_protocol_content_part_3));
            spanUtils.setBackgroundColor(whiteColor);
            // The part_3 segment does not load a URL. Tapping it calls showProtocolPanel, which
            // slides in the basic-feature-mode container.
            spanUtils.setClickSpan(brandColor, false, clicked -> slidePanels.showProtocolPanel());
            spanUtils.append(ViewContextKt.getAppString(R.string.main_privacy_protocol_content_part_4));
            // create() applies the assembled spannable to protocolView before the view is added to
            // the container below.
            spanUtils.create();
            ((LinearLayout) _$_findViewCached(R.id.main_privacy_description_container)).addView(protocolView);
            String[] descriptionLines = getResources().getStringArray(R.array.main_privacy_description);
            int lineIndex = 0;
            int lineCount = descriptionLines.length;
            while (lineIndex < lineCount) {
                String description = descriptionLines[lineIndex];
                UHDITextView descriptionView = createDescriptionView();
                descriptionView.setText(description);
                LinearLayout container = (LinearLayout) _$_findViewCached(R.id.main_privacy_description_container);
                container.addView(descriptionView);
                lineIndex += 1;
            }
        }
        catch (Throwable e) {
            Logger.e("PrivacyActivity", "privacy description not found!", e);
        }
    }

    /**
     * Builds the second-confirm text into the given view with the same two bracketed links as the
     * main description. Here both links pass "page_basic_feat", so the protocol panel slides over
     * the second-confirm panel and its exit button returns there.
     */
    public final void setupSecondConfirmText(TextView contentTv) {
        int brandColor = ViewContextKt.getAppColor(R.color.brand_color);
        int whiteColor = ViewContextKt.getAppColor(R.color.white);
        SpanUtils spanUtils = SpanUtils.with(contentTv);
        spanUtils.append(ViewContextKt.getAppString(R.string.main_privacy_second_confirm_content_part1));
        spanUtils.append(ViewContextKt.getAppString(R.string.main_privacy_protocol_content_part_1));
        String protocolName = SettingsAccessor.instance.getProtocolSettings().userAgreementName;
        StringBuilder text = new StringBuilder();
        text.append("《");
        text.append(protocolName);
        text.append("》");
        spanUtils.append(text.toString());
        spanUtils.setBackgroundColor(whiteColor);
        spanUtils.setClickSpan(brandColor, false, clicked -> openProtocol(
                SettingsAccessor.instance.getProtocolSettings().userAgreement,
                ViewContextKt.getAppString(R.string.main_account_user_agreement), "page_basic_feat"));
        spanUtils.append(ViewContextKt.getAppString(R.string.main_privacy_protocol_and));
        protocolName = SettingsAccessor.instance.getProtocolSettings().userPrivacyName;
        text = new StringBuilder();
        text.append("《");
        text.append(protocolName);
        text.append("》");
        spanUtils.append(text.toString());
        spanUtils.setBackgroundColor(whiteColor);
        spanUtils.setClickSpan(brandColor, false, clicked -> openProtocol(
                SettingsAccessor.instance.getProtocolSettings().userPrivacy,
                ViewContextKt.getAppString(R.string.main_setting_privacy_policy), "page_basic_feat"));
        spanUtils.append(ViewContextKt.getAppString(R.string.main_privacy_second_confirm_content_part2));
        spanUtils.create();
    }

    /**
     * Default-argument bridge for openProtocol. When bit 4 of mask is set, pageType becomes
     * "page_main"; for example, (url, title, null, 4) opens with "page_main". Other mask values
     * pass pageType through.
     */
    public static void openProtocol$default(PrivacyActivity activity, String url, String titleStr, String pageType, int mask, Object marker) {
        String resolvedPageType = (mask & 4) != 0 ? "page_main" : pageType;
        activity.openProtocol(url, titleStr, resolvedPageType);
    }

    public final void openProtocol(String url, String titleStr, String pageType) {
        // pageType must be stored before loadUrl, because the WebViewClient reads it when the page
        // finishes to choose the panel transition.
        this.pageType = pageType;
        ((WebView) _$_findViewCached(R.id.main_privacy_protocol_detail_content)).loadUrl(url);
        // A null titleStr leaves the current title text in place. Either way, onPageFinished may
        // later replace it with the page's own title.
        if (titleStr != null) {
            UHDITextView title = (UHDITextView) _$_findViewCached(R.id.main_privacy_protocol_title);
            title.setText(titleStr);
        }
    }

    /**
     * Turns on the vertical scrollbar, stops scripts from opening windows automatically and
     * switches off the three file-access settings. The panel is slid in from the client's
     * onPageFinished, so it appears only after a load completes.
     */
    public final void setupWebView(WebView webView) {
        webView.setVerticalScrollBarEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        WebSettings fileSettings = webView.getSettings();
        fileSettings.setAllowFileAccess(false);
        settings = webView.getSettings();
        settings.setAllowFileAccessFromFileURLs(false);
        settings = webView.getSettings();
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(@Nullable WebView view, @Nullable String url) {
                super.onPageFinished(view, url);
                String title = view != null ? view.getTitle() : null;
                if (title != null) {
                    // A blank page title counts as no title, which keeps the title set by
                    // openProtocol.
                    if (StringsKt.isBlank(title)) {
                        title = null;
                    }
                    if (title != null) {
                        UHDITextView protocolTitle = (UHDITextView) _$_findViewCached(R.id.main_privacy_protocol_title);
                        protocolTitle.setText(title);
                    }
                }
                // Only the two known page types trigger a slide; any other value leaves the panels
                // where they are.
                switch (pageType) {
                    case "page_main":
                        slidePanels.openProtocolPanel();
                        break;
                    case "page_basic_feat":
                        slidePanels.openProtocolFromSecondConfirm();
                        break;
                }
            }
        });
    }

    /**
     * Looks a view up once and caches it by id. If findViewById returns null, null is stored, and
     * the next call sees null and searches again. Missing ids are therefore never served stale,
     * but they are looked up on every call.
     */
    public View _$_findViewCached(int i) {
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

    @Override
    public int getLayoutId() {
        // The layout resource whose view ids every lookup in this class refers to.
        return R.layout.main_privacy_layout_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Trace markers bracket the super call: true before it and false after, so the recorded
        // span covers only the superclass work.
        ActivityAgent.onTrace("com.fenrozo.business.main.PrivacyActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.fenrozo.business.main.PrivacyActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.main.PrivacyActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.main.PrivacyActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.main.PrivacyActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.main.PrivacyActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.main.PrivacyActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void setupLoadView() {
        // The superclass setup runs first. setupPrivacyDescription comes before the second-confirm
        // text is built, and it reads only that view's text size, which the span building does not
        // change.
        super.setupLoadView();
        setupPrivacyDescription();
        UHDITextView secondConfirmTv = (UHDITextView) _$_findViewCached(R.id.main_privacy_second_confirm_content);
        // The second-confirm text is built only if the layout contains that view.
        if (secondConfirmTv != null) {
            setupSecondConfirmText(secondConfirmTv);
        }
        UHDITextView tv_basic_feat_mode_desc = (UHDITextView) _$_findViewCached(R.id.tv_basic_feat_mode_desc);
        // The basic-feature-mode description comes from the profile service at setup time and is
        // not refreshed afterward.
        tv_basic_feat_mode_desc.setText(ServiceLocator.getService(IProfileService.class).getBasicFeatModeDesc());
        // Listeners are bound before the WebView client is set. A protocol link tapped before the
        // client exists would load without sliding the panel, but both happen in the same setup
        // call.
        bindListeners();
        WebView main_privacy_protocol_detail_content = (WebView) _$_findViewCached(R.id.main_privacy_protocol_detail_content);
        setupWebView(main_privacy_protocol_detail_content);
    }

    /**
     * Binds every button through setUnShakeOnClickBlock. Each lookup is null-checked, so a layout
     * without one of these ids just skips that listener.
     */
    public final void bindListeners() {
        setupLongClick();
        ImageView protocolExit = (ImageView) _$_findViewCached(R.id.main_privacy_protocol_detail_exit);
        if (protocolExit != null) {
            ViewClickKt.setUnShakeOnClickBlock(protocolExit, clicked -> {
                // The exit button returns to whichever panel the protocol was opened from, using
                // the pageType set by the last openProtocol call.
                switch (pageType) {
                    case "page_main":
                        slidePanels.closeProtocolPanel();
                        break;
                    case "page_basic_feat":
                        slidePanels.closeProtocolToSecondConfirm();
                        break;
                }
                return Unit.INSTANCE;
            });
        }
        ImageView basicFeatExit = (ImageView) _$_findViewCached(R.id.main_privacy_basic_feat_mode_exit);
        if (basicFeatExit != null) {
            ViewClickKt.setUnShakeOnClickBlock(basicFeatExit, clicked -> {
                // Returns from the basic-feature-mode panel to the main panel by sliding it out to
                // the right.
                slidePanels.showMainPanel();
                return Unit.INSTANCE;
            });
        }
        UHDIButton disagreeBtn = (UHDIButton) _$_findViewCached(R.id.main_privacy_disagree_btn);
        if (disagreeBtn != null) {
            ViewClickKt.setUnShakeOnClickBlock(disagreeBtn, clicked -> {
                // The first disagree does not clear consent; it only moves to the second-confirm
                // panel.
                slidePanels.showSecondConfirmPanel();
                return Unit.INSTANCE;
            });
        }
        UHDITextView secondDisagreeBtn = (UHDITextView) _$_findViewCached(R.id.main_privacy_second_confirm_disagree_btn);
        if (secondDisagreeBtn != null) {
            ViewClickKt.setUnShakeOnClickBlock(secondDisagreeBtn, clicked -> {
                // Consent is stored as false before finishing. The follow-up task is posted, so it
                // runs after this click handler returns and after finish has been requested.
                LaunchPrefs.instance.setHasAgreedPrivacy(false);
                finish();
                AppExecutors.INSTANCE.getMainHandler().post(PrivacyActivity$SecondConfirmDisagreeClick$AfterFinishTask.INSTANCE);
                return Unit.INSTANCE;
            });
        }
        UHDIButton agreeBtn = (UHDIButton) _$_findViewCached(R.id.main_privacy_agree_btn);
        if (agreeBtn != null) {
            ViewClickKt.setUnShakeOnClickBlock(agreeBtn, clicked -> {
                // Both agree buttons enter full mode: mask 1 forces basicFeatureMode to false.
                agreeAndEnter$default(this, false, 1, null);
                return Unit.INSTANCE;
            });
        }
        UHDIButton secondAgreeBtn = (UHDIButton) _$_findViewCached(R.id.main_privacy_second_confirm_agree_btn);
        if (secondAgreeBtn != null) {
            ViewClickKt.setUnShakeOnClickBlock(secondAgreeBtn, clicked -> {
                agreeAndEnter$default(this, false, 1, null);
                return Unit.INSTANCE;
            });
        }
        UHDITextView basicFeatBtn = (UHDITextView) _$_findViewCached(R.id.main_privacy_second_confirm_basic_feat_btn);
        if (basicFeatBtn != null) {
            ViewClickKt.setUnShakeOnClickBlock(basicFeatBtn, clicked -> {
                // Only this button enters with basic feature mode on, which also makes the home
                // route show its basic-mode toast.
                agreeAndEnter(true);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Each show, open and close method first returns early if its target panel is already visible
     * and at x 0. Otherwise it animates the outgoing panel off one side and brings the incoming
     * panel in from the other. Outgoing panels keep their visibility and are only moved
     * off-screen, which is why the guards check x as well as visibility.
     */
    public final class SlidePanels {
        /**
         * Animation length in milliseconds, used for every slide.
         */
        public final long duration = 300;

        public final void showMainPanel() {
            ConstraintLayout main_privacy_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_container);
            // The x == 0 check stops repeated taps from restarting the slide when the main panel
            // is already showing. A panel parked off-screen at x -1080 is still VISIBLE, so
            // visibility alone is not enough.
            boolean isVisible = main_privacy_container.getVisibility() == View.VISIBLE;
            if (isVisible) {
                ConstraintLayout main_privacy_container2 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_container);
                if (main_privacy_container2.getX() == 0.0f) {
                    return;
                }
            }
            ConstraintLayout main_privacy_basic_feat_mode_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_basic_feat_mode_container);
            slideOutToRight(main_privacy_basic_feat_mode_container);
            ConstraintLayout main_privacy_container3 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_container);
            slideInFromLeft(main_privacy_container3);
        }

        public final void showProtocolPanel() {
            // The guard and the incoming panel here are the basic-feature-mode container, not the
            // protocol container.
            ConstraintLayout main_privacy_protocol_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_basic_feat_mode_container);
            boolean isVisible = main_privacy_protocol_container.getVisibility() == View.VISIBLE;
            if (isVisible) {
                ConstraintLayout main_privacy_protocol_container2 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_basic_feat_mode_container);
                if (main_privacy_protocol_container2.getX() == 0.0f) {
                    return;
                }
            }
            ConstraintLayout main_privacy_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_container);
            slideOutToLeft(main_privacy_container);
            ConstraintLayout main_privacy_basic_feat_mode_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_basic_feat_mode_container);
            slideInFromRight(main_privacy_basic_feat_mode_container);
        }

        public final void showSecondConfirmPanel() {
            ConstraintLayout main_privacy_second_confirm_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_second_confirm_container);
            boolean isVisible = main_privacy_second_confirm_container.getVisibility() == View.VISIBLE;
            if (isVisible) {
                ConstraintLayout main_privacy_second_confirm_container2 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_second_confirm_container);
                if (main_privacy_second_confirm_container2.getX() == 0.0f) {
                    return;
                }
            }
            ConstraintLayout main_privacy_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_container);
            slideOutToLeft(main_privacy_container);
            ConstraintLayout main_privacy_second_confirm_container3 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_second_confirm_container);
            slideInFromRight(main_privacy_second_confirm_container3);
        }

        public final void openProtocolPanel() {
            // Called from onPageFinished for "page_main": the main panel moves left and the
            // protocol panel enters from the right.
            ConstraintLayout main_privacy_protocol_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_protocol_container);
            boolean isVisible = main_privacy_protocol_container.getVisibility() == View.VISIBLE;
            if (isVisible) {
                ConstraintLayout main_privacy_protocol_container2 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_protocol_container);
                if (main_privacy_protocol_container2.getX() == 0.0f) {
                    return;
                }
            }
            ConstraintLayout main_privacy_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_container);
            slideOutToLeft(main_privacy_container);
            ConstraintLayout main_privacy_protocol_container3 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_protocol_container);
            slideInFromRight(main_privacy_protocol_container3);
        }

        public final void openProtocolFromSecondConfirm() {
            // Same as openProtocolPanel, except the second-confirm panel is the one moved out to
            // the left.
            ConstraintLayout main_privacy_protocol_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_protocol_container);
            boolean isVisible = main_privacy_protocol_container.getVisibility() == View.VISIBLE;
            if (isVisible) {
                ConstraintLayout main_privacy_protocol_container2 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_protocol_container);
                if (main_privacy_protocol_container2.getX() == 0.0f) {
                    return;
                }
            }
            ConstraintLayout main_privacy_second_confirm_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_second_confirm_container);
            slideOutToLeft(main_privacy_second_confirm_container);
            ConstraintLayout main_privacy_protocol_container3 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_protocol_container);
            slideInFromRight(main_privacy_protocol_container3);
        }

        public final void closeProtocolPanel() {
            // Reverse of openProtocolPanel: the protocol panel leaves to the right and the main
            // panel comes back from the left.
            ConstraintLayout main_privacy_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_container);
            boolean isVisible = main_privacy_container.getVisibility() == View.VISIBLE;
            if (isVisible) {
                ConstraintLayout main_privacy_container2 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_container);
                if (main_privacy_container2.getX() == 0.0f) {
                    return;
                }
            }
            ConstraintLayout main_privacy_protocol_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_protocol_container);
            slideOutToRight(main_privacy_protocol_container);
            ConstraintLayout main_privacy_container3 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_container);
            slideInFromLeft(main_privacy_container3);
        }

        public final void closeProtocolToSecondConfirm() {
            // Reverse of openProtocolFromSecondConfirm: the protocol panel leaves to the right and
            // the second-confirm panel returns.
            ConstraintLayout main_privacy_second_confirm_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_second_confirm_container);
            boolean isVisible = main_privacy_second_confirm_container.getVisibility() == View.VISIBLE;
            if (isVisible) {
                ConstraintLayout main_privacy_second_confirm_container2 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_second_confirm_container);
                if (main_privacy_second_confirm_container2.getX() == 0.0f) {
                    return;
                }
            }
            ConstraintLayout main_privacy_protocol_container = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_protocol_container);
            slideOutToRight(main_privacy_protocol_container);
            ConstraintLayout main_privacy_second_confirm_container3 = (ConstraintLayout) PrivacyActivity.this._$_findViewCached(R.id.main_privacy_second_confirm_container);
            slideInFromLeft(main_privacy_second_confirm_container3);
        }

        public final void animateTranslationX(float offset, View view) {
            // Only an end value is given, so the animation starts from the view's current
            // translationX, including any value just set by setX.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", new float[]{offset});
            objectAnimator.setDuration(this.duration);
            objectAnimator.start();
        }

        public final void slideInFromRight(View view) {
            view.setVisibility(View.VISIBLE);
            ViewParent parent = view.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            // setX sets translationX to the target x minus the view's left edge. With a parent
            // 1080 px wide and the view's left at 0, it starts at 1080 and animates to 0 over 300
            // ms. If the parent is not a View, x is 0 and the view appears with no slide.
            view.setX(parentView != null ? (float) parentView.getWidth() : 0.0f);
            this.animateTranslationX(0.0f, view);
        }

        public final void slideInFromLeft(View view) {
            view.setVisibility(View.VISIBLE);
            // Places the view one width to the left of its layout position, for example -1080 for
            // a 1080 px wide view at left 0, then animates back to translation 0.
            view.setX(-(float) view.getWidth());
            this.animateTranslationX(0.0f, view);
        }

        public final void slideOutToLeft(View view) {
            // Moves the view one width to the left without hiding it, so it remains VISIBLE
            // off-screen.
            this.animateTranslationX(-(float) view.getWidth(), view);
        }

        public final void slideOutToRight(View view) {
            // The target is the parent's width, so the view ends just past the parent's right
            // edge. When the parent is not a View, nothing is animated and the view stays where it
            // is.
            ViewParent parent = view.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            if (parentView != null) {
                this.animateTranslationX((float) parentView.getWidth(), view);
            }
        }
    }
}
