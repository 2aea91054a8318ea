package com.bytedance.ug.sdk.share.keep.impl;

import android.app.Activity;
import android.content.Context;

import share.panel.SharePanel;

/**
 * Stands in for the outside share SDK's default UI config (no registry serves the SDK), which the host
 * extends: no panel of its own (null: the host's), and toasts left to the host (false: not shown).
 */
public class UIConfigImpl {
    public SharePanel getSharePanel(Activity activity) {
        return null;
    }

    public boolean showToast(Context context, int code, int resId) {
        return false;
    }

    public boolean showToastWithIcon(Context context, int code, int iconRes, int resId) {
        return false;
    }
}
