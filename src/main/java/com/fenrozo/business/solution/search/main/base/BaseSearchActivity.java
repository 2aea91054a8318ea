/*
 * Base for full-screen search pages that slide up from the bottom and slide back down when
 * finished. setupLoadView turns on full screen, applies the enter animation and makes the window's
 * decor view take focus, so that a released back key reaches handleBack. Each subclass implements
 * handleBack and showTakePage. The screen is kept on only while the page is resumed. Helpers swap
 * or remove fragments by tag with state-loss commits, and showTakePage$default fills in false for
 * an omitted argument.
 */
package com.fenrozo.business.solution.search.main.base;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.fenrozo.commonbusiness.context.BaseActivity;
import com.belnodex.edu.ei.R;

import app.util4.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class BaseSearchActivity extends BaseActivity {

    static {
        new Companion(null);
    }

    /**
     * Called when the back key is released on the decor view; each subclass decides whether to
     * step back inside the page or to finish.
     */
    public abstract void handleBack();

    /**
     * Callers going through showTakePage$default with bit 1 set in the mask always get false here.
     */
    public abstract void showTakePage(boolean z);

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        ScreenUtils screenUtils = ScreenUtils.INSTANCE;
        Window window = getWindow();
        screenUtils.setFullScreen(window);
        overrideEnterAnim();
        setupKeyListener();
    }

    public final void overrideEnterAnim() {
        // On enter, this page slides up from the bottom while the page below stays still;
        // overrideExitAnim plays the reverse.
        overridePendingTransition(R.anim.core_slide_in_bottom, R.anim.core_slide_silent_bottom);
    }

    public final void overrideExitAnim() {
        overridePendingTransition(R.anim.core_slide_silent_bottom, R.anim.core_slide_out_bottom);
    }

    public final void setupKeyListener() {
        Window window = getWindow();
        View decorView;
        if (!(window == null || (decorView = window.getDecorView()) == null)) {
            // The decor view must be focusable in touch mode and hold focus. Without that, its key
            // listener would not get the back key once the user has touched the screen.
            decorView.setFocusableInTouchMode(true);
        }
        Window window2 = getWindow();
        View decorView2;
        if (!(window2 == null || (decorView2 = window2.getDecorView()) == null)) {
            decorView2.requestFocus();
        }
        Window window3 = getWindow();
        View decorView3;
        if (!(window3 == null || (decorView3 = window3.getDecorView()) == null)) {
            // Back key released: let the page decide how to go back
            decorView3.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public final boolean onKey(View view, int i, KeyEvent event) {
                    // Only the release of the back key is handled and consumed; the press and
                    // every other key return false and go on to normal dispatch.
                    if (event.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                        BaseSearchActivity.this.handleBack();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public final void removeRotateFragment() {
        // The tag matches the crop fragment a subclass adds through replaceFragment. A state-loss
        // commit avoids an exception when this is called after state is saved, but the removal is
        // then not kept in the saved state.
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("tag_rotate_fragment");
        if (findFragmentByTag != null) {
            getSupportFragmentManager().beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
        }
    }

    public final void removeScanFragment() {
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("tag_scan_fragment");
        if (findFragmentByTag != null) {
            getSupportFragmentManager().beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
        }
    }

    public final void replaceFragment(int i, @NotNull Fragment fragment, @NotNull String str) {
        // Replaces whatever sits in container i with the fragment under tag str; that tag is what
        // the remove helpers and a subclass's handleBack look up later.
        getSupportFragmentManager().beginTransaction().replace(i, fragment, str).commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that the slide-down applies to this closing page.
        overrideExitAnim();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keep-screen-on is held only while resumed: it is set in onResume and cleared here.
        ScreenUtils.clearKeepScreenOn(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenUtils.keepScreenOn(this);
    }

    /**
     * Fills in the default for an omitted argument: bit 1 of i means z was left out and false is
     * used. For example, (this, false, 1, null) calls showTakePage(false). A non-null last
     * argument throws.
     */
    public static void showTakePage$default(BaseSearchActivity activity, boolean z, int i, Object o) {
        if (o != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTakePage");
        }
        activity.showTakePage((i & 1) != 0 ? false : z);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
