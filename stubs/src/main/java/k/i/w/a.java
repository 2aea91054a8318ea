// Stand-in under its shrunk name for the resource-update SDK's (geckox; no registry serves it) client,
// which checks its server for new offline packages: a.a(settings) makes one; a(group, listener) keeps the
// group's listener. No server is asked, so no callback ever comes.
package k.i.w;

import java.util.HashMap;
import java.util.Map;

public final class a {
    public final c settings;
    private final Map<String, k.i.w.l.a> listeners = new HashMap<>();

    private a(c settings) {
        this.settings = settings;
    }

    public static a a(c settings) {
        return new a(settings);
    }

    public void a(String groupType, k.i.w.l.a listener) {
        listeners.put(groupType, listener);
    }
}
