package lib.app.core.launch.init;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

import app.router.Router;
import app.startup.LoginRouteHandler;
import app.startup.RouteInterceptor;

/**
 * Sets the router up at start (SmartRouterAction runs it): the app's route interceptors go in
 * before any route opens. RouteInterceptor handles the app's own paths (login, study room, online
 * class, tuition list ...); LoginRouteHandler sends routes that need a login to the login first.
 */
public final class SmartRouterInitializer {
    public static final SmartRouterInitializer INSTANCE = new SmartRouterInitializer();

    private SmartRouterInitializer() {
    }

    public final void init(@NotNull Application application) {
        Router.addInterceptor(RouteInterceptor.INSTANCE);
        Router.addInterceptor(LoginRouteHandler.INSTANCE);
    }
}
