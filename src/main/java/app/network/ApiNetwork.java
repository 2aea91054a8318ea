/*
 * Sends network requests through ICommonApi and turns the replies into strings or bytes. Every
 * request first splits the full URL with parseUrl into a base URL and a path-plus-query. It then
 * builds a service for that base with ApiFactory, converts the header map with toHeaderList and
 * executes the call synchronously. It offers a GET, a form POST, and raw-body POSTs that return
 * either the body string or the complete response bytes. Failures become NetworkException, which
 * carries the HTTP status when the cause is an HttpStatusException and 0 otherwise.
 */
package app.network;

import android.net.Uri;
import android.util.Pair;

import com.fenrozo.commonbusiness.context.network.ICommonApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import k.i.c1.n.ApiFactory;
import k.i.l.f.NetworkException;
import k.i.l.f.SchemeHandler;
import k.i.t.a.a.c.i.HttpStatusException;
import k.i.u0.a0.Header2;
import k.i.u0.d0.ResponseBody;
import k.i.u0.d0.SourceBody;
import k.i.u0.Response2;

public class ApiNetwork extends SchemeHandler {
    /**
     * Copies each map entry into a Header2, keeping the map's iteration order. A null map yields
     * null rather than an empty list, and that null is passed on to the service call.
     */
    public static List<Header2> toHeaderList(Map<String, String> headers) {
        if (headers == null) {
            return null;
        }
        List<Header2> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            Header2 header2 = new Header2(entry.getKey(), entry.getValue());
            list.add(header2);
        }
        return list;
    }

    /**
     * Raw-body POST returning the typed response; both the string variant of a and the caller of
     * this public method rely on its exception mapping.
     */
    public static Response2<String> postData(String itemId, byte[] data, Map<String, String> headers, Options options) throws NetworkException {
        try {
            Pair<String, String> params = parseUrl(itemId);
            String baseUrl = params.first;
            String url = params.second;
            ICommonApi commonApi = ApiFactory.create(baseUrl, ICommonApi.class);

            String contentType = null;
            // Content-Type is taken out of the header map and given to SourceBody instead, so it
            // is not sent twice. The caller's map is modified by this removal. Without the header,
            // contentType stays null.
            if (headers != null) {
                contentType = headers.get("Content-Type");
                headers.remove("Content-Type");
            }
            List<Header2> headerList = toHeaderList(headers);
            // A null options object is treated as flag false.
            boolean flag = options != null && options.flag;
            return commonApi.postData(-1, url, new SourceBody(contentType, data), headerList, flag).execute();
        } catch (Exception e) {
            // HTTP errors keep their status code; anything else, including URL parsing failures,
            // is reported with code 0.
            if (e instanceof HttpStatusException) {
                HttpStatusException exception = (HttpStatusException) e;
                throw new NetworkException(exception.getStatusCode(), exception.getMessage());
            }
            throw new NetworkException(0, e.getMessage());
        }
    }

    /**
     * Same request as postData, but it asks for the streamed body and reads it fully into memory
     * in 1024-byte chunks. For example, a 2500-byte body takes three reads of 1024, 1024 and 452
     * bytes. Both streams are closed in the finally block whether or not the read succeeds, and
     * errors from close are ignored.
     */
    @Override
    public byte[] b(String itemId, byte[] data, Map<String, String> headers, Options options) throws NetworkException {
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        byte[] bytes = null;
        try {
            Pair<String, String> params = parseUrl(itemId);
            String baseUrl = params.first;
            String url = params.second;
            ICommonApi commonApi = ApiFactory.create(baseUrl, ICommonApi.class);

            // Content-Type is moved out of the caller's map into the body, as in postData.
            String contentType = null;
            if (headers != null) {
                contentType = headers.get("Content-Type");
                headers.remove("Content-Type");
            }
            List<Header2> headerList = toHeaderList(headers);
            boolean flag = options != null && options.flag;
            Response2<ResponseBody> response = commonApi.postDataStream(-1, url, new SourceBody(contentType, data), headerList, flag).execute();
            inputStream = response.getBody().getStream();

            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len1;
            // read returns -1 only at end of stream, so the loop gathers the whole body however
            // many chunks it spans.
            while ((len1 = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len1);
            }
            bytes = outputStream.toByteArray();
        } catch (Exception e) {
            if (e instanceof HttpStatusException) {
                HttpStatusException exception = (HttpStatusException) e;
                throw new NetworkException(exception.getStatusCode(), exception.getMessage());
            }
            throw new NetworkException(0, e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bytes;
    }

    /**
     * Delegates to postData and returns only the body string. A NetworkException from postData is
     * rethrown unchanged so its status code survives; any other exception is wrapped with code 0.
     */
    @Override
    public String a(String itemId, byte[] data, Map<String, String> headers, Options options) throws NetworkException {
        try {
            Response2<String> response2 = postData(itemId, data, headers, options);
            return response2.getBody();
        } catch (Exception e) {
            if (e instanceof NetworkException) {
                throw (NetworkException) e;
            }
            throw new NetworkException(0, e.getMessage());
        }
    }

    public static Pair<String, String> parseUrl(String itemId) throws Exception {
        Uri uri = Uri.parse(itemId);
        StringBuilder builder = new StringBuilder();
        String scheme = uri.getScheme();
        String host = uri.getHost();
        int port = uri.getPort();
        if (host != null) {
            if (scheme != null) {
                builder.append(scheme);
                builder.append("://");
            }
            builder.append(host);
            // Uri.getPort returns -1 when no port is written, so the colon is added only for an
            // explicit port.
            if (port > 0) {
                builder.append(':');
                builder.append(port);
            }
        }
        String baseUrl = builder.toString();
        String pathAndQuery = uri.getEncodedPath();
        String query = uri.getEncodedQuery();
        // The query is appended still encoded, after a single '?'.
        if (query != null) {
            pathAndQuery += "?" + query;
        }
        return new Pair<String, String>(baseUrl, pathAndQuery);
    }

    /**
     * GET request. Unlike the other requests it neither wraps exceptions nor moves Content-Type
     * out of the headers, so an HttpStatusException reaches the caller as it is.
     */
    @Override
    public String a(String itemId, Map<String, String> headers, Options options) throws Exception {
        Pair<String, String> params = parseUrl(itemId);
        String baseUrl = params.first;
        String url = params.second;
        ICommonApi commonApi = ApiFactory.create(baseUrl, ICommonApi.class);
        List<Header2> headerList = toHeaderList(headers);
        boolean flag = options != null && options.flag;
        Response2<String> response2 = commonApi.get(-1, url, headerList, flag).execute();
        return response2.getBody();
    }

    @Override
    public String a(String itemId, List<Pair<String, String>> pairs, Map<String, String> headers, Options options) throws NetworkException {
        try {
            Pair<String, String> params = parseUrl(itemId);
            String baseUrl = params.first;
            String url = params.second;
            ICommonApi commonApi = ApiFactory.create(baseUrl, ICommonApi.class);
            List<Header2> headerList = toHeaderList(headers);
            // LinkedHashMap keeps the pair order. A repeated name keeps its first position but
            // takes the value of its last pair.
            Map<String, String> form = new LinkedHashMap<>();
            if (pairs != null) {
                for (Pair<String, String> pair : pairs) {
                    form.put(pair.first, pair.second);
                }
            }
            boolean flag = options != null && options.flag;
            Response2<String> response2 = commonApi.postForm(-1, url, form, headerList, flag).execute();
            return response2.getBody();
        } catch (Exception e) {
            if (e instanceof HttpStatusException) {
                HttpStatusException exception = (HttpStatusException) e;
                throw new NetworkException(exception.getStatusCode(), exception.getMessage());
            }
            throw new NetworkException(0, e.getMessage());
        }
    }

}
