/*
 * Declares the HTTP calls the SDK relies on and supplies DEFAULT, built on HttpURLConnection. In
 * DEFAULT both get and the full post copy every map header onto a fresh connection, send the
 * request, and on status 200 read the whole body through readStream into a String. Any other
 * status or any exception gives null rather than a thrown error. Each call opens and disconnects
 * its own connection, so calls share no state.
 */
package com.bytedance.ug.sdk.deeplink.interfaces;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

/**
 * 给sdk提供http网络请求的能力抽象，必须实现
 * 如果宿主没有实现，那么使用DEFAULT
 */
public interface INetwork {

    INetwork DEFAULT = new INetwork() {
        // Reads one byte at a time until read() returns -1 and decodes the collected bytes with
        // the platform default charset; it does not close the stream, which its callers do.
        public String readStream(InputStream inputStream) throws IOException {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int c = 0;
            while ((c = inputStream.read()) != -1) {
                byteArrayOutputStream.write(c);
            }
            return byteArrayOutputStream.toString();
        }

        @Override
        public String get(String url, Map<String, String> headers, boolean autoRedirect, long connectTimeout) throws Exception {
            URL serverURL = null;
            try {
                serverURL = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            HttpURLConnection connection = null;
            try {
                // If the URL was malformed, serverURL is still null here, so this throws and the
                // catch below turns it into a null result.
                connection = (HttpURLConnection) serverURL.openConnection();

                connection.setConnectTimeout(5000);//连接超时
                connection.setRequestMethod("GET");//使用Get方法请求
                // A null header map is allowed and just adds no headers.
                if (headers != null) {
                    Iterator iterator = headers.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                }

                // Asking for the response code is what sends the GET and waits for the status
                // line.
                int responsecode = connection.getResponseCode();
                //响应码为200，说明OK
                if (responsecode == HttpURLConnection.HTTP_OK) {
                    //获取服务器响应回来的流
                    InputStream is = connection.getInputStream();
                    String response = readStream(is);
                    is.close();

                    return response;
                }
            } catch (Exception ex) {
                // Every failure, network errors included, is printed and swallowed, so the caller
                // sees null instead of an exception.
                ex.printStackTrace();
            } finally {
                if (connection != null) {
                    // Disconnecting in finally releases the connection on success, on a non-200
                    // status and on failure alike.
                    connection.disconnect();
                }
            }
            return null;
        };


        @Override
        public String post(String url, Map<String, String> headers, boolean autoRedirect) throws Exception {
            return null;
        }

        // Sends data as the request body. Map headers are set first and Content-Type from
        // resContentType afterwards, so a Content-Type entry in the map is overwritten: headers
        // {Content-Type: text/plain} with resContentType "application/json" send application/json.
        @Override
        public String post(String url, Map<String, String> headers, byte[] data, long connectTimeout, boolean autoRedirect, String resContentType, boolean keepAlive) throws Exception {
            //创建连接
            URL serverURL = null;
            try {
                serverURL = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            HttpURLConnection connection = null;
            DataOutputStream dos = null;
            try {
                connection = (HttpURLConnection) serverURL.openConnection();
                // connectTimeout is cast to int milliseconds, so it must fit in an int; the cast
                // keeps only the low 32 bits.
                if (headers != null) {
                    Iterator iterator = headers.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                }
                //设置连接超时时间
                connection.setConnectTimeout((int) connectTimeout);
                //Post请求必须设置允许输出 默认false
                connection.setDoOutput(true);
                //设置请求允许输入 默认是true
                connection.setDoInput(true);
                // Post请求不能使用缓存
                connection.setUseCaches(false);
                //设置为Post请求
                connection.setRequestMethod("POST");

                //设置请求的Content-Type
                connection.setRequestProperty("Content-Type", resContentType);

                //设置本次连接是否自动处理重定向
                connection.setInstanceFollowRedirects(true);
                // setDoOutput(true) has to be in place before getOutputStream, or the connection
                // refuses to hand out a body stream.
                connection.connect();
                dos = new DataOutputStream(connection.getOutputStream());
                // A null data array throws here and, like any other failure, ends in a null
                // result.
                dos.write(data);
                dos.flush();
                dos.close();

                //获得响应状态码
                int resultCode = connection.getResponseCode();
                // Only 200 yields a body; a 201 response, for example, falls through to the null
                // return.
                if (HttpURLConnection.HTTP_OK == resultCode) {
                    //获取服务器响应回来的流
                    InputStream is = connection.getInputStream();
                    //将响应流转换成字符串
                    String reslutString = readStream(is);
                    is.close();
                    return reslutString;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // After a normal write the stream is already closed; this second close covers the
                // paths where an exception skipped the earlier one.
                if (dos != null) {
                    try {
                        dos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return null;
        }
    };

    public String get(String url, Map<String, String> headers, boolean autoRedirect, long connectTimeout) throws Exception;

    /**
     * @param connectTimeout 超时时间
     * @param resContentType Content-Type参数
     * @param keepAlive      是否保持连接
     */
    public String post(String url, Map<String, String> headers, byte[] data, long connectTimeout, boolean autoRedirect, String resContentType, boolean keepAlive) throws Exception;

    public String post(String url, Map<String, String> headers, boolean autoRedirect) throws Exception;
}
