/*
 * Shared, stateless click handler: every tap calls FingerPrefs.instance.clear(), whichever view
 * was clicked, through one INSTANCE.
 */
package com.fenrozo.business.finger.debug;

import android.view.View;

import app.prefs.store.FingerPrefs;

public final class ClearClickListener implements View.OnClickListener {
    public static final ClearClickListener INSTANCE = new ClearClickListener();

    @Override
    public final void onClick(View it) {
        FingerPrefs.instance.clear();
    }
}
