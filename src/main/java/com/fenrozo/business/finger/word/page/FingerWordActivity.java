/*
 * Shows a page made of a toolbar with a back button and a container that holds a fragment. Callers
 * launch it through Companion.start. The overridden hooks do the setup: initStatusBar applies a
 * status bar margin to the toolbar and container, and initData wires the back button.
 * setupLoadView creates the fragment through FragmentConfigurator and keeps a reference to it so
 * that onActivityResult can pass results on.
 */
package com.fenrozo.business.finger.word.page;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.commit.FragmentActionsKt;
import app.touch.TouchDelegateHelper;
import app.statusbar.StatusBarUtils;
import ui.antishake.ViewEffectsKt;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.uhdi.button.UHDIIcon;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 指读单词页
 */
public final class FingerWordActivity extends BaseActivity {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Created lazily by _$_findCachedViewById and keyed by view id.
     */
    public HashMap viewCache;

    /**
     * Set in setupLoadView. While it is still null, onActivityResult forwards nothing.
     */
    public Fragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.finger_activity_word;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Starts the activity with a plain explicit intent that carries no extras.
         */
        public final void start(@NotNull FragmentActivity fragmentActivity) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            fragmentActivity.startActivity(new Intent(fragmentActivity, FingerWordActivity.class));
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.fingerword_fl_tool_bar);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "fingerword_fl_tool_bar");
        // The same margin helper is applied to both the toolbar and the fragment container.
        statusBarUtils.addStatusBarMargin(frameLayout);
        StatusBarUtils statusBarUtils2 = StatusBarUtils.INSTANCE;
        FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(R.id.fingerword_fl_container);
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "fingerword_fl_container");
        statusBarUtils2.addStatusBarMargin(frameLayout2);
    }

    @Override
    public void initData() {
        UHDIIcon uHDIIcon = (UHDIIcon) _$_findCachedViewById(R.id.fingerword_iv_back);
        Intrinsics.checkNotNullExpressionValue(uHDIIcon, "fingerword_iv_back");
        TouchDelegateHelper touchDelegateHelper = ViewEffectsKt.getTouchDelegateHelper(uHDIIcon, 2);
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "BaseApplication.instance.resources");
        // Passes 12dp, converted to pixels with the application's display metrics, to the back
        // icon's touch delegate to enlarge its tappable area.
        touchDelegateHelper.expand(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics()));
        ((UHDIIcon) _$_findCachedViewById(R.id.fingerword_iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The back button just finishes this activity.
                FingerWordActivity.this.finish();
            }
        });
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        // Kept in a field so that results delivered to this activity can be passed on to the
        // fragment.
        this.fragment = FragmentActionsKt.fragment(this, FragmentConfigurator.instance);
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        Fragment fragment2 = this.fragment;
        if (fragment2 != null) {
            // Forwards the same request code, result code and data unchanged.
            fragment2.onActivityResult(i, i2, intent);
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null looks the same as a miss, so an id that is not in the layout is searched
        // again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The trace calls bracket the superclass call, with true before it and false after,
        // passing this class's name and the method name.
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.FingerWordActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.FingerWordActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.FingerWordActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.FingerWordActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.FingerWordActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.FingerWordActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.FingerWordActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
