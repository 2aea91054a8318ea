// Shrunk name of the outside share SDK's network module (no registry serves the SDK): GET and JSON POST by the
// host's network stack, the error code of a failure, the share server's host. Only the members the
// app's module implements.
package k.i.f1.a.b.b.b;

import org.json.JSONObject;

public interface i_2 {
    String a(int maxLength, String url) throws Exception;

    String a(int maxLength, String url, JSONObject body) throws Exception;

    int a(Throwable throwable);

    String a();
}
