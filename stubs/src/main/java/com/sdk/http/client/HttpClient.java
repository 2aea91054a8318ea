// Stand-in for the network library's HTTP client (TTNet, which no registry serves): runs one
// com.sdk.rest.client.Request over HttpURLConnection and gives back status, headers and the body
// bytes. Timeouts come from the request's RequestTimeouts extra info where it has one.
package com.sdk.http.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.sdk.http.config.RequestTimeouts;
import com.sdk.rest.Response2;
import com.sdk.rest.client.Header2;
import com.sdk.rest.client.Request;

import k.i.u0.d0.e;
import k.i.u0.d0.g_2;
import k.i.u0.d0.h_2;

public class HttpClient {

    public Response2<g_2> execute(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setRequestMethod(request.getMethod());
            if (request.getExtraInfo() instanceof RequestTimeouts) {
                RequestTimeouts timeouts = (RequestTimeouts) request.getExtraInfo();
                if (timeouts.connectTimeout > 0) {
                    connection.setConnectTimeout((int) timeouts.connectTimeout);
                }
                if (timeouts.readTimeout > 0) {
                    connection.setReadTimeout((int) timeouts.readTimeout);
                }
            }
            for (Header2 header : request.getHeaders()) {
                connection.addRequestProperty(header.getName(), header.getValue());
            }
            h_2 body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                if (body.a() != null) {
                    connection.setRequestProperty("Content-Type", body.a());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    body.b(out);
                }
            }
            int code = connection.getResponseCode();
            List<Header2> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                for (String value : entry.getValue()) {
                    headers.add(new Header2(entry.getKey(), value));
                }
            }
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
            }
            return new Response2<>(code, request.getUrl(), headers, new e(connection.getContentType(), bytes.toByteArray()));
        } finally {
            connection.disconnect();
        }
    }
}
