/*
 * Maps a HostMode to the matching ModelSourceType, one branch per constant.
 */
package k.r0.b.y.a.adapter;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.model.download.HostMode;
import sdk.effects.platform.core.model.fetch.ModelSourceType;

public final class FetchModelTypeKt {

    @NotNull
    public static final ModelSourceType toKNFetchModelType(@NotNull HostMode $this$toKNFetchModelType) {
        Intrinsics.checkParameterIsNotNull($this$toKNFetchModelType, "$this$toKNFetchModelType");
        switch ($this$toKNFetchModelType) {
            case ZIP:
                return ModelSourceType.ZIP;
            case ORIGIN:
                return ModelSourceType.ORIGIN;
            // Any HostMode constant besides ZIP and ORIGIN lands here and throws
            // NoWhenBranchMatchedException; a null receiver fails the parameter check before the
            // switch.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
