/*
 * Forwards native library loading by name to a NativeLibraryLoader, so that it can serve as the
 * platform LibraryLoader.
 */
package k.r0.b.y.a.adapter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import app.model.download.NativeLibraryLoader;
import sdk.effects.platform.core.loader.LibraryLoader;

public final class LibraryLoaderAdapter implements LibraryLoader {

    public final NativeLibraryLoader oldLibraryLoader;

    public LibraryLoaderAdapter(@NotNull NativeLibraryLoader oldLibraryLoader) {
        Intrinsics.checkParameterIsNotNull(oldLibraryLoader, "oldLibraryLoader");

        this.oldLibraryLoader = oldLibraryLoader;
    }

    @Override
    public void loadLibrary(@NotNull String soName) {
        // A null name fails here before the delegate is called.
        Intrinsics.checkParameterIsNotNull(soName, "soName");

        oldLibraryLoader.loadLibrary(soName);
    }
}
