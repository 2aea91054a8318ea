/*
 * Holds a preview dependency for this lifecycle marker subclass; the constructor rejects null, so
 * depend is always set once an instance exists.
 */
package app.preview;

import com.fenrozo.commonbusiness.service.preview.IPreviewDepend;

import org.jetbrains.annotations.NotNull;

import app.lifecycle.Marker;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewController extends Marker {
    public final IPreviewDepend depend;

    public PreviewController(@NotNull IPreviewDepend previewDepend) {
        super();
        Intrinsics.checkParameterIsNotNull(previewDepend, "previewDepend");
        this.depend = previewDepend;
    }
}
