/*
 * Declares an empty @Keep class whose annotation carries the bridge string settings;
 * JsBridgeWebView passes this class to its client.
 */
package com.belnodex.edu.ei.views.webview

import androidx.annotation.Keep

import e.c.c.a.a.c.e.c_2

@Keep
@c_2(
    urlPrefix = "em://xxx?",
    data = "data",
    invokeJsPrefix = "xxx",
    action = "action",
    callback = "cb"
)
class JsBridgeHandler
