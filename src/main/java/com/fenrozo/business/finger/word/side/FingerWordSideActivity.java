/*
 * Half-screen card activity that hosts FingerWordSideFragment. setupLoadView first runs
 * HalfScreenActivity's setup, then hides the icon_back view and attaches the fragment into
 * fl_card_container through SideFragmentConfigurer. It keeps the fragment reference so
 * onActivityResult can pass results down to it. findCachedView memoizes findViewById results in
 * viewCache, and the lifecycle overrides wrap their super calls in ActivityAgent trace markers.
 * Companion.start opens the card from any Activity.
 */
package com.fenrozo.business.finger.word.side;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import app.common.ViewContextKt;
import app.fragment.commit.FragmentActionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FingerWordSideActivity extends HalfScreenActivity {
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Null until setupLoadView runs, so result forwarding is guarded.
     */
    public Fragment fragment;
    public HashMap viewCache;

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        // This lookup runs after super.setupLoadView so the icon can be found, and it goes
        // straight to findViewById rather than through the cache.
        View backIcon = this.findViewById(R.id.icon_back);
        ViewContextKt.gone(backIcon);
        // SideFragmentConfigurer targets fl_card_container with FingerWordSideFragment under the
        // tag "FingerWordSide".
        this.fragment = FragmentActionsKt.fragment(this, SideFragmentConfigurer.INSTANCE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the fragment after the base handling, so the guide started by
        // FingerWordSideFragment.showGuide can be answered there.
        Fragment fragment = this.fragment;
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A missing id stores null, so later calls for it fall through to findViewById again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Start (true) and end (false) markers bracket only the super call of each lifecycle
        // method.
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.side.FingerWordSideActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.side.FingerWordSideActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.side.FingerWordSideActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.side.FingerWordSideActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.side.FingerWordSideActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.side.FingerWordSideActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.finger.word.side.FingerWordSideActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Companion {
        public final void start(@NotNull Activity activity) {
            // Explicit Intent with no extras, started from the given Activity.
            Intent intent = new Intent(activity, FingerWordSideActivity.class);
            activity.startActivity(intent);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
