// Shrunk name of the outside share SDK's permission module (no registry serves the SDK): whether a permission is
// granted, and a request whose outcome goes to the callback. Only the members the app's module implements.
package k.i.f1.a.b.b.b;

import android.app.Activity;
import android.content.Context;

import lib.social.share.sdk.core.api.model.ShareContent;

public interface j_2 {
    boolean a(Context context, String permission);

    void a(Activity activity, String[] permissions, ShareContent shareContent, Callback callback);

    /** The outcome of a permission request: a(denied) when some are refused, a() when all are granted. */
    interface Callback {
        void a(String denied);

        void a();
    }
}
