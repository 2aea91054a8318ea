package app.startup;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The app's own route schemes: a route in one of them (or with none) is one of the app's pages.
 */
public final class RouteSchemes {
    public static final RouteSchemes INSTANCE = new RouteSchemes();

    private final Set<String> schemes = SetsKt.setOf("hsnapsolve");

    private RouteSchemes() {
    }

    public final Set<String> getSchemes() {
        return schemes;
    }
}
