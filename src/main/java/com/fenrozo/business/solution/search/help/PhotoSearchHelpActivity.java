/*
 * Shows the photo-search help page from a fixed layout and wires two interactions: a back button
 * that finishes the page and, when the channel check reports debug enabled, a long press on the
 * title that opens the search debug page. Companion.start pushes the page name onto PageStack and
 * then starts the activity with a slide-from-right transition, and finish plays the mirror slide.
 * onResume reports the page as shown and onStop reports the stay, so each visible stretch of the
 * page produces a pair of tracker calls. Each lifecycle override is bracketed by
 * ActivityAgent.onTrace calls.
 */
package com.fenrozo.business.solution.search.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.business.solution.debug.SearchDebugActivity;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.belnodex.edu.ei.R;

import app.common2.ChannelUtil;
import app.search.tracking.PhotoPageTracker;
import app.search.perf.PageStack;
import app.util4.StatusBarUtils;
import ui.click.ViewClickKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 拍搜使用帮助
 */
public final class PhotoSearchHelpActivity extends BaseActivity {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Lazily created map from view id to view, filled by _$_findCachedViewById so that each id
     * normally needs only one findViewById call.
     */
    public HashMap _$_findViewCache;

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the transition applies to this closing page: the previous page
        // slides in from the left while this one slides out to the right, the reverse of the
        // animation in Companion.start.
        overridePendingTransition(R.anim.core_slide_in_left, R.anim.core_slide_out_right);
    }

    public final void initListeners2() {
        FrameLayout fl_back = (FrameLayout) _$_findCachedViewById(R.id.fl_back);
        // The listener has to return Unit.INSTANCE, and closing goes through the overridden finish
        // so the exit slide plays.
        ViewClickKt.setSingleClickListener(fl_back, view -> {
            finish();
            return Unit.INSTANCE;
        });
        // Debug builds open the search debug page on a long press of the title
        if (ChannelUtil.INSTANCE.isDebugEnable(this)) {
            ((TextView) _$_findCachedViewById(R.id.help_tv_title)).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    SearchDebugActivity.Companion.start(PhotoSearchHelpActivity.this);
                    return true;
                }
            });
        }
    }

    public final void setStatusBar() {
        StatusBarUtils.setTranslucentAndLight(this);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.help.PhotoSearchHelpActivity", "onCreate", true);
        super.onCreate(bundle);
        setStatusBar();
        initListeners2();
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.help.PhotoSearchHelpActivity", "onCreate", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.solution_photosearch_help_activity;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.help.PhotoSearchHelpActivity", "onResume", true);
        super.onResume();
        // Runs on every resume, so coming back from the debug page or another app reports the help
        // page as shown again, matched by reportSearchHelpStay in onStop.
        PhotoPageTracker.INSTANCE.showSearchHelp();
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.help.PhotoSearchHelpActivity", "onResume", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        PhotoPageTracker.INSTANCE.reportSearchHelpStay();
    }

    /**
     * Returns the view for id i and calls findViewById only on a miss. For example, two lookups of
     * R.id.fl_back do one findViewById. A null result is stored too, but since get then returns
     * null, that id is looked up again next time.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.help.PhotoSearchHelpActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.help.PhotoSearchHelpActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.search.help.PhotoSearchHelpActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(@NotNull Activity activity) {
            // The page name is pushed before startActivity, so the stack already names this page
            // while it is being created.
            PageStack.INSTANCE.push("page_search_help");
            activity.startActivity(new Intent(activity, PhotoSearchHelpActivity.class));
            activity.overridePendingTransition(R.anim.core_slide_in_right, R.anim.core_slide_out_left);
        }
    }
}
