// Shrunk name of a JS-bridge SDK (no registry serves it) settings holder: c is the one instance,
// a(boolean) its switch, a() the list of entries it holds (JsBridgeSetup adds k.i.x0.b.q.c.d.a_4).
package k.i.x0.b.q.e;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b {
    public static final b c = new b();

    private volatile boolean enabled;
    private final List<Object> entries = new CopyOnWriteArrayList<>();

    private b() {
    }

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public List<Object> a() {
        return entries;
    }
}
