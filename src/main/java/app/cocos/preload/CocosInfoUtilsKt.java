/*
 * Decides whether new cocos page info needs reloading by comparing only the first entry of each
 * info's cocos_urls list; later entries are ignored.
 */
package app.cocos.preload;

import edu.drariza.page.CocosInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CocosInfoUtilsKt {
    // Counts as changed when there is no previous info or the first cocos URL differs.
    public static final boolean isCocosChanged(@Nullable CocosInfo info, @NotNull CocosInfo other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        if (info != null) {
            List<String> cocosUrls = info.cocos_urls;
            // A null list and an empty list both give null here, so two infos with no URLs compare
            // equal and count as unchanged.
            String firstUrl = cocosUrls != null ? CollectionsKt.firstOrNull(cocosUrls) : null;
            List<String> otherCocosUrls = other.cocos_urls;
            return !Intrinsics.areEqual(firstUrl, otherCocosUrls != null ? CollectionsKt.firstOrNull(otherCocosUrls) : null);
        }
        return true;
    }
}
