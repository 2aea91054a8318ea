/*
 * Returns a fresh list of the static map's interceptors, or null while the map is unset;
 * HttpClient reads it once.
 */
package app.network2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public class InterceptorRegistry {
    public static Map<String, Interceptor> interceptors;


    public static List<Interceptor> getInterceptors() {
        if (interceptors == null) return null;
        return new ArrayList<>(interceptors.values());
    }

}
