// Shrunk name of the JS-bridge SDK's (no registry serves it) access checker: a(filter) adds a filter;
// the SDK asks its filters before it runs a bridge call. The stand-in keeps the filters and runs no call.
package k.i.x0.b.p;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    public final List<a<?>> filters = new CopyOnWriteArrayList<>();

    public void a(a<?> filter) {
        filters.add(filter);
    }
}
