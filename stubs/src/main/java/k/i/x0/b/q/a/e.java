// Shrunk name of the JS-bridge SDK's (no registry serves it) module registry: a(module) registers a
// bridge module or checker; the stand-in keeps them and dispatches no call.
package k.i.x0.b.q.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class e {
    public static final List<Object> modules = new CopyOnWriteArrayList<>();

    private e() {
    }

    public static void a(Object module) {
        modules.add(module);
    }
}
