// Stands in for SmartRouter (no registry serves it): the route table is what the
// generated com.bytedance.router.generator.mapping.SmartrouterMapping$$<module> classes put in;
// a route is "//host/path", with or without an app scheme in front and a query behind; an http(s)
// url opens in the app's browser page.
package app.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.router.IMappingInitializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.router.intercept.RouteInterceptor;
import app.router.interceptor.IInterceptor;

public class Router {
    /** The modules whose generated mappings make up the route table. */
    private static final String[] MODULES = {"bralarix", "classmate", "core", "debug", "finger", "lightning", "login",
            "main", "msgcenter", "profile", "solution", "studyroom", "web"};
    private static final String MAPPING_PREFIX = "com.bytedance.router.generator.mapping.SmartrouterMapping$$";

    private static Map<String, String> mapping;
    private static final List<IInterceptor> interceptors = new CopyOnWriteArrayList<>();
    private static final List<RouteInterceptor> routeInterceptors = new CopyOnWriteArrayList<>();

    public static RouteBuilder buildRoute(Context context, String url) { return new RouteBuilder(context, url); }
    public static RouteBuilder build(Context context, String url) { return buildRoute(context, url); }
    public static RouteBuilder route(Context context, String url) { return buildRoute(context, url); }
    public static RouteBuilder open(Context context, String url) { return buildRoute(context, url); }

    public static SmartBundle params(Bundle bundle) { return new SmartBundle(bundle); }
    public static SmartBundle wrap(Bundle bundle) { return new SmartBundle(bundle); }

    public static void addInterceptor(IInterceptor interceptor) { interceptors.add(interceptor); }
    public static void addInterceptor(RouteInterceptor interceptor) { routeInterceptors.add(interceptor); }

    /** True when a mapped activity answers the url. */
    public static boolean canHandle(String url) { return targetOf(url) != null; }

    /** The "//host/path" key of a url: the scheme and query are dropped. */
    static String keyOf(String url) {
        if (url == null) return null;
        Uri uri = Uri.parse(url);
        String host = uri.getAuthority();
        if (host == null) return null;
        String path = uri.getPath();
        return "//" + host + (path == null || path.equals("/") ? "" : path);
    }

    /** True for an http(s) url, which opens as a page of the app's browser (route //common/browser_activity, its "url" extra). */
    static boolean isWebUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    static String targetOf(String url) {
        if (isWebUrl(url)) return mapping().get("//common/browser_activity");
        String key = keyOf(url);
        return key == null ? null : mapping().get(key);
    }

    static synchronized Map<String, String> mapping() {
        if (mapping == null) {
            Map<String, String> table = new HashMap<>();
            for (String module : MODULES) {
                try {
                    ((IMappingInitializer) Class.forName(MAPPING_PREFIX + module).newInstance()).init(table);
                } catch (ReflectiveOperationException | LinkageError e) {
                    // A module that is not in the build has no routes.
                }
            }
            mapping = table;
        }
        return mapping;
    }

    static boolean intercepted(Context context, RouteIntent route) {
        for (IInterceptor interceptor : interceptors) {
            if (interceptor.shouldIntercept(route) && interceptor.onIntercept(context, route)) return true;
        }
        for (RouteInterceptor interceptor : routeInterceptors) {
            if (interceptor.shouldIntercept(route) && interceptor.intercept(context, route)) return true;
        }
        return false;
    }

    /** Query parameters of the url travel as string extras, unless an extra of that name is set. */
    static void putQueryParams(String url, Intent intent) {
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) return;
        for (String name : uri.getQueryParameterNames()) {
            if (!intent.hasExtra(name)) intent.putExtra(name, uri.getQueryParameter(name));
        }
    }
}
