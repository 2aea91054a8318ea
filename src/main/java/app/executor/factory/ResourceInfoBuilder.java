/*
 * Derives the file paths a task needs from a package's declared dependencies: the package root,
 * the handler, foundation, bridge and AI module keys, a list of library paths and a list of model
 * entries. Results are cached per business name and version. A disabled package reuses its cached
 * entry, while an enabled one is rebuilt and its entry replaced on each call. PtyTaskDispatcher
 * calls this while assembling every task.
 */
package app.executor.factory;

import com.bytedance.teldalix.bean.AbsRemoteResource;
import com.bytedance.teldalix.bean.SimpleRemoteResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import app.datapackage.ByteVariant;
import app.datapackage.CommonTaskPathInfo;
import app.datapackage.LibPath;
import app.datapackage.ModelInfo2;
import app.datapackage.ModuleType;
import app.datapackage.PackageRecord;
import multiplatform.io.file.system.api.FileSystem;
import app.paths.PathsKt;
import teldalix.packagemanager.ModelDirManager;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builder for task resource detail.
 */
public final class ResourceInfoBuilder {

    public static final ResourceInfoBuilder INSTANCE = new ResourceInfoBuilder();

    // Cached resource info keyed by (business name, version)
    public static final ConcurrentHashMap<Pair<String, String>, CommonTaskPathInfo> resourceInfoCache = new ConcurrentHashMap<>();

    @NotNull
    public final CommonTaskPathInfo buildResourceInfo(@NotNull PackageRecord ptyTask) {
        Intrinsics.checkNotNullParameter(ptyTask, "ptyTask");
        Pair<String, String> pair = new Pair<>(ptyTask.getPtyPackage().getBusinessName(), ptyTask.getPtyPackage().getVersion());
        CommonTaskPathInfo resourceInfo = resourceInfoCache.get(pair);
        // Only disabled packages read the cache. An enabled package always rebuilds, and a
        // disabled one with no entry yet builds once and then caches the result.
        if (!ptyTask.getPtyPackage().isEnabled() && resourceInfo != null) {
            return resourceInfo;
        }
        String ptyFileRoot = PathsKt.getPtyFileRoot(FileSystem.INSTANCE);
        // Starts from the package root with every other path unset. Each section below fills its
        // path only if the dependency resources contain a matching entry.
        CommonTaskPathInfo commonTaskPathInfo = new CommonTaskPathInfo(ptyFileRoot, null, null, null, null, null, null, 126, null);
        Collection collection = (Collection) ptyTask.getPtyPackage().getDependency().getResources().get(ModuleType.HANDLER);
        // Only the first resource in the handler list is used, and a missing or empty list leaves
        // the handler path unset. The same rule holds for foundation, bridge and the AI module
        // below.
        if (!(collection == null || collection.isEmpty())) {
            commonTaskPathInfo.setHandlerPath(((AbsRemoteResource) collection.iterator().next()).buildKey());
        }
        Collection collection2 = (Collection) ptyTask.getPtyPackage().getDependency().getResources().get(ModuleType.FOUNDATION);
        if (!(collection2 == null || collection2.isEmpty())) {
            commonTaskPathInfo.setFoundationPath(((AbsRemoteResource) collection2.iterator().next()).buildKey());
        }
        Collection collection3 = (Collection) ptyTask.getPtyPackage().getDependency().getResources().get(ModuleType.BRIDGE);
        if (!(collection3 == null || collection3.isEmpty())) {
            commonTaskPathInfo.setBridgePath(((AbsRemoteResource) collection3.iterator().next()).buildKey());
        }
        Collection collection4 = (Collection) ptyTask.getPtyPackage().getDependency().getResources().get(ModuleType.BYTE_AI);
        if (!(collection4 == null || collection4.isEmpty())) {
            commonTaskPathInfo.setByteAIPath(((AbsRemoteResource) collection4.iterator().next()).buildKey());
        }
        // Libraries keep every resource that has a version, each as a (version, key) pair, and
        // versionless ones are skipped. An empty list is still set when the library entry exists.
        Iterable iterable = (Collection) ptyTask.getPtyPackage().getDependency().getResources().get(ModuleType.LIBRARY);
        if (iterable != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                AbsRemoteResource it2 = (AbsRemoteResource) it.next();
                String version = it2.getVersion();
                if (version != null) {
                    String buildKey = it2.buildKey();
                    arrayList.add(new LibPath(version, buildKey));
                }
            }
            commonTaskPathInfo.setLibsPath(arrayList);
        }
        // Models take every resource with no version filter, so a model's version may be null in
        // the result.
        Iterable iterable2 = (Collection) ptyTask.getPtyPackage().getDependency().getResources().get(ModuleType.MODEL);
        if (iterable2 != null) {
            ArrayList arrayList2 = new ArrayList();
            Iterator it3 = iterable2.iterator();
            while (it3.hasNext()) {
                AbsRemoteResource it4 = (AbsRemoteResource) it3.next();
                String version2 = it4.getVersion();
                // Group name and engine name come only from SimpleRemoteResource; other resource
                // kinds get null for both.
                String groupName = it4 instanceof SimpleRemoteResource ? ((SimpleRemoteResource) it4).getGroupName() : null;
                String fileName = it4.getFileName();
                // The resource directory is the key, then the separator, then resource; e.g. key k
                // with separator / gives k/resource.
                String str = it4.buildKey() + FileSystem.INSTANCE.getSeparator() + "resource";
                String evolutionModelPath = ModelDirManager.INSTANCE.getEvolutionModelPath(it4.buildKey());
                String trainModelPath = ModelDirManager.INSTANCE.getTrainModelPath(it4.buildKey());
                String engineName;
                // Engine names map as follows: ByteDT gives bytedt, ByteNN gives bytenn, and any
                // other or null engine type gives none.
                if (it4 instanceof SimpleRemoteResource) {
                    ByteVariant engineType = ((SimpleRemoteResource) it4).getEngineType();
                    if (engineType != null) {
                        switch (engineType) {
                            case ByteDT:
                                engineName = "bytedt";
                                break;
                            case ByteNN:
                                engineName = "bytenn";
                                break;
                            default:
                                engineName = "none";
                                break;
                        }
                    } else {
                        engineName = "none";
                    }
                } else {
                    engineName = null;
                }
                arrayList2.add(new ModelInfo2(version2, groupName, fileName, str, evolutionModelPath, trainModelPath, engineName));
            }
            commonTaskPathInfo.setModelsPath(arrayList2);
        }
        // Get and put are separate steps, so two concurrent builds for the same key both run and
        // the later put wins.
        resourceInfoCache.put(pair, commonTaskPathInfo);
        return commonTaskPathInfo;
    }
}
