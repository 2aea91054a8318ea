/*
 * Route interceptor that makes chosen deep links wait for a login. shouldIntercept decides from
 * the route's extra, then the need_login query parameter, then a fixed set of scheme keys. When it
 * says yes and the user is not logged in, intercept starts the login flow and hands it a
 * LoginRouteAction. That action can open the same route again from its url, animations, extras and
 * flags.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenrozo.commonbusiness.account.LoginExtra;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.router.RouteBuilder;
import app.router.RouteIntent;
import app.router.Router;
import app.router.intercept.RouteInterceptor;
import app.service.locator.ServiceLocator;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginRouteHandler implements RouteInterceptor {
    @NotNull
    public static final LoginRouteHandler INSTANCE;
    public static final Set<String> loginRequiredSchemes;

    @Override
    public boolean shouldIntercept(@Nullable RouteIntent route) {
        if (route != null) {
            Uri uri = route.getUri();
            if (uri != null) {
                String scheme = uri.getScheme();
                // Only routes with no scheme, or a scheme listed in RouteSchemes, are examined;
                // any other scheme is never intercepted here.
                if ((scheme == null || RouteSchemes.INSTANCE.getSchemes().contains(scheme))) {
                    String needLogin = uri.getQueryParameter("need_login");
                    if (route.getExtra().getBooleanExtra("need_login", false)) {
                        return true;
                    }

                    // The extra and the query value win over the scheme set. need_login=TRUE (any
                    // case) or 1 forces login, false or 0 turns it off, and anything else,
                    // including a missing parameter, falls back to the set. Example: the listed
                    // path with need_login=0 is not intercepted.
                    if (StringsKt.equals("true", needLogin, true) || Intrinsics.areEqual("1", needLogin)) {
                        return true;
                    }

                    return StringsKt.equals("false", needLogin, true) || Intrinsics.areEqual("0", needLogin) ? false : loginRequiredSchemes.contains(toSchemeKey(uri));
                }
            }
        }

        return false;
    }

    /**
     * Query and fragment are dropped. With no scheme, the same default scheme as the listed key is
     * used, so a scheme-less uri with host submit and path /answer matches the set. A null host or
     * path is appended as the text null.
     */
    public final String toSchemeKey(Uri uri) {
        StringBuilder builder = new StringBuilder();
        String scheme = uri.getScheme();
        if(scheme == null) {
            scheme = "hsnapsolve";
        }

        return builder.append(scheme)
                .append("://")
                .append(uri.getHost())
                .append(uri.getPath())
                .toString();
    }

    static {
        LoginRouteHandler instance = new LoginRouteHandler();
        INSTANCE = instance;
        loginRequiredSchemes = SetsKt.setOf("hsnapsolve://submit/answer");
    }

    @Override
    public boolean intercept(@NotNull Context ctx, @Nullable RouteIntent route) {
        boolean intercepted;
        if (route != null) {
            ILoginService loginService = ServiceLocator.getService(ILoginService.class);
            // Returning true consumes the route and leaves reopening it to the login callback; a
            // logged-in user gets false, so routing goes on normally.
            if (!loginService.isLogin()) {
                // Log in first, then open the requested route
                ILoginService.LoginServiceDefaults.loginWithDefaults(loginService, ctx, new LoginExtra(null, false, 1, null), new LoginRouteAction(route), null, null, 24, null);
                intercepted = true;
            } else {
                intercepted = false;
            }

            return intercepted;
        } else {
            return false;
        }
    }


    /**
     * Login callback: given a Context, it rebuilds the stored route from its url and opens it with
     * the original enter and exit animations, the extras bundle and the intent flags.
     */
    public static final class LoginRouteAction extends Lambda implements Function1 {
        public final RouteIntent route;

        public final void openRoute(@NotNull Context it) {
            RouteBuilder builder = Router.buildRoute(it, this.route.getUrl());
            builder.withAnimation(this.route.getEnterAnim(), this.route.getExitAnim());
            Intent extra = this.route.getExtra();
            builder.withParams(extra.getExtras());
            Intent flagsExtra = this.route.getExtra();
            builder.addFlags(flagsExtra.getFlags());
            builder.open();
        }

        @Override
        public Object invoke(Object context) {
            this.openRoute((Context) context);
            return Unit.INSTANCE;
        }

        public LoginRouteAction(RouteIntent route) {
            super(1);
            this.route = route;
        }
    }
}
