/*
 * Builds a JSON object of version strings for a PTYPackage and caches it in a static map keyed by
 * the package's business name and version. getVersionInfo is the entry point: it may answer from
 * the cache, otherwise it picks one of four build methods by the package's script type, stores the
 * result and returns it. Each build method reads the package's Dependency, adds a key only when
 * its source value is present, and lets any failure escape unchecked through sneakyThrow.
 */
package app.executor.factory;

import app.datapackage.ModuleType;
import app.datapackage.ScriptType;
import com.bytedance.teldalix.bean.AbsRemoteResource;
import com.bytedance.teldalix.bean.Dependency;
import com.bytedance.teldalix.bean.ML;
import com.bytedance.teldalix.bean.PTYPackage;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class PackageVersionCollector {
    /**
     * Shared by every caller and keyed by (business name, version), so two packages with the same
     * pair share one entry; for example business "demo" at version "1.0" maps to key ("demo",
     * "1.0"). ConcurrentHashMap allows calls from several threads without a lock, and when two
     * threads build the same key the later put wins.
     */
    public static final ConcurrentHashMap<Pair<String, String>, JSONObject> versionCache;
    public static final PackageVersionCollector INSTANCE;

    static {
        // A shared instance is created here; the build methods are instance methods, so callers
        // reach them through INSTANCE.
        PackageVersionCollector packageVersionCollector = new PackageVersionCollector();
        INSTANCE = packageVersionCollector;
        versionCache = new ConcurrentHashMap<>();
    }

    @NotNull
    public final JSONObject getVersionInfo(@NotNull PTYPackage ptyPackage) {
        Intrinsics.checkParameterIsNotNull(ptyPackage, "ptyPackage");
        Pair<String, String> key = new Pair<>(ptyPackage.getBusinessName(), ptyPackage.getVersion());
        JSONObject info = versionCache.get(key);
        // The cache is read only for a package whose isEnabled() is false. An enabled package is
        // rebuilt on every call and overwrites the cached entry, so a disabled package with the
        // same key later gets whatever was built last.
        if (!ptyPackage.isEnabled() && info != null) {
            return info;
        }
        ScriptType scriptType = ptyPackage.getDynamicType();
        JSONObject result;

        // A null script type makes this switch throw NullPointerException, and a type outside the
        // four cases throws NoWhenBranchMatchedException; either way nothing is cached.
        switch (scriptType) {
            case TYPE_PYTHON:
                result = buildPythonInfo(ptyPackage.getDependency());
                break;
            case TYPE_NATIVE_CONFIG:
                result = buildNativeConfigInfo(ptyPackage.getDependency());
                break;
            case TYPE_JAVASCRIPT:
                result = buildJavascriptInfo(ptyPackage.getDependency());
                break;
            case TYPE_MINI_PYTHON:
                result = buildMiniPythonInfo(ptyPackage.getDependency());
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Even an empty result is cached: a mini-python package whose dependency has no ML info
        // and no min version stores {} and returns it.
        versionCache.put(key, result);
        return result;
    }

    /**
     * Reports bytedt_version and bytenn_version from the ML info plus min_py_version; unlike the
     * Python and JavaScript builders it never reads the byteAi entry.
     */
    public final JSONObject buildMiniPythonInfo(Dependency dependency) {
        try {
            JSONObject info = new JSONObject();
            String version;

            ML ml = dependency.getMachineLearningInfo();
            if (ml != null) {
                JsonObject byteDtConfig = ml.getByteDt();
                if (byteDtConfig != null) {
                    // Only the "version" member of each engine config is read; when the config or
                    // that member is missing the key is left out rather than written as null.
                    JsonElement engie = byteDtConfig.get("version");
                    if (engie != null) {
                        // content is the primitive's text, so a JSON string "2.1.0" is stored as
                        // 2.1.0 without the quotes.
                        version = engie.getPrimitive().getContent();
                        info.put("bytedt_version", version);
                    }
                }

                JsonObject byteNnConfig = ml.getByteNn();
                if (byteNnConfig != null) {
                    JsonElement engine = byteNnConfig.get("version");
                    if (engine != null) {
                        version = engine.getPrimitive().getContent();
                        info.put("bytenn_version", version);
                    }
                }
            }

            String minVersion = dependency.getMinPyVersion();
            if (minVersion != null) {
                info.put("min_py_version", minVersion);
            }

            return info;
        } catch (Throwable error) {
            // sneakyThrow rethrows the caught object itself, so callers see the original exception
            // type, such as NullPointerException when dependency is null, not a wrapper.
            throw sneakyThrow(error);
        }
    }

    /**
     * Same bytedt and bytenn lookup as the mini-python builder, but the extra key is
     * native_op_version, taken from getOperation().
     */
    public final JSONObject buildNativeConfigInfo(Dependency dependency) {
        try {
            JSONObject info1 = new JSONObject();
            String version1;

            ML ml = dependency.getMachineLearningInfo();
            if (ml != null) {
                JsonObject byteDtConfig = ml.getByteDt();
                if (byteDtConfig != null) {
                    JsonElement engie = byteDtConfig.get("version");
                    if (engie != null) {
                        version1 = engie.getPrimitive().getContent();
                        info1.put("bytedt_version", version1);
                    }
                }

                JsonObject byteNnConfig = ml.getByteNn();
                if (byteNnConfig != null) {
                    JsonElement engie = byteNnConfig.get("version");
                    if (engie != null) {
                        version1 = engie.getPrimitive().getContent();
                        info1.put("bytenn_version", version1);
                    }
                }
            }

            String version = dependency.getOperation();
            if (version != null) {
                info1.put("native_op_version", version);
            }

            return info1;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Fills the widest key set: py_vm_version, the three engine versions with byteAi reported as
     * py_byteai_version, and the versions of the first FOUNDATION and BRIDGE resources.
     */
    public final JSONObject buildPythonInfo(Dependency dependency) {
        try {
            JSONObject info = new JSONObject();

            String vmName = dependency.getPythonVMVersion();
            if (vmName != null) {
                info.put("py_vm_version", vmName);
            }

            JsonElement engineInfo;
            String engineVersion;
            ML ml = dependency.getMachineLearningInfo();
            if (ml != null) {
                JsonObject byteAiConfig = ml.getByteAi();
                if (byteAiConfig != null) {
                    engineInfo = byteAiConfig.get("version");
                    if (engineInfo != null) {
                        engineVersion = engineInfo.getPrimitive().getContent();
                        info.put("py_byteai_version", engineVersion);
                    }
                }

                JsonObject byteDtConfig = ml.getByteDt();
                if (byteDtConfig != null) {
                    engineInfo = byteDtConfig.get("version");
                    if (engineInfo != null) {
                        engineVersion = engineInfo.getPrimitive().getContent();
                        info.put("bytedt_version", engineVersion);
                    }
                }

                JsonObject byteNnConfig = ml.getByteNn();
                if (byteNnConfig != null) {
                    engineInfo = byteNnConfig.get("version");
                    if (engineInfo != null) {
                        engineVersion = engineInfo.getPrimitive().getContent();
                        info.put("bytenn_version", engineVersion);
                    }
                }
            }

            // A module type missing from getResources() gives null and an empty collection is
            // skipped, both leaving the key out. Only the first resource in iteration order
            // counts: resources versioned "3.2" then "3.3" yield py_foundation_version "3.2". A
            // null version passed to put stores nothing.
            Collection<AbsRemoteResource> resources = dependency.getResources().get(ModuleType.FOUNDATION);
            if (resources != null) {
                if (!resources.isEmpty()) {
                    String foundationVersion = CollectionsKt.first(resources).getVersion();
                    info.put("py_foundation_version", foundationVersion);
                }
            }

            resources = dependency.getResources().get(ModuleType.BRIDGE);
            if (resources != null) {
                if (!resources.isEmpty()) {
                    String bridgeVersion = CollectionsKt.first(resources).getVersion();
                    info.put("py_bridge_version", bridgeVersion);
                }
            }

            return info;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Reports the byteAi version as js_byteai_version alongside bytedt and bytenn, and of the
     * resources reads only BRIDGE, as js_bridge_version; there is no VM version key.
     */
    public final JSONObject buildJavascriptInfo(Dependency dependency) {
        try {
            JSONObject info = new JSONObject();

            String version;
            ML ml = dependency.getMachineLearningInfo();
            if (ml != null) {
                JsonObject byteAiConfig = ml.getByteAi();
                if (byteAiConfig != null) {
                    JsonElement byteConfig = byteAiConfig.get("version");
                    if (byteConfig != null) {
                        version = byteConfig.getPrimitive().getContent();
                        info.put("js_byteai_version", version);
                    }
                }

                JsonObject byteDtConfig = ml.getByteDt();
                if (byteDtConfig != null) {
                    JsonElement byteDtInfo = byteDtConfig.get("version");
                    if (byteDtInfo != null) {
                        version = byteDtInfo.getPrimitive().getContent();
                        info.put("bytedt_version", version);
                    }
                }

                JsonObject byteNnConfig = ml.getByteNn();
                if (byteNnConfig != null) {
                    JsonElement byteNn = byteNnConfig.get("version");
                    if (byteNn != null) {
                        version = byteNn.getPrimitive().getContent();
                        info.put("bytenn_version", version);
                    }
                }
            }

            Collection<AbsRemoteResource> list = dependency.getResources().get(ModuleType.BRIDGE);
            if (list != null) {
                if (!list.isEmpty()) {
                    String bridgeVersion = CollectionsKt.first(list).getVersion();
                    info.put("js_bridge_version", bridgeVersion);
                }
            }

            return info;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so it never fails and the original Throwable
        // propagates unchanged. The RuntimeException return type exists only so callers can write
        // throw sneakyThrow(error); the method never returns normally.
        throw (T) thrown;
    }
}
