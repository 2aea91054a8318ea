package com.fenrozo.business.main;

import android.view.View;

import app.router.Router;

/**
 * A long press on PrivacyActivity's title (set only on channels with debugging on) opens the
 * debug page, as the long press on the home page's logo does.
 */
public final class PrivacyActivity$TitleLongClickListener implements View.OnLongClickListener {
    public static final PrivacyActivity$TitleLongClickListener INSTANCE = new PrivacyActivity$TitleLongClickListener();

    @Override
    public boolean onLongClick(View view) {
        Router.build(view.getContext(), "//debug/debug").open();
        return true;
    }
}
