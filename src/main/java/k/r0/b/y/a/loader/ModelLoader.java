/*
 * Declares how a ModelInfo is loaded for a given HostMode, with an optional FetchRequest,
 * returning a long result to the caller.
 */
package k.r0.b.y.a.loader;

import com.ss.android.ugc.effectmanager.model.ModelInfo;

import app.model.download.HostMode;
import sdk.effects.legacy.manager.core.common.request.FetchRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ModelLoader {

    /**
     * @param sourceType ZIP or ORIGIN
     */
    long load(@NotNull ModelInfo model,
              @NotNull HostMode sourceType,
              @Nullable FetchRequest request);
}
