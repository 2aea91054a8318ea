/*
 * Wraps an InputStream in a WebView response that carries an Access-Control-Allow-Origin: * header
 * and a Content-Type header equal to the MIME type. responseValue is passed as the encoding. A
 * null stream, or any exception on the way, yields null.
 */
package app.webresource;

import android.os.Build;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class CorsResponseFactory {
    public static WebResourceResponse createResponse(String responseKey, String responseValue, InputStream inputStream) {
        if (inputStream != null) {
            try {
                Map<String, String> jsHeaderMap = new HashMap<>();
                jsHeaderMap.put("Access-Control-Allow-Origin", "*");
                jsHeaderMap.put("Content-Type", responseKey);//添加对应的响应头(MimeType)
                WebResourceResponse webResourceResponse = null;
                // On API 21 and up, font/ttf uses the constructor that takes status 200, reason OK
                // and the headers together.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && "font/ttf".equals(responseKey)) {
                    webResourceResponse = new WebResourceResponse(responseKey, responseValue, 200, "OK", jsHeaderMap, inputStream);
                } else {
                    webResourceResponse = new WebResourceResponse(responseKey, responseValue, inputStream);
                    // Other types build the plain response and then attach the headers: through
                    // the setter on API 21 and up, and below that by writing the private
                    // mResponseHeaders field by reflection.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webResourceResponse.setResponseHeaders(jsHeaderMap);
                    } else {
                        Field mResponseHeaders = webResourceResponse.getClass().getDeclaredField("mResponseHeaders");
                        mResponseHeaders.setAccessible(true);
                        mResponseHeaders.set(webResourceResponse, jsHeaderMap);
                    }
                }

                return webResourceResponse;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
