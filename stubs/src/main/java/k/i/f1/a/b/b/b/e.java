// Shrunk name of the outside share SDK's image loader module (no registry serves the SDK): loads a picture by url
// into the callback. Only the member the app's module implements.
package k.i.f1.a.b.b.b;

import app.lib.share.sdk.main.api.callback.ImageLoadCallback;

public interface e {
    void a(String url, ImageLoadCallback callback);
}
