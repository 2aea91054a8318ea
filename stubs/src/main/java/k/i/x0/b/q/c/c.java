// Shrunk name of the JS-bridge SDK's (no registry serves it) auth setup; b is the one instance and
// a(delegate) sets the auth delegate (JsBridgeSetup passes none).
package k.i.x0.b.q.c;

import bridge.auth.g_2;

public final class c {
    public static final c b = new c();

    public volatile g_2 delegate;

    private c() {
    }

    public void a(g_2 delegate) {
        this.delegate = delegate;
    }
}
