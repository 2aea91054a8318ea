/*
 * Builds the JSON description of a package that lists its model resources and business details. It
 * reads the resources listed under ModuleType.MODEL in the package's dependencies and gives each
 * one a name, a version and a path of the form "<key><separator>resource". ModelDirManager is
 * asked for an evolution model path under the same key, which is added only when that directory
 * exists on disk. The business name, version and extra parameters are then added. Any throwable
 * raised along the way passes through sneakyThrow, so callers see the original exception without a
 * throws clause.
 */
package app.paths;

import com.bytedance.teldalix.bean.AbsRemoteResource;
import com.bytedance.teldalix.bean.PTYPackage;

import java.util.Collection;

import app.datapackage.ModuleType;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import teldalix.packagemanager.ModelDirManager;

import multiplatform.io.file.system.api.FileSystem;

public final class BusinessInfoJson {
    @NotNull
    public static final JSONObject buildBusinessInfo(@NotNull PTYPackage ptyPackage) {
        try {
            Intrinsics.checkParameterIsNotNull(ptyPackage, "$this$businessInfo");
            JSONObject businessInfo = new JSONObject();
            JSONArray models = new JSONArray();
            // The map lookup can return null when the package has no model resources; the "models"
            // key is then left out entirely rather than written as an empty array.
            Iterable resources = (Collection) ptyPackage.getDependency().getResources().get(ModuleType.MODEL);
            if (resources != null) {
                for (AbsRemoteResource resource : (Iterable<AbsRemoteResource>) resources) {
                    // With key "k" and separator "/", model_path becomes "k/resource".
                    JSONObject model = new JSONObject().put("model_name", resource.getName())
                            .put("model_version", resource.getVersion()).put("model_path", resource.buildKey() + FileSystem.INSTANCE.getSeparator() + "resource");
                    // The resource key is used as the model directory. The lookup returns null
                    // unless "<key><separator>evolution_model" exists, so evo_model_path appears
                    // only for models that have been migrated.
                    String evolutionModelPath = ModelDirManager.INSTANCE.getEvolutionModelPath(resource.buildKey());
                    if (evolutionModelPath != null) {
                        model.put("evo_model_path", evolutionModelPath);
                    }
                    models.put(model);
                }
                businessInfo.put("models", models);
            }
            businessInfo.put("business_name", ptyPackage.getBusinessName()).put("business_version", ptyPackage.getVersion());
            businessInfo.put("extra_param", ptyPackage.getExtra());
            return businessInfo;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as it is, whether checked or not.
        throw (T) thrown;
    }
}
