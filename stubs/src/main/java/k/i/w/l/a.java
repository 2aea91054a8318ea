// Stand-in under its shrunk name for the resource-update SDK's (geckox; no registry serves it) update
// listener: every callback does nothing unless a subclass overrides it. Callbacks as its subclass
// (app.gecko.GeckoUpdater) names them: b(channel) updating, c(package) update start, b(package) download
// success, a(channel, version) update success, a(package) activate success, a() update finish, a(channel)
// clean, a(channel, error) update failed, b(package, error) download failed, a(package, error) activate
// failed, a(versions, updates) server version check success, a(versions, error) check failed.
package k.i.w.l;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.List;
import java.util.Map;

public abstract class a {
    public void b(String channel) {
    }

    public void c(UpdatePackage updatePackage) {
    }

    public void b(UpdatePackage updatePackage) {
    }

    public void a(String channel, long version) {
    }

    public void a(UpdatePackage updatePackage) {
    }

    public void a() {
    }

    public void a(String channel) {
    }

    public void a(String channel, Throwable throwable) {
    }

    public void b(UpdatePackage updatePackage, Throwable throwable) {
    }

    public void a(UpdatePackage updatePackage, Throwable throwable) {
    }

    public void a(Map<String, List<Pair<String, Long>>> versions, Map<String, List<UpdatePackage>> updates) {
    }

    public void a(Map<String, List<Pair<String, Long>>> versions, Throwable throwable) {
    }
}
