/*
 * Handles the list-resource response requested at start-up. It takes the first resource whose meta
 * key equals a fixed key, then that resource's first material with a matching resource meta key.
 * It parses the material's originalData JSON and stores its link_address, start time and end time
 * in SolutionDialogFactory. A missing list, resource or material ends the handler without touching
 * the factory.
 */
package app.sdkimpl;

import com.welsato.h.bmw.proto.Model_Bmw$Resource;
import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;
import com.welsato.h.bmw.proto.PB_Bmw$ListResourceResp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.json.JSONObject;

import app.solution.dialog.SolutionDialogFactory;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util4.AppLogger;

public final class ResourceResponseHandler<T> implements Consumer<PB_Bmw$ListResourceResp> {

    public static final ResourceResponseHandler instance = new ResourceResponseHandler();

    @Override
    public final void accept(PB_Bmw$ListResourceResp resp) {
        // Runs on the main thread, because fetchResourceMeta observes on
        // AndroidSchedulers.mainThread, so the factory is updated there.
        Iterable resourceList = resp.resourceList;
        if (resourceList != null) {
            ArrayList resources = new ArrayList<>();
            for (Object item : resourceList) {
                if (Intrinsics.areEqual(((Model_Bmw$Resource) item).meta.key, "")) {
                    resources.add(item);
                }
            }
            // getOrNull(0) returns null instead of throwing when nothing matched; when several
            // resources match, only the first is used.
            Model_Bmw$Resource resource = (Model_Bmw$Resource) CollectionsKt.getOrNull(resources, 0);
            if (resource != null) {
                Iterable materialList = resource.materialList;
                if (materialList != null) {
                    ArrayList materials = new ArrayList<>();
                    for (Object item : materialList) {
                        if (Intrinsics.areEqual(((Model_Bmw$ResourceMaterial) item).resourceMetaKey,
                                "")) {
                            materials.add(item);
                        }
                    }
                    Model_Bmw$ResourceMaterial material = (Model_Bmw$ResourceMaterial) CollectionsKt.getOrNull(materials, 0);
                    if (material != null) {
                        try {
                            SolutionDialogFactory factory = SolutionDialogFactory.INSTANCE;
                            // A null or malformed originalData, or a missing link_address, throws
                            // here before any setter runs, so the factory keeps its previous
                            // values.
                            String linkAddress = new JSONObject(material.originalData).getString("link_address");
                            // The link is the dialog's prompt; isInActiveWindow shows it only inside the window.
                            factory.setPromptText(linkAddress);
                            SolutionDialogFactory.INSTANCE.setStartTime(material.startTime);
                            SolutionDialogFactory.INSTANCE.setEndTime(material.endTime);
                            AppLogger.INSTANCE.logInfo("PhotoSearchSdkInit",
                                    "address:" + SolutionDialogFactory.INSTANCE.getPromptText() + "  startTime:"
                                    + material.startTime + "   endTime:" + material.endTime);
                        } catch (Throwable e) {
                            // a material that cannot be read is ignored
                        }
                    }
                }
            }
        }
    }
}
