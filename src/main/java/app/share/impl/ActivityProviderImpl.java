/*
 * Implements h_2 by returning whatever activity ActivityTracker.getTopActivity reports.
 */
package app.share.impl;

import android.app.Activity;

import app.util.ActivityTracker;
import k.i.f1.a.b.b.b.h_2;

public class ActivityProviderImpl implements h_2 {
    @Override
    public Activity a() {
        return ActivityTracker.getTopActivity();
    }
}
