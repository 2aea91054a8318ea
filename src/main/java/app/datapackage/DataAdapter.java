/*
 * Turns a downloaded DataPackageInfo into a PTYPackage for a named business. convert reads the
 * task type, hands the input to one of four per-type builders, and turns any exception into a log
 * entry, a parse-error report and a null result. Each builder re-parses the raw dependency JSON
 * with a type-specific serializer and gathers remote resources into a map keyed by ModuleType. It
 * wraps them, with any ML settings, in a Dependency and copies the package's metadata into the
 * PTYPackage. The shared ConfigHolder config supplies both the parsing and the serialization used
 * in error reports.
 */
package app.datapackage;

import k.i.core.ConfigHolder;
import app.monitor.ParseErrorMonitor;
import app.monitor.ParseType;
import app.log.Logger2;

import com.bytedance.teldalix.bean.DataPackageInfo;
import com.bytedance.teldalix.bean.DataResourceInfo;
import com.bytedance.teldalix.bean.Dependency;
import com.bytedance.teldalix.bean.JSPackageDependency;
import com.bytedance.teldalix.bean.JSRemoteResource;
import com.bytedance.teldalix.bean.LocalResource;
import com.bytedance.teldalix.bean.ML;
import com.bytedance.teldalix.bean.MachineLearning;
import com.bytedance.teldalix.bean.MinPyPackageDependency;
import com.bytedance.teldalix.bean.MinPyRemoveResource;
import com.bytedance.teldalix.bean.ModelInfo;
import com.bytedance.teldalix.bean.NativePackageDependency;
import com.bytedance.teldalix.bean.PTYPackage;
import com.bytedance.teldalix.bean.PyRemoteResource;
import com.bytedance.teldalix.bean.PythonPackageDependency;
import com.bytedance.teldalix.bean.SimpleRemoteResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;

/**
 * @Description 数据转换
 *
 */
public final class DataAdapter {
    /**
     * The converter keeps no fields, so this one shared instance serves every call.
     */
    public static final PackageConverter Companion = new PackageConverter(null);

    public static final class PackageConverter {
        public PackageConverter() {
        }

        @Nullable
        public final PTYPackage convert(@NotNull DataPackageInfo input, @NotNull  String businessName) {
            Intrinsics.checkParameterIsNotNull(input, "input");
            Intrinsics.checkParameterIsNotNull(businessName, "businessName");
            PTYPackage res = null;

            try {
                // Each listed ScriptType goes to its own builder. A value with no case reaches
                // default and throws, and the catch below turns that into a null result like any
                // other failure.
                switch (ScriptType.Companion.parse(input.getTaskType())) {
                    case TYPE_NATIVE_CONFIG:
                        res = this.convertNativeConfig(input, businessName);
                        break;
                    case TYPE_PYTHON:
                        res = this.convertPython(input, businessName);
                        break;
                    case TYPE_MINI_PYTHON:
                        res = this.convertMiniPython(input, businessName);
                        break;
                    case TYPE_JAVASCRIPT:
                        res = this.convertJavaScript(input, businessName);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } catch (Exception e) {
                Logger2.log(Logger2.INSTANCE, e, null, null, 6, null);
                ParseErrorMonitor.INSTANCE.reportParseError( ParseType.PARSE_REMOTE.getValue(), "DataAdapter", ConfigHolder.instance.getConfig().stringify( DataPackageInfo.Companion.serializer(), input));
            }

            return res;
        }

        public final PTYPackage convertJavaScript(DataPackageInfo input, String businessName) {
            // Serializes the dependency back to a string and parses it as JSPackageDependency. A
            // null dependency, or JSON that does not fit that shape, throws up to convert.
            JSPackageDependency dependency = ConfigHolder.instance.getConfig().parse( JSPackageDependency.Companion.serializer(), input.getDependency().toString());
            // A LinkedHashMap keeps insertion order, so HANDLER comes before MODEL when the map is
            // iterated.
            Map resources = (Map)(new LinkedHashMap());
            // The handler is required. Its version, name, url and md5 become a one-element list
            // under HANDLER.
            resources.put(ModuleType.HANDLER, CollectionsKt.listOf(new JSRemoteResource(dependency.getHandler().getVersion(), dependency.getHandler().getName(), dependency.getHandler().getUrl(), dependency.getHandler().getMd5(), ModuleType.HANDLER)));
            Map<String, ModelInfo> models = dependency.getModel();
            Collection modelResources;
            // A null model map gives an empty list rather than no entry, so MODEL is always
            // present. Example: {"m1": info} yields one SimpleRemoteResource named "m1" that
            // carries info's version, url, md5, group name and engine.
            if (models != null) {
                modelResources = (Collection)(new ArrayList(models.size()));

                for (Map.Entry<String, ModelInfo> entry : models.entrySet()) {
                    modelResources.add(new SimpleRemoteResource(entry.getValue().getVersion(), entry.getKey(), entry.getValue().getUrl(), entry.getValue().getMd5(), ModuleType.MODEL, entry.getValue().getGroupName(), entry.getValue().getEngine()));
                }
            } else {
                modelResources = CollectionsKt.emptyList();
            }

            resources.put(ModuleType.MODEL, modelResources);
            Map localResources = (Map)(new LinkedHashMap());
            // The bridge is kept as a local resource, not a remote one. Its JSON is parsed
            // straight into a LocalResource and stored under BRIDGE in a separate map.
            localResources.put(ModuleType.BRIDGE, CollectionsKt.listOf(ConfigHolder.instance.getConfig().parse( LocalResource.Companion.serializer(), dependency.getBridge().toString())));
            MachineLearning learning = dependency.getMl();
            // byteAI, byteNN and byteDT are copied into an ML only when the package has an ml
            // section; otherwise ML is null.
            ML  ml = learning != null ? new ML(learning.getByteAI(), learning.getByteNN(), learning.getByteDT()) : null;
            // JavaScript fills only the ML, remote and local slots. The first four slots, which
            // the other types use for operation, config, pyVm and version, stay null.
            Dependency packageDependency = new Dependency(null, null, null, null, ml, resources, localResources);
            // score and extra pass on as their JSON text, or as null when absent. All other
            // metadata is copied as read.
            return new PTYPackage( ScriptType.TYPE_JAVASCRIPT,  input.getFrom(), input.getUpdateTime(), input.getWifiOnly(), input.getSyncNow(), businessName, input.getVersion(), input.getDepVersion(), input.getScore() != null ? input.getScore().toString() : null, input.getExtra() != null ? input.getExtra().toString() : null, input.getHasUserProfile(), input.getApplogRunEvents(), input.getApplogStoreEvents(), input.getApplogConfig(), input.getOsVersion(), input.getAppVersion(), packageDependency);
        }

        public final PTYPackage convertMiniPython(DataPackageInfo input, String businessName) {
            // Uses the same re-parse as the JavaScript path, but with MinPyPackageDependency.
            MinPyPackageDependency dependency = ConfigHolder.instance.getConfig().parse( MinPyPackageDependency.Companion.serializer(), input.getDependency().toString());
            Map resources = (Map)(new LinkedHashMap());
            Map<String, ModelInfo> models = dependency.getModel();
            Collection modelResources;
            if (models != null) {
                modelResources = (Collection)(new ArrayList(models.size()));

                for (Map.Entry<String, ModelInfo> entry : models.entrySet()) {
                    modelResources.add(new SimpleRemoteResource(entry.getValue().getVersion(), entry.getKey(), entry.getValue().getUrl(), entry.getValue().getMd5(), ModuleType.MODEL, entry.getValue().getGroupName(), entry.getValue().getEngine()));
                }
            } else {
                modelResources = CollectionsKt.emptyList();
            }

            // Here MODEL is inserted before HANDLER, so iteration order differs from the
            // JavaScript map. The handler is built as a MinPyRemoveResource.
            resources.put(ModuleType.MODEL, modelResources);
            resources.put(ModuleType.HANDLER, CollectionsKt.listOf(new MinPyRemoveResource(dependency.getHandler().getVersion(), dependency.getHandler().getName(), dependency.getHandler().getUrl(), dependency.getHandler().getMd5(), ModuleType.HANDLER)));
            MachineLearning learning = dependency.getMl();
            ML  ml = learning != null ? new ML(learning.getByteAI(), learning.getByteNN(), learning.getByteDT()) : null;
            // The dependency's own version goes into the fourth slot. Mask 64 selects the default
            // of the seventh parameter, so no local resources are passed; this type builds no
            // bridge entry.
            Dependency packageDependency = new Dependency(null, null, null, dependency.getVersion(),  ml, resources, null, 64, null);
            return new PTYPackage(   ScriptType.TYPE_MINI_PYTHON, input.getFrom(), input.getUpdateTime(), input.getWifiOnly(), input.getSyncNow(), businessName, input.getVersion(), input.getDepVersion(), input.getScore() != null ? input.getScore().toString() : null, input.getExtra() != null ? input.getExtra().toString() : null, input.getHasUserProfile(), input.getApplogRunEvents(), input.getApplogStoreEvents(), input.getApplogConfig(), input.getOsVersion(), input.getAppVersion(), packageDependency);
        }

        public final PTYPackage convertNativeConfig(DataPackageInfo input, String businessName) {
            // Native config packages carry no handler, so the only remote resources are models.
            NativePackageDependency dependency = ConfigHolder.instance.getConfig().parse( NativePackageDependency.Companion.serializer(), input.getDependency().toString());
            Map resources = (Map)(new LinkedHashMap());
            Map<String, ModelInfo> models = dependency.getModel();
            Collection modelResources;
            if (models != null) {
                modelResources = (Collection)(new ArrayList(models.size()));

                for (Map.Entry<String, ModelInfo> entry : models.entrySet()) {
                    modelResources.add(new SimpleRemoteResource(entry.getValue().getVersion(), entry.getKey(), entry.getValue().getUrl(), entry.getValue().getMd5(), ModuleType.MODEL, entry.getValue().getGroupName(), entry.getValue().getEngine()));
                }
            } else {
                modelResources = CollectionsKt.emptyList();
            }

            resources.put(ModuleType.MODEL, modelResources);
            MachineLearning learning = dependency.getMl();
            ML  ml = learning != null ? new ML(learning.getByteAI(), learning.getByteNN(), learning.getByteDT()) : null;
            // operation and config from the dependency fill the first two slots. Mask 64 again
            // leaves the local resources at their default.
            Dependency packageDependency = new Dependency(dependency.getOperation(), dependency.getConfig(), null, null,  ml, resources, null, 64, null);
            return new PTYPackage( ScriptType.TYPE_NATIVE_CONFIG, input.getFrom(), input.getUpdateTime(), input.getWifiOnly(), input.getSyncNow(), businessName, input.getVersion(), input.getDepVersion(), input.getScore() != null ? input.getScore().toString() : null, input.getExtra() != null ? input.getExtra().toString() : null, input.getHasUserProfile(), input.getApplogRunEvents(), input.getApplogStoreEvents(), input.getApplogConfig(), input.getOsVersion(), input.getAppVersion(), packageDependency);
        }

        public final PTYPackage convertPython(DataPackageInfo input, String businessName) {
            PythonPackageDependency dependency = ConfigHolder.instance.getConfig().parse( PythonPackageDependency.Companion.serializer(), input.getDependency().toString());
            // Unlike the other builders, this map is a HashMap, so entry order is not insertion
            // order.
            Map resources = (Map)(new HashMap());
            resources.put(ModuleType.HANDLER, CollectionsKt.listOf(new PyRemoteResource(dependency.getHandler().getVersion(), dependency.getHandler().getName(), dependency.getHandler().getUrl(), dependency.getHandler().getMd5(), ModuleType.HANDLER)));
            // Library entries become PyRemoteResource items of type LIBRARY, each named by its map
            // key. A null library map becomes an empty list, so LIBRARY is always present.
            Map<String, DataResourceInfo> libs = dependency.getLibs();
            Collection libResources;
            if (libs != null) {
                libResources = (Collection)(new ArrayList(libs.size()));

                for (Map.Entry<String, DataResourceInfo> entry : libs.entrySet()) {
                    libResources.add(new PyRemoteResource(entry.getValue().getVersion(), entry.getKey(), entry.getValue().getUrl(), entry.getValue().getMd5(), ModuleType.LIBRARY));
                }
            } else {
                libResources = CollectionsKt.emptyList();
            }

            resources.put(ModuleType.LIBRARY, libResources);
            // Python reads its models from getModels, while the other types read getModel.
            Map<String, ModelInfo> models = dependency.getModels();
            Collection modelResources;
            if (models != null) {
                modelResources = (Collection)(new ArrayList(models.size()));

                for (Map.Entry<String, ModelInfo> entry : models.entrySet()) {
                    modelResources.add(new SimpleRemoteResource(entry.getValue().getVersion(), entry.getKey(), entry.getValue().getUrl(), entry.getValue().getMd5(), ModuleType.MODEL, entry.getValue().getGroupName(), entry.getValue().getEngine()));
                }
            } else {
                modelResources = CollectionsKt.emptyList();
            }

            resources.put(ModuleType.MODEL, modelResources);
            // Foundation and bridge are required and are stored with a null name. If either
            // section is absent, the call throws up to convert.
            resources.put(ModuleType.FOUNDATION, CollectionsKt.listOf(new PyRemoteResource(dependency.getFoundation().getVersion(), (String)null, dependency.getFoundation().getUrl(), dependency.getFoundation().getMd5(), ModuleType.FOUNDATION)));
            MachineLearning learning = dependency.getMachineLearning();
            // BYTE_AI is added only when both the machine learning section and its byteAI JSON
            // exist. That JSON is re-parsed as DataResourceInfo to get the version, url and md5.
            if (learning != null) {
                JsonObject byteAI = learning.getByteAI();
                if (byteAI != null) {
                    DataResourceInfo byteAIInfo = ConfigHolder.instance.getConfig().parse( DataResourceInfo.Companion.serializer(), byteAI.toString());
                    resources.put(ModuleType.BYTE_AI, CollectionsKt.listOf(new PyRemoteResource(byteAIInfo.getVersion(), (String)null, byteAIInfo.getUrl(), byteAIInfo.getMd5(), ModuleType.BYTE_AI)));
                }
            }

            resources.put(ModuleType.BRIDGE, CollectionsKt.listOf(new PyRemoteResource(dependency.getBridge().getVersion(), (String)null, dependency.getBridge().getUrl(), dependency.getBridge().getMd5(), ModuleType.BRIDGE)));
            // Read again for the ML value. If the section exists but has no byteAI, there is no
            // BYTE_AI resource, yet an ML is still built with a null byteAI.
            MachineLearning machineLearning = dependency.getMachineLearning();
            ML  ml = machineLearning != null ? new ML(machineLearning.getByteAI(), machineLearning.getByteNN(), machineLearning.getByteDT()) : null;
            // pyVm fills the third slot, and mask 64 leaves the local resources at their default.
            Dependency packageDependency = new Dependency(null, null, dependency.getPyVm(), null,  ml, resources, null, 64, null);
            return new PTYPackage( ScriptType.TYPE_PYTHON, input.getFrom(), input.getUpdateTime(), input.getWifiOnly(), input.getSyncNow(), businessName, input.getVersion(), input.getDepVersion(), input.getScore() != null ? input.getScore().toString() : null, input.getExtra() != null ? input.getExtra().toString() : null, input.getHasUserProfile(), input.getApplogRunEvents(), input.getApplogStoreEvents(), input.getApplogConfig(), input.getOsVersion(), input.getAppVersion(), packageDependency);
        }

        /**
         * Delegates to the no-argument constructor; this is the form the static Companion field
         * calls.
         */
        public PackageConverter(DefaultConstructorMarker marker) {
            this();
        }
    }


}
