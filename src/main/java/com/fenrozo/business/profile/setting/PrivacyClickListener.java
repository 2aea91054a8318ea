/*
 * Click handler for a text link that opens the user privacy target from the protocol settings
 * through Router, using the context of the text view it was given.
 */
package com.fenrozo.business.profile.setting;

import android.view.View;

import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;

import app.lifecycle.core.settings.SettingsAccessor;
import app.router.Router;

public final class PrivacyClickListener implements View.OnClickListener {
    public final UHDITextView textView;

    public PrivacyClickListener(UHDITextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        Router.open(this.textView.getContext(), SettingsAccessor.instance.getProtocolSettings().userPrivacy).start();
    }
}
