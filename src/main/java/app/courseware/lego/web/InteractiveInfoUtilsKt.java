/*
 * Decides whether new interactive page info differs from the previous one by comparing the first
 * entry of the data URL list and then the first entry of the template URL list.
 */
package app.courseware.lego.web;

import edu.drariza.page.InteractiveInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InteractiveInfoUtilsKt {
    // Counts as changed unless both the first data URL and the first template URL match.
    public static final boolean isInteractiveChanged(@Nullable InteractiveInfo info, @NotNull InteractiveInfo other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        // Starts as true so that a null previous info, or any mismatch, falls through as changed.
        boolean changed = true;
        if (info != null) {
            List<String> dataUrls = info.interactive_data_urls;
            String firstDataUrl = dataUrls != null ? CollectionsKt.firstOrNull(dataUrls) : null;
            List<String> otherDataUrls = other.interactive_data_urls;
            String otherFirstDataUrl = otherDataUrls != null ? CollectionsKt.firstOrNull(otherDataUrls) : null;
            // Template URLs are compared only when the data URLs match. Example: data [a] vs [a]
            // with templates [t1] vs [t2] gives changed; data [a] vs [b] gives changed without
            // reading templates; null and empty lists both give null and match each other.
            if (Intrinsics.areEqual(firstDataUrl, otherFirstDataUrl)) {
                List<String> templateUrls = info.interactive_template_urls;
                String firstTemplateUrl = templateUrls != null ? CollectionsKt.firstOrNull(templateUrls) : null;
                List<String> otherTemplateUrls = other.interactive_template_urls;
                String otherFirstTemplateUrl = otherTemplateUrls != null ? CollectionsKt.firstOrNull(otherTemplateUrls) : null;
                if (Intrinsics.areEqual(firstTemplateUrl, otherFirstTemplateUrl)) {
                    changed = false;
                }
            }
        }
        return changed;
    }
}
