/*
 * Exposes a ResourceFinder as a DownloadableModelSupportResourceFinder by forwarding its two
 * native-handle calls.
 */
package k.r0.b.y.a.adapter;

import com.bef.effectsdk.ResourceFinder;
import com.ss.android.ugc.effectmanager.DownloadableModelSupportResourceFinder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceFinderAdapter extends DownloadableModelSupportResourceFinder {
    public final ResourceFinder resourceFinder;

    public ResourceFinderAdapter(@NotNull ResourceFinder resourceFinder) {
        Intrinsics.checkParameterIsNotNull(resourceFinder, "resourceFinder");

        this.resourceFinder = resourceFinder;
    }

    @Override
    public long createNativeResourceFinder(long ptr) {
        // The handle is passed in and the result returned as is, with no conversion or checks on
        // this side.
        return this.resourceFinder.createNativeResourceFinder(ptr);
    }

    @Override
    public void release(long ptr) {
        this.resourceFinder.release(ptr);
    }
}
