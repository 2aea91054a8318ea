/*
 * A browser activity that shows a help center page. onCreate reads the intent extras before the
 * base onCreate, so getUrl already has the URL when the base class adds the fragment. A default
 * FAQ address is used when extras are absent or the URL is empty. An open from a push reports the
 * message as read, and any open not flagged as coming from the help center clears the message red
 * dot. A soft-keyboard helper is attached on create and reset on stop, and the toolbar back icon
 * goes through onBackPressed, which finishes the activity.
 */
package com.fenrozo.business.web.page;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.msgcenter.IMsgService;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import com.shared.common.util.view.KeyboardUtils;
import app.cache.dao.UserEntity;
import app.share.SoftHideKeyBoardUtil;
import app.router.SmartBundle;
import app.router.Router;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class HelpCenterActivity extends BrowserActivity {
    public static final String TAG = "helpcenter-HelpCenterActivity";
    public boolean fromHelpCenter;
    public boolean fromPush;
    public SoftHideKeyBoardUtil keyboardController;
    public String loadUrl;
    /**
     * Created lazily and keyed by view id. A lookup that returns null is stored as null, so it is
     * looked up again on the next call.
     */
    public HashMap viewCache;

    static {
        new HelpCenterCompanion(null);
        IDebugService iDebugService = ServiceLocator.getService(IDebugService.class);
    }

    public final void clearMsgRedDot() {
        ServiceLocator.getService(IMsgService.class).clearReddot();
    }

    /**
     * If the toolbar view is not found, no listener is set and the icon does nothing.
     */
    public final void initToolBar() {
        CommonToolBar commonToolBar = (CommonToolBar) getCachedView(R.id.tool_bar);
        if (commonToolBar != null) {
            final class BackClickListener extends Lambda implements Function0 {
                public BackClickListener() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    HelpCenterActivity.this.onBackPressed();
                }
            }

            commonToolBar.setLeftIconClick(new BackClickListener());
        }
    }

    /**
     * Router.params is called even when extras is null, but its result is used only inside the
     * non-null branch.
     */
    public final void parseBundle() {
        Intent intent = getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        SmartBundle bundleParams = Router.params(extras);
        if (extras != null) {
            this.loadUrl = bundleParams.getString("help_center_load_url", "https://www.learnapp.example/helper/faq");
            this.fromPush = bundleParams.getBoolean("from_push", false);
            this.fromHelpCenter = bundleParams.getBoolean("from_help_center", false);
            Logger.i(TAG, "parseBundle, fromPush:" + this.fromPush);
            // A missing msg_id is reported as 0.
            if (this.fromPush) {
                reportMsgRead(bundleParams.getLong("msg_id", 0L));
            }
            StringBuilder sb = new StringBuilder();
            sb.append("parseBundle, fromHelpCenter:");
            sb.append(this.fromHelpCenter);
            Logger.i(TAG, sb.toString());
            if (!this.fromHelpCenter) {
                clearMsgRedDot();
            }
            String url = this.loadUrl;
            boolean isEmpty = true;
            // A URL that is present but empty also falls back to the default page.
            if (url != null && url.length() != 0) {
                isEmpty = false;
            }
            this.loadUrl = isEmpty ? "https://www.learnapp.example/helper/faq" : this.loadUrl;
            Logger.d(TAG, "parseBundle, openUrl:" + this.loadUrl);
        } else {
            this.loadUrl = "https://www.learnapp.example/helper/faq";
        }
    }

    /**
     * Goes to the message service each time; nothing is cached.
     */
    public final void reportMsgRead(long msgId) {
        ServiceLocator.getService(IMsgService.class).reportReadStatus(msgId);
    }

    @Override
    @Nullable
    public UserEntity getDialogState() {
        return ServiceLocator.getService(IUserService.class).getCurrentUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_helpcenter;
    }

    @Override
    @Nullable
    public String getUrl() {
        Logger.i(TAG, "getUrl, openUrl:" + this.loadUrl);
        Logger.i(TAG, "getUrl, transformed openUrl:" + this.loadUrl);
        return this.loadUrl;
    }

    /**
     * The override configuration is dropped for API levels 21 through 25 inclusive and passed to
     * super otherwise. For example, SDK 23 skips it and SDK 26 applies it.
     */
    @Override
    public void applyOverrideConfiguration(@Nullable Configuration configuration) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || Build.VERSION_CODES.N_MR1 < Build.VERSION.SDK_INT) {
            super.applyOverrideConfiguration(configuration);
        }
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public boolean isLogin() {
        return ServiceLocator.getService(ILoginService.class).isLogin();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * parseBundle must come before super.onCreate, because the base onCreate calls initFragment,
     * which reads getUrl.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onCreate", true);
        parseBundle();
        super.onCreate(bundle);
        SoftHideKeyBoardUtil keyboardUtil = SoftHideKeyBoardUtil.attach(this);
        this.keyboardController = keyboardUtil;
        initToolBar();
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onStart", false);
    }

    /**
     * keyboardController is set only once onCreate has run, so the null check keeps onStop from
     * failing when onCreate did not get that far.
     */
    @Override
    public void onStop() {
        super.onStop();
        Logger.i(TAG, "onStop");
        if (this.keyboardController != null) {
            KeyboardUtils.hideKeyboard(this);
            this.keyboardController.resetContent();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.HelpCenterActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    public static final class HelpCenterCompanion {
        public HelpCenterCompanion() {
        }

        public HelpCenterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
