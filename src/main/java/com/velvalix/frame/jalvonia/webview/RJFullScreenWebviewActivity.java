/*
 * Shows a web page edge to edge, with a toolbar and a status bar strip that fade from transparent
 * to the theme color as the page scrolls. onCreate sets up the window and sizes the strip, then
 * installs the toolbar. It then loads the URL in a tagged RJAbsWebViewFragment and registers the
 * scroll callback on it.
 */
package com.velvalix.frame.jalvonia.webview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.webview.view.CustomWebView;

import sdk.frame.core.app.util.DeepLinkDispatcher;

public class RJFullScreenWebviewActivity extends RJAbsWebViewActivity {
    public TextView titleView;
    public Toolbar toolbar;
    public View statusBarView;
    public int scrollRange;
    /**
     * Alpha grows linearly with the vertical offset and stops at 255. With a scrollRange of 600
     * px, t = 300 gives 300*255/600 = 127, and any t of 600 or more gives 255. Both views get the
     * same color so they look like one bar.
     */
    public CustomWebView.ScrollChangedCallback scrollListener = new CustomWebView.ScrollChangedCallback() {
        @Override
        public void onScrolled(int l, int t, int oldl, int oldt) {
            int alpha = (Math.min(Math.abs(t), scrollRange) * 255) / scrollRange;
            int color = ColorUtils.setAlphaComponent(state, alpha);
            statusBarView.setBackgroundColor(color);
            toolbar.setBackgroundColor(color);
        }
    };

    @Override
    public void onPageTitle(String title) {
        // Sets the text exactly as given, with no empty check.
        titleView.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From Lollipop up, the layout extends under a transparent status bar; the KitKat branch
        // and older versions leave the window unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // KitKat 不做处理
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // 200 dp converted to pixels; scrolling this far makes the bar fully opaque.
        scrollRange = DeepLinkDispatcher.dpToPx(getApplicationContext(), 200.0F);
        Intent intent = getIntent();
        String uploadUrl = intent.getStringExtra("uploadUrl");
        String viewName = intent.getStringExtra("view_name");
        String parentViewName = intent.getStringExtra("parent_view_name");
        setContentView(R.layout.wv_fullscreen_webview);

        statusBarView = findViewById(R.id.status_bar_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast assumes the strip sits in a LinearLayout. Its height is set to the status
            // bar height so the toolbar starts below the system icons.
            LinearLayout.LayoutParams statusBarLayoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
            statusBarLayoutParams.height = DeepLinkDispatcher.getStatusBarHeight(this);
        }

        toolbar = findViewById(R.id.tool_bar);
        titleView = findViewById(R.id.title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
        if (viewName == null) {
            viewName = "";
        }
        if (parentViewName == null) {
            parentViewName = "";
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("webview_fragment");
        if (fragment == null) {
            fragment = new RJAbsWebViewFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.webview_layout, fragment, "webview_fragment").commit();
        }
        setWebFragment((RJAbsWebViewFragment) fragment);
        getWebFragment().load(uploadUrl, viewName, parentViewName);
        // Registered last, after scrollRange and the views are set, because the callback reads all
        // of them.
        getWebFragment().setScrollChangedCallback(scrollListener);
    }
}
