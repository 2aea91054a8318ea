/*
 * Dialog base that remembers its host activity and skips show while that activity is finishing.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.app.Activity;
import android.app.Dialog;

public class SSDialog extends Dialog {
    public Activity activity;

    public SSDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    public boolean isActivityAlive() {
        return !this.activity.isFinishing();
    }

    @Override // android.app.Dialog
    public void show() {
        if (!isActivityAlive()) {
            return;
        }
        super.show();
    }
}
