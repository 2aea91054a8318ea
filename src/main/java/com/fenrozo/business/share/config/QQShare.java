/*
 * Keeps the inherited QQ sharing behaviour and only replaces the channel icon with the app's own
 * drawable resource.
 */
package com.fenrozo.business.share.config;

import android.content.Context;

import com.bytedance.ug.sdk.share.keep.impl.QQShareImpl;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.Nullable;

public final class QQShare extends QQShareImpl {
    @Override
    public int getChannelIcon() {
        return R.drawable.ui_standard_icon_qq;
    }

    public QQShare(@Nullable Context context) {
        super(context);
    }
}
