// Shrunk name of the JS-bridge SDK's (no registry serves it) url helper: b(url) tells whether the url is
// a web page address (http or https) that bridge calls may come from.
package k.i.x0.b.q.g;

public final class a {
    private a() {
    }

    public static boolean b(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
