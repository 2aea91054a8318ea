/*
 * Full-screen page that hosts the S1 finger word fragment. getLayoutId, initStatusBar, initData
 * and setupLoadView override BaseActivity hooks. They supply the layout, push the toolbar and
 * fragment container below the status bar, make the back icon finish the page, and attach the
 * fragment through PageFragmentConfigurer. The fragment reference kept by setupLoadView is what
 * onActivityResult forwards results to. View lookups go through findView, which memoizes them in
 * viewCache, and Companion.start opens the page from any FragmentActivity.
 */
package com.fenrozo.business.finger.word.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.uhdi.button.UHDIIcon;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import app.fragment.commit.FragmentActionsKt;
import app.statusbar.StatusBarUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class S1FingerWordActivity extends BaseActivity {
    @NotNull
    public static final Companion companion = new S1FingerWordActivity.Companion((DefaultConstructorMarker) null);
    /**
     * Stays null until setupLoadView assigns it, which is why onActivityResult checks it before
     * forwarding.
     */
    public Fragment fragment;
    /**
     * Raw map from boxed view id to View, created on the first findView call.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.finger_activity_word;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        // Both the toolbar and the fragment container get the status-bar margin, each looked up
        // through the findView cache.
        FrameLayout fingerword_fl_tool_bar = (FrameLayout) this.findView(R.id.fingerword_fl_tool_bar);
        statusBarUtils.addStatusBarMargin(fingerword_fl_tool_bar);
        FrameLayout fingerword_fl_container = (FrameLayout) this.findView(R.id.fingerword_fl_container);
        statusBarUtils.addStatusBarMargin(fingerword_fl_container);
    }

    @Override
    public void initData() {
        ((UHDIIcon) this.findView(R.id.fingerword_iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // finish closes only this page and returns to whatever started it.
                S1FingerWordActivity.this.finish();
            }
        });
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        // The returned fragment is kept for result forwarding, and PageFragmentConfigurer picks
        // the container id, fragment class and tag.
        this.fragment = FragmentActionsKt.fragment(this, PageFragmentConfigurer.INSTANCE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the hosted fragment after the base handling, whatever the
        // request or result code.
        Fragment fragment = this.fragment;
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Looks up views by id once and keeps them for later calls.
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to Integer for both get and put, so the keys match. A view that is
        // not found is stored as null, so the next call misses again and repeats findViewById.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // onCreate, onResume and onStart each send a start marker (true) before the super call and
        // an end marker (false) after it. The traced span therefore covers only the base lifecycle
        // work.
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.S1FingerWordActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.S1FingerWordActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.S1FingerWordActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.S1FingerWordActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.S1FingerWordActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.S1FingerWordActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.page.S1FingerWordActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Companion {
        public final void start(@NotNull FragmentActivity activity) {
            // Plain explicit Intent with no extras or flags, started from the caller's activity.
            Intent intent = new Intent(activity, S1FingerWordActivity.class);
            activity.startActivity(intent);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
