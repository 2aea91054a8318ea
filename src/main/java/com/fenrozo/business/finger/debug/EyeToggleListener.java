package com.fenrozo.business.finger.debug;

import android.view.View;

import app.prefs.store.DefaultPrefs;

/**
 * Stateless shared handler. Each tap sets MiviBexBound to true and never back to false.
 */
public final class EyeToggleListener implements View.OnClickListener {
    public static final EyeToggleListener INSTANCE = new EyeToggleListener();

    @Override
    public final void onClick(View v) {
        DefaultPrefs.instance.setMiviBexBound(true);
    }
}
