/*
 * Runs the same guide screen as FingerGuideLandscapeActivity, with the same layout and logic, and
 * adds only its own view cache and trace markers around lifecycle calls. findCachedView is
 * overridden, and every parent lookup calls it on this, so all views of a portrait instance are
 * cached in portraitViewCache. The video URL still follows the orientation that RotationUtils
 * reports.
 */
package com.fenrozo.business.finger.guide;

import android.os.Bundle;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import java.util.HashMap;

/**
 * 指读方向教学页
 */
public final class FingerGuidePortraitActivity extends FingerGuideLandscapeActivity {

    
    /**
     * Keyed by view id and created on the first lookup.
     */
    public HashMap portraitViewCache;

    
    @Override
    public View findCachedView(int i) {
        if (this.portraitViewCache == null) {
            this.portraitViewCache = new HashMap();
        }

        // A stored null reads back as a miss, so an id that is not found is looked up again on
        // each call.
        View view = (View) this.portraitViewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.portraitViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuidePortraitActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuidePortraitActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuidePortraitActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuidePortraitActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuidePortraitActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuidePortraitActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuidePortraitActivity", "onCreate", false);
    }
}
