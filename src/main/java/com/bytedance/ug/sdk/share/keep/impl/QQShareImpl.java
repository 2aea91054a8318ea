/*
 * Exposes QqPlatform under this name, passing the Context to its constructor unchanged.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.share.tencent.QqPlatform;

public class QQShareImpl extends QqPlatform {
    public QQShareImpl(Context context) {
        super(context);
    }
}
