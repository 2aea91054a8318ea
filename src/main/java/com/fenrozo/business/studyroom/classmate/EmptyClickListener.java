/*
 * Shared click listener whose onClick does nothing. Attaching it makes a view clickable without
 * triggering any action.
 */
package com.fenrozo.business.studyroom.classmate;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    public EmptyClickListener() {
    }

    @Override
    public final void onClick(final View it) {
    }
}
