/*
 * Exposes QzonePlatform under this name, passing the Context to its constructor unchanged.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.share.tencent.QzonePlatform;

public class QQZoneShareImpl extends QzonePlatform {
    public QQZoneShareImpl(Context context) {
        super(context);
    }
}
