/*
 * Stateless shared click listener for the debug screen that calls SolutionPrefs.clear2 on each
 * click.
 */
package com.fenrozo.business.solution.debug;

import android.view.View;

import solution.prefs.SolutionPrefs;

public final class SearchDebugClearKevaListener implements View.OnClickListener {
    public static final SearchDebugClearKevaListener INSTANCE = new SearchDebugClearKevaListener();

    @Override
    public final void onClick(View view) {
        SolutionPrefs.INSTANCE.clear2();
    }
}
