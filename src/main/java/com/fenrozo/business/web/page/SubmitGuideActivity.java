/*
 * A browser activity whose page URL comes from the "guide_url" intent extra; the base class builds
 * the fragment with it. After the base onCreate, the toolbar back icon is wired to onBackPressed,
 * which finishes the activity rather than stepping back through pages. Login state and the current
 * user come from services found through the service locator.
 */
package com.fenrozo.business.web.page;

import android.os.Bundle;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import app.cache.dao.UserEntity;
import app.cache.CacheFactory;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubmitGuideActivity extends BrowserActivity {
    public HashMap viewCache;

    @Override
    @Nullable
    public UserEntity getDialogState() {
        return ServiceLocator.getService(IUserService.class).getCurrentUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_submit_guide_layout;
    }

    /**
     * Returns null when the extra is missing, and the base class then stores a null "url" in the
     * fragment arguments.
     */
    @Override
    @Nullable
    public String getUrl() {
        String stringExtra = getIntent().getStringExtra("guide_url");
        return stringExtra;
    }

    @Override
    public boolean isLogin() {
        return ServiceLocator.getService(ILoginService.class).isLogin();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.SubmitGuideActivity", "onCreate", true);
        super.onCreate(bundle);
        // The toolbar is looked up only after super.onCreate has run. If the view is absent, no
        // back listener is set.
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
                    SubmitGuideActivity.this.onBackPressed();
                }
            }

            commonToolBar.setLeftIconClick(new BackClickListener());
        }
        ActivityAgent.onTrace("com.fenrozo.business.web.page.SubmitGuideActivity", "onCreate", false);
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    /**
     * The map is created on first use. A view id that resolves to null is cached as null and
     * looked up again on every call.
     */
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
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.SubmitGuideActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.web.page.SubmitGuideActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.SubmitGuideActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.web.page.SubmitGuideActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.web.page.SubmitGuideActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
