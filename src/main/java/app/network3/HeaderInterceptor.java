/*
 * Adds extra headers to each outgoing request. Subclasses supply them through headers(). When
 * enabled is true and that map is non-null and non-empty, the request's existing headers are
 * copied, every entry with a non-empty key and value is appended, and a rebuilt request goes on
 * down the chain. In every other case the original request passes through unchanged.
 */
package app.network3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.sdk.rest.Response2;
import com.sdk.rest.client.Header2;
import com.sdk.rest.client.Request;
import com.sdk.rest.intercept.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class HeaderInterceptor implements Interceptor {

    /**
     * Public and mutable; it is read on every intercept call, so changing it affects the next
     * request.
     */
    public boolean enabled;

    @Override
    @Nullable
    public Response2<?> intercept(@NotNull Chain chain) throws Exception {

    Request request = chain.request();
    if (this.enabled) {
      // headers() is called anew for each intercepted request, so it can return different values
      // per request.
      HashMap headers = this.headers();
      boolean isEmpty;
      if (headers != null && !headers.isEmpty()) {
        isEmpty = false;
      } else {
        isEmpty = true;
      }

      if (!isEmpty) {
        List oldHeaders = request.getHeaders();
        // The original headers are kept. The new ones are appended after them, so a name that is
        // already present appears twice.
        ArrayList newHeaders = new ArrayList((Collection) oldHeaders);
        Iterable entries;
        if (headers != null) {
          entries = headers.entrySet();
          if (entries != null) {
            Iterator iterator = entries.iterator();

            while (iterator.hasNext()) {
              Map.Entry header = (Map.Entry) iterator.next();
              // Only non-empty keys and values are added.
              Object key = header.getKey();
              // Keys and values are cast to CharSequence, so a null key or value throws a
              // NullPointerException here.
              if (((CharSequence) key).length() > 0) {
                Object value = header.getValue();
                if (((CharSequence) value).length() > 0) {
                  newHeaders.add(new Header2((String) header.getKey(), (String) header.getValue()));
                }
              }
            }
          }
        }

        Request.Builder requestBuilder = request.newBuilder();
        // The builder gets the combined list: the old headers followed by the added ones.
        requestBuilder.headers((List) newHeaders);

        request = requestBuilder.build();
      }
    }

    // The chain always proceeds, with the rebuilt request or with the original one.
    return chain.proceed(request);
  }

    public HeaderInterceptor(boolean enabled) {
        this.enabled = enabled;
    }

    @NotNull
    public abstract HashMap<String, String> headers();

    /**
     * Header interceptor is enabled by default.
     */
    public HeaderInterceptor() {
        this(true);
    }
}
