// Shrunk name of the JS-bridge SDK's (no registry serves it) server-rule access filter: a() is the
// filter. Its rules come from the SDK's auth server, which is not here, so it lets no call through.
package bridge.auth;

import k.i.x0.b.f_2;

public final class i_2 {
    private static final k.i.x0.b.p.a<String> FILTER = new k.i.x0.b.p.a<String>() {
        @Override
        public boolean a(String url, f_2 privilege) {
            return false;
        }
    };

    private i_2() {
    }

    public static k.i.x0.b.p.a<String> a() {
        return FILTER;
    }
}
