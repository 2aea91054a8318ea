// Stands in for SmartRouter's route interceptor (no registry serves SmartRouter).
package app.router.interceptor;

import android.content.Context;

import app.router.RouteIntent;

public interface IInterceptor {
    /** True when this interceptor wants to see the route. */
    boolean shouldIntercept(RouteIntent intent);

    /** True when the route was handled here and goes no further. */
    boolean onIntercept(Context context, RouteIntent intent);
}
