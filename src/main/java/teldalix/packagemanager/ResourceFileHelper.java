/*
 * Small file helpers for remote resources. One deletes a resource path if it exists. Another tells
 * whether a resource's key directory holds an "_MD5_.dat" file. Companion.getInstance creates a
 * new helper on every call; the helpers share no state, so any instance behaves the same.
 */
package teldalix.packagemanager;

import com.bytedance.teldalix.bean.AbsRemoteResource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import multiplatform.io.file.system.api.FileSystem;

public final class ResourceFileHelper {
    public static final Companion Companion = new Companion(null);

    public final void deleteResource(@NotNull String resourceFilepath) {
        Intrinsics.checkParameterIsNotNull(resourceFilepath, "resourceFilepath");
        // An absent path is a no-op, and the result of the delete is not reported to the caller.
        if (FileSystem.INSTANCE.exists(resourceFilepath)) {
            FileSystem.INSTANCE.deleteFile(resourceFilepath);
        }
    }

    public final boolean hasMd5File(@NotNull AbsRemoteResource absRemoteResource) {
        Intrinsics.checkParameterIsNotNull(absRemoteResource, "absRemoteResource");
        // The directory is the resource's buildKey(), the same key BusinessInfoJson uses when it
        // builds model_path.
        return FileSystem.INSTANCE.exists(absRemoteResource.buildKey() + FileSystem.INSTANCE.getSeparator() + "_MD5_.dat");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final ResourceFileHelper getInstance() {
            // Returns a fresh object each time rather than a cached one.
            return new ResourceFileHelper();
        }
    }
}
