/*
 * Base activity for web screens that host an RJAbsWebViewFragment. onCreate reads a timing type,
 * restores objectId, uploadUrl, width and height saved by onSaveInstanceState, and extends the
 * window under a coloured status bar. onStart and onPause measure the visible time and record it
 * when the type is 0 or 1. setMenus fills the action bar with text buttons built from Cmd.Menu
 * entries, and menuClickListener routes their clicks by id to the fragment or to EvaluateLauncher.
 */
package com.velvalix.frame.jalvonia.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.webview.bean.Cmd;

import java.util.HashMap;

import evaluate.nav.EvaluateLauncher;
import app.download.url.ApiUrls;
import app.jalvonia.sdk.core.util.PixelUtils;
import app.jalvonia.sdk.core.util.TimeStats;

/**
 * 用于展示webview的Activity
 */

public abstract class RJAbsWebViewActivity extends RJAbsActivity {

    /**
     * Set through setWebFragment; several menu click paths dereference it without a null check, so
     * it must be set before menus are clicked.
     */
    public RJAbsWebViewFragment webFragment;

    /**
     * Read from the time_type extra; it is -1 when the extra is missing, and only 0 or 1 turn on
     * time recording.
     */
    public int timeType;
    /**
     * Holds the onStart timestamp until onPause replaces it with the elapsed time; the next
     * onStart overwrites it again.
     */
    public long startTime;
    public String objectId;
    public String uploadUrl;
    public int width = 0;
    public int height = 0;
    public Context appContext;

    public RJAbsWebViewFragment getWebFragment() {
        return webFragment;
    }

    public void setWebFragment(RJAbsWebViewFragment fragment) {
        webFragment = fragment;
    }

    /**
     * 获取状态栏高度
     */

    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        // Returns 0 when the platform has no such resource, so the content padding in
        // applyStatusBarStyle becomes zero.
        return 0;
    }

    /**
     * 隐藏系统actionbar
     */
    public void hideActionBar() {
        // Without an action bar this does nothing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void showActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        Intent intent = getIntent();
        timeType = intent.getIntExtra("time_type", -1);
        String url = intent.getStringExtra("uploadUrl");

        if (url != null && url.contains("$engword")) {
            long now = System.currentTimeMillis();
        } else if (url != null && url.contains("$chiword")) {
            long now = System.currentTimeMillis();
        }

        // Restores the values written by onSaveInstanceState, and the keys must match exactly; on
        // a fresh start these fields keep their defaults.
        if (savedInstanceState != null) {
            objectId = savedInstanceState.getString("objectId");
            uploadUrl = savedInstanceState.getString("uploadUrl");
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
        }
        // Runs on every creation, including after a restore.
        applyStatusBarStyle(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timeType == 0 || timeType == 1) {
            // Example: onStart at 1000 and onPause at 6000 leave startTime at 5000, the visible
            // time in milliseconds, which is then recorded.
            startTime = System.currentTimeMillis() - startTime;
            if (timeType == 0) {
                TimeStats.recordFirstType(this, startTime);
            } else {
                TimeStats.recordSecondType(this, startTime);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here and read back in onCreate when the activity is recreated.
        outState.putString("objectId", objectId);
        outState.putString("uploadUrl", uploadUrl);
        outState.putInt("width", width);
        outState.putInt("height", height);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (timeType == 0 || timeType == 1) {
            startTime = System.currentTimeMillis();
        }
    }

    public void onWebReady() {

    }

    @Override
    public void onPositionChanged(int current) {
    }

    public void onPageTitle(String title) {

    }

    public View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // Only views tagged with a Cmd.Menu, as set in setMenus, are handled; instanceof is
            // also false for a null tag.
            if (tag == null || !(tag instanceof Cmd.Menu))
                return;
            Cmd.Menu menu = (Cmd.Menu) tag;
            // Ids 10012 and 10013 are consumed with no action, and any id not listed goes to the
            // fragment's onMenuClick.
            switch (menu.id) {
                case "10010":
                    getWebFragment().next(false);
                    break;
                case "10011":
                    getWebFragment().previous();
                    break;
                case "10012":
                case "10013":
                    break;
                case "10014":
                    // Runs the page's wordEdit script, then replaces all menu buttons with one
                    // untitled button. Its id, 10018, has no case here, so its click falls through
                    // to the fragment.
                    getWebFragment().webView.loadUrl("javascript:wordEdit()");
                    Cmd.Menu closeWordEditMenu = new Cmd.Menu();
                    closeWordEditMenu.action = "10018";
                    closeWordEditMenu.name = "";
                    closeWordEditMenu.id = "10018";
                    HashMap<String, Cmd.Menu> otherMenuMap = new HashMap<String, Cmd.Menu>();
                    otherMenuMap.put("10018", closeWordEditMenu);
                    setMenus(otherMenuMap);
                    break;
                case "10017":
                    // These two ids open screens through EvaluateLauncher, using the activity as
                    // context instead of the web page.
                    EvaluateLauncher.getInstance().launchDefault(appContext, "");
                    break;
                case "10016":
                    String url = ApiUrls.getEditionSelectUrl();
                    EvaluateLauncher.getInstance().launchByType(appContext, url, "", true);
                    break;
                default:
                    getWebFragment().onMenuClick(menu.id);
                    break;
            }
        }
    };

    public void setMenus(HashMap<String, Cmd.Menu> menus) {
        // Without an action bar the menus are dropped.
        if (getSupportActionBar() == null) {
            return;
        }
        LinearLayout buttonContainer;
        // The custom view is reused as the button row, so it must be the LinearLayout created
        // below; any other custom view fails the cast.
        View view = getSupportActionBar().getCustomView();
        if (view == null) {
            buttonContainer = new LinearLayout(this);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            getSupportActionBar().setCustomView(buttonContainer, layoutParams);
        } else {
            buttonContainer = (LinearLayout) view;
            // Old buttons are cleared so each call replaces the whole set instead of adding to it.
            buttonContainer.removeAllViews();
        }
        // A null map leaves the row empty, which removes all menu buttons.
        if (menus != null) {
            // HashMap values come back in no defined order, so button order is not guaranteed to
            // follow the menu data.
            for (Cmd.Menu menu : menus.values()) {
                TextView btn_menu = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_web_menu, buttonContainer, false);
                btn_menu.setText(menu.name);
                btn_menu.setTag(menu);
                btn_menu.setOnClickListener(menuClickListener);
                // An unparseable colour makes parseColor throw, and the catch keeps the button
                // with the layout's text colour.
                if (!TextUtils.isEmpty(menu.foregroundcolor)) {
                    try {
                        int color = Color.parseColor(menu.foregroundcolor);
                        btn_menu.setTextColor(color);
                    } catch (IllegalArgumentException e) {
                        // Keep the layout's default text colour.
                    }
                }
                if (!TextUtils.isEmpty(menu.backgroundcolor)) {
                    int color;
                    try {
                        color = Color.parseColor(menu.backgroundcolor);
                    } catch (IllegalArgumentException e) {
                        // Keep the layout's default background.
                        buttonContainer.addView(btn_menu);
                        // The continue skips the addView at the end of the loop, so the button is
                        // added exactly once.
                        continue;
                    }
                    GradientDrawable bgDrawable;
                    if (menu.strokeStyle) {
                        // mutate gives this button its own drawable state, so changing the stroke
                        // or colour does not alter other views that use the same resource.
                        bgDrawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.toolbar_menu_item_bg2).mutate();
                        int strokeWidth = PixelUtils.dpToPx(this, 1.5f);
                        // Outline style: a 1.5 dp border in the menu colour instead of a fill.
                        bgDrawable.setStroke(strokeWidth, color);
                    } else {
                        bgDrawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.toolbar_menu_item_bg).mutate();
                        bgDrawable.setColor(color);
                    }
                    // setBackground exists only from API 16, so older versions use the deprecated
                    // setter.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        btn_menu.setBackgroundDrawable(bgDrawable);
                    } else {
                        btn_menu.setBackground(bgDrawable);
                    }
                }
                buttonContainer.addView(btn_menu);
            }
        }
    }

    public final void applyStatusBarStyle(Activity activity) {
        int height = getStatusBarHeight();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 21 and up the content is laid out under the status bar and the window draws
            // the bar itself; the theme colour set further down replaces the transparent colour
            // set here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();

                // 内容延伸到状态栏下，且系统栏隐藏时内容区域大小不发生变化
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                // 设置状态栏颜色
                int statusBarColor = Color.TRANSPARENT;

                // 由窗口绘制系统栏背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // 设置状态栏颜色
                window.setStatusBarColor(statusBarColor);


            } else {
                // 透明状态栏
                Window window = activity.getWindow();
                WindowManager.LayoutParams attr = window.getAttributes();
                // On API 19 and 20 the status bar is made translucent instead, so content also
                // reaches under it.
                attr.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attr);

            }
        }


        // The content is padded by the status bar height so it starts below the bar it now extends
        // under; this padding and the bar colouring below are applied on every API level.
        ViewGroup contanier = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // 预留出系统 View 的空间
        contanier.setPadding(0, height, 0, 0);
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.ddsdk_theme_color));
        } else {
            // 添加状态栏背景 View
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // Before API 21 the bar colour comes from a view of status-bar height added to the
            // decor view, placed at its top.
            View statusBarBackView = new View(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            statusBarBackView.setBackgroundColor(ContextCompat.getColor(this, R.color.ddsdk_theme_color));
            decor.addView(statusBarBackView, layoutParams);
        }
    }
}
