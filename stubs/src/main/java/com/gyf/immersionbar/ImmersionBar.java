package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Stands in for the ImmersionBar library (status and navigation bar styling), under the shrunk
 * member names that the app calls: the settings are collected, then l() applies them to the
 * activity's window.
 */
public final class ImmersionBar {
    private final Activity activity;
    private int statusBarColor = Color.BLACK;
    private int navigationBarColor = Color.BLACK;
    private boolean darkStatusBarFont;
    private boolean fullScreen;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Transparent status bar. */
    public ImmersionBar r() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Full screen: the content is laid out under the bars. */
    public ImmersionBar b(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** Status bar colour, from a colour resource. */
    public ImmersionBar c(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Dark status bar text and icons, for a light status bar. */
    public ImmersionBar c(boolean darkFont) {
        darkStatusBarFont = darkFont;
        return this;
    }

    /** Navigation bar colour, from a colour resource. */
    public ImmersionBar a(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Applies the settings to the window. */
    public void l() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (statusBarColor == Color.TRANSPARENT || fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (darkStatusBarFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
