/*
 * Maps a URL to a MIME type by case-sensitive suffix checks, the first match winning, and unknown
 * suffixes return an empty string. A suffix followed by a query, such as app.js?v=2, matches
 * nothing. The font/ttf result selects CorsResponseFactory's separate constructor branch.
 */
package app.webresource;

public class MimeTypes {

    public static String getMimeType(String url) {
        if (url.endsWith(".js")) {
            return "application/x-javascript";
        } else if (url.endsWith(".css")) {
            return "text/css";
        } else if (url.endsWith(".html")) {
            return "text/html";
        } else if (url.endsWith(".ico")) {
            return "image/x-icon";
        } else if (url.endsWith(".jpeg") || url.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (url.endsWith(".png")) {
            return "image/png";
        } else if (url.endsWith(".gif")) {
            return "image/gif";
        } else if (url.endsWith(".woff")) {
            return "font/woff";
        } else if (url.endsWith(".svg")) {
            return "image/svg+xml";
        } else if (url.endsWith(".ttf")) {//字体文件为ttf
            return "font/ttf";
        } else {
            return "";
        }
    }

}
