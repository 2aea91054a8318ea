/*
 * Loads the home page's banner and JinGang data at startup and publishes it to the UI as HomeData.
 * loadStartUpInterface waits for the device ID via DeviceIdCallback, which calls fetchStartUpData;
 * that runs FetchOperationTask on the IO executor, and the task passes the resource list back to
 * handleOperationResources. That method parses each known resource and pushes the result into the
 * shared BehaviorSubject that getStartUpSubject exposes.
 */
package app.startup2;

import com.bytedance.common.utility.Logger;
import com.welsato.h.bmw.proto.Model_Bmw$Resource;
import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.common.AppExecutors;
import app.common.DeviceIdHelper;
import app.common.JsonUtils;
import app.model.home.HomeBanner;
import app.model.home.HomeData;
import app.model.home.HomeJinGang;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;


public final class StartUpManager {
    public static final StartUpManager INSTANCE = new StartUpManager();

    /**
     * Holds the latest HomeData; as a BehaviorSubject it replays that value to each new
     * subscriber, so the UI can subscribe before or after the fetch finishes.
     */
    public static final BehaviorSubject<HomeData> behaviorSubject;

    public final void fetchStartUpData() {
        AppExecutors.INSTANCE.getIoExecutor().execute(FetchOperationTask.INSTANCE);
    }

    @NotNull
    public final BehaviorSubject<HomeData> getStartUpSubject() {
        return behaviorSubject;
    }

    public final void loadStartUpInterface() {
        Logger.d("StartUpManager", "loadStartUpInterface ");
        DeviceIdHelper.INSTANCE.addDidListener(new DeviceIdCallback());
    }

    static {
        BehaviorSubject<HomeData> subject = BehaviorSubject.create();
        behaviorSubject = subject;
    }

    public final void handleOperationResources(List<Model_Bmw$Resource> resourceList) {
        HomeData homeData = new HomeData();
        // Resources with a null key or any other key are skipped; a repeated key overwrites the
        // earlier list on homeData.
        for (Model_Bmw$Resource resource : resourceList) {
            String key = resource.meta.key;
            if (key == null) continue;

            // Switches on the key's String hashCode, and each case re-checks with equals, so
            // another key that shares a hash sets nothing.
            switch (key.hashCode())
            {
                case -429377489:
                    if (!key.equals("ehp_pad_home_page_op")) {
                        break;
                    }

                    List<HomeBanner> homePageOps = INSTANCE.parseHomePageOps(resource);
                    homeData.setBanners(homePageOps);
                    break;
                case -378677416:
                    if (key.equals("JIN_GANG_POS")) {
                        List<HomeJinGang> homeJinGangs = INSTANCE.parseJinGangItems(resource);
                        homeData.setJinGangs(homeJinGangs);
                    }

                    break;
            }
        }

        // On the first run the held value is null, so the data is always emitted; after that, a
        // result equal to the held value is not emitted again. onNext runs on the IO thread that
        // called this method, so subscribers receive the value there unless they switch threads.
        HomeData oldData = behaviorSubject.getValue();
        if (Intrinsics.areEqual(oldData, homeData))
            return;

        behaviorSubject.onNext(homeData);
    }

    /**
     * Parses each material's originalData JSON into a HomeJinGang and stamps it with the
     * material's meta key and id, keeping the material order. The list is presized to the material
     * count and logged in full, since the limit of -1 turns off truncation.
     */
    public final List<HomeJinGang> parseJinGangItems(Model_Bmw$Resource resource) {
        List<Model_Bmw$ResourceMaterial> materialList = resource.materialList;
        Iterable arrIterator = materialList;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(materialList, 10));
        Iterator iterator = arrIterator.iterator();
        while (iterator.hasNext()) {
            Model_Bmw$ResourceMaterial it = (Model_Bmw$ResourceMaterial) iterator.next();
            HomeJinGang homeJinGang = JsonUtils.fromJson(it.originalData, HomeJinGang.class);
            String resourceMetaKey = it.resourceMetaKey;
            homeJinGang.setLocalTag(resourceMetaKey);
            String id = it.id;
            homeJinGang.setLocalData(id);
            destination.add(homeJinGang);
        }
        List<HomeJinGang> list = (List) destination;
        StringBuilder sb = new StringBuilder();
        sb.append("handleHomeJinGang:\n");
        sb.append(CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null));
        Logger.i("StartUpManager", sb.toString());
        return list;
    }

    /**
     * Same mapping as parseJinGangItems, but for HomeBanner; it also copies the material name and
     * writes no log.
     */
    public final List<HomeBanner> parseHomePageOps(Model_Bmw$Resource resource) {
        Collection destination;
        Iterator iterator;
        List<Model_Bmw$ResourceMaterial> materialList = resource.materialList;
        Collection<Model_Bmw$ResourceMaterial> materials = materialList;
        destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(materialList, 10));
        iterator = materials.iterator();

        while (iterator.hasNext()) {
            Model_Bmw$ResourceMaterial material = (Model_Bmw$ResourceMaterial) iterator.next();
            HomeBanner banner = JsonUtils.fromJson(material.originalData, HomeBanner.class);
            String value = material.resourceMetaKey;
            banner.setMetaKey(value);
            value = material.id;
            banner.setId(value);
            value = material.name;
            banner.setName(value);
            destination.add(banner);
        }
        return (List) destination;
    }
}
