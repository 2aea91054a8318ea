// Stands in for SmartRouter's com.bytedance.router.SmartRouter (no registry serves it);
// hands on to app.router.Router, the small replacement.
package com.bytedance.router;

import android.content.Context;

import app.router.RouteBuilder;
import app.router.Router;

public final class SmartRouter {
    private SmartRouter() {}

    public static RouteBuilder buildRoute(Context context, String url) {
        return Router.buildRoute(context, url);
    }
}
