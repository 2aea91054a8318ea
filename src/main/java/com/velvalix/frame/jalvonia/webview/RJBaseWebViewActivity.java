/*
 * Hosts a web page under a custom toolbar and logs a stop event when the user leaves certain
 * pages. onCreate reads the URL and view names from the launching intent, builds the toolbar, then
 * attaches a tagged RJAbsWebViewFragment (or reuses an existing one) and tells it to load the URL.
 * Page titles arrive through onPageTitle and go into a custom title view; the back handler later
 * reads that view to choose which stop event to log. A shared preference flag is set when a
 * VersionEvent arrives over EventBus, and it decides whether leaving also posts a BackEvent. The
 * flag is cleared after that post and again in onDestroy.
 */
package com.velvalix.frame.jalvonia.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.event.BackEvent;
import com.velvalix.frame.jalvonia.event.VersionEvent;
import com.velvalix.frame.jalvonia.webview.bean.SdkDataAction;

import analytics.core.UmsAgent;
import sdk.frame.core.app.util.DeepLinkDispatcher;
import app.jalvonia.util.PrefUtil;
import app.settings4.AppSettings;
import sdk.frame.core.app.web.init.WebViewInitializer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RJBaseWebViewActivity extends RJAbsWebViewActivity {

    /**
     * Custom toolbar title view; its text also decides which stop event the navigation handler
     * logs.
     */
    public TextView mToolbarTitle;
    public String viewName;
    /**
     * Taken from the book_select extra and false when that extra is absent; when true, leaving the
     * word practice page posts a BackEvent even if the preference flag is not set.
     */
    public boolean isBookSelect;

    /**
     * Called because onCreate registers the activity with the default EventBus; it only records
     * the flag, and the navigation handler consumes it.
     */
    @Subscribe
    public void back2tab(VersionEvent event) {//标记来自版本选择页面
        PrefUtil.putBoolean(RJBaseWebViewActivity.this, "isFromVersion", true);
    }

    @Override
    public void onPageTitle(String title) {
        // Clears the action bar's own title so that only the custom title view shows text; a null
        // or empty page title leaves the previous text in place.
        setTitle("");
        if (!TextUtils.isEmpty(title)) {
            mToolbarTitle.setText(title);
        }
    }

    //URL以$分隔的最后一段为single时，隐藏标题栏
    public final void hideActionBarForSingle(String url) {
        // The dollar sign is escaped because split takes a regex. The loop keeps only the last
        // piece, so page$single gives single and hides the bar. Split drops trailing empty
        // strings, so a$single$ also hides it, and a URL with no dollar sign is compared whole.
        String[] cut = url.split("\\$");
        String flag = null;
        for (String cu : cut) {
            flag = cu;
        }
        if ("single".equals(flag)) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This trace call with true and the one with false at the end bracket all the creation
        // work.
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.webview.RJBaseWebViewActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so VersionEvent deliveries stop once the
        // activity is gone.
        EventBus.getDefault().register(this);

        // The resolved theme color is stored in the inherited state field and later used as the
        // toolbar background.
        state = DeepLinkDispatcher.resolveColor(this, R.color.ddsdk_theme_color);
        Intent intent = getIntent();
        String uploadUrl = intent.getStringExtra("uploadUrl");
        viewName = intent.getStringExtra("view_name");
        isBookSelect = intent.getBooleanExtra("book_select", false);
        String parentViewName = intent.getStringExtra("parent_view_name");
        setContentView(R.layout.wv_base_webview);


        WebViewInitializer.init(this);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        Toolbar mToolbar = findViewById(R.id.tool_bar);
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        mToolbar.setBackgroundColor(state);
        mToolbar.setTitleTextAppearance(this, R.style.Theme_ToolBar_Base_Title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the title last set by onPageTitle, so the check follows whatever title
                // the page reported.
                String title = mToolbarTitle.getText().toString();
                if (title.equals("单词练")) {
                    UmsAgent.onEvent(SdkDataAction.ACTIONG_DCL_STOP, AppSettings.platformName);
                    // The BackEvent carries this activity as its context. The flag is reset right
                    // after the post, so one version selection triggers at most one post.
                    if (isBookSelect || PrefUtil.getBoolean(RJBaseWebViewActivity.this, "isFromVersion", false)) {
                        BackEvent event = new BackEvent();
                        event.mContext = RJBaseWebViewActivity.this;
                        EventBus.getDefault().post(event);
                        PrefUtil.putBoolean(RJBaseWebViewActivity.this, "isFromVersion", false);//重置版本选择标记
                    }
                } else if ("生字练".equals(title)) {
                    UmsAgent.onEvent(SdkDataAction.ACTIONG_SZL_STOP, AppSettings.platformName);
                }
                // Every path ends the activity, whatever title is shown.
                finish();
            }
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
        }

        // Null view names become empty strings before they reach the fragment's load call.
        if (viewName == null) {
            viewName = "";
        }
        if (parentViewName == null) {
            parentViewName = "";
        }

        // After the activity is recreated, the fragment manager restores the tagged fragment;
        // looking it up first avoids adding a second one to the same container.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("webview_fragment");
        if (fragment == null) {
            fragment = new RJAbsWebViewFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.webview_layout, fragment, "webview_fragment").commit();
        }
        setWebFragment((RJAbsWebViewFragment) fragment);
        getWebFragment().load(uploadUrl, viewName, parentViewName);
        // Runs after the toolbar is installed as the action bar, so the hide applies to that
        // toolbar.
        hideActionBarForSingle(uploadUrl);
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.webview.RJBaseWebViewActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Clearing the flag on destroy keeps an old version selection from affecting the next
        // practice page.
        PrefUtil.putBoolean(RJBaseWebViewActivity.this, "isFromVersion", false);//状态为false
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.webview.RJBaseWebViewActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.webview.RJBaseWebViewActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.webview.RJBaseWebViewActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.webview.RJBaseWebViewActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.webview.RJBaseWebViewActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
