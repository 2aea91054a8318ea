// The package SDK's updater (pkg.update.PackageUpdater): api/v2/packages/distribute takes the
// DataPackagesRequest JSON and answers, as DataPackagesResponse JSON, each package of the data file
// ("packages": a business name and its package) whose name the request's "package" asks for: its
// current version, and the package itself unless the request already has that version as valid.
// A name the data file holds no package for is left out of the answer (the app keeps what it has).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Packages {
    private Packages() {
    }

    static void register(StandInServer server) {
        server.register("api/v2/packages/distribute", call -> {
            JsonObject asked = call.json().getAsJsonObject().getAsJsonObject("package");
            JsonObject held = server.data("packages");
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonElement> name : asked == null ? new JsonObject().entrySet() : asked.entrySet()) {
                JsonObject pkg = held.getAsJsonObject(name.getKey());
                if (pkg == null) {
                    continue;
                }
                JsonObject current = new JsonObject();
                for (String field : new String[]{"version", "dep_version", "os_version", "app_version"}) {
                    current.add(field, pkg.get(field));
                }
                JsonObject info = new JsonObject();
                info.add("current", current);
                JsonObject valid = name.getValue().getAsJsonObject().getAsJsonObject("valid");
                if (valid == null || !pkg.get("version").equals(valid.get("version"))) {
                    info.add("add", pkg);
                }
                data.add(name.getKey(), info);
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("status", 0);
            resp.addProperty("message", "success");
            resp.add("data", data);
            return Answer.json(resp);
        });
    }
}
