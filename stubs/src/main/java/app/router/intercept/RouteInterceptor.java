// Stands in for SmartRouter's route interceptor (no registry serves SmartRouter).
package app.router.intercept;

import android.content.Context;

import app.router.RouteIntent;

public interface RouteInterceptor {
    /** True when this interceptor wants to see the route. */
    boolean shouldIntercept(RouteIntent intent);

    /** True when the route was handled here and goes no further. */
    boolean intercept(Context context, RouteIntent intent);
}
