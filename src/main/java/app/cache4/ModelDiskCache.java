/*
 * Persists model files in a DiskCache and looks them up by model name. Entries are keyed by the
 * DiskLruCache hash of CacheKeys.keyFor(modelInfo), and lookups compare the hash of a name with
 * CacheKeys.fileNameToKey applied to each stored key. writeModel first removes any entry that
 * matches the model's name, then writes the stream either directly or through the zip path,
 * depending on the source type. findModel parses the value 0 text of the first match into
 * ModelData.
 */
package app.cache4;

import app.cache4.disk.DiskLruCache;
import app.model.ModelData;
import app.model.source.ModelSourceType;
import app.util.CacheKeys;

import com.ss.ugc.effectplatform.model.algorithm.ExtendedUrlModel;
import com.ss.ugc.effectplatform.model.algorithm.ModelInfo;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import lib.base.io.file.DiskSnapshotFile;
import lib.base.io.file.ModelInputStream;
import lib.base.logging.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ModelDiskCache  extends DiskCache {
    /**
     * Mask 20 sets bits 16 and 4, so config becomes null and valueCount becomes 1 instead of the 0
     * passed; appVersion and the Long.MAX_VALUE size limit are kept.
     */
    public ModelDiskCache(@NotNull String cacheDir, int appVersion) {
        super(cacheDir, appVersion, 0, Long.MAX_VALUE, null, 20, null);
    }

    @Nullable
    public final String writeModel(@NotNull ModelSourceType modelType, @NotNull ModelInfo modelInfo, @NotNull ModelInputStream modelStream) {
        // Clears older entries for the same model name first, so the new write does not sit beside
        // a stale copy.
        this.removeModel(modelInfo);
        String key = CacheKeys.instance.keyFor(modelInfo);
        String hashedKey = DiskLruCache.Companion.hash(key);
        String path;
        switch (modelType) {
            case ORIGIN: {
                String uri;
                // The file URL's uri is passed as the expected md5, so the write commits only when
                // writeAndHash returns a string equal to it; a null file URL gives a null expected
                // value.
                ExtendedUrlModel fileUrl = modelInfo.getFile_url();
                if (fileUrl != null) {
                    uri = fileUrl.getUri();
                } else {
                    uri = null;
                }

                // Mask 24 defaults length to 0 and progress to null; on failure the pair holds "",
                // so the method returns an empty string rather than null.
                path = (String) DiskCache.writeStreamToDisk$default(this, hashedKey, (ModelInputStream) modelStream, uri, 0L, null, 24, null).c();
                break;
            }
            case ZIP: {
                String uri;
                ExtendedUrlModel fileUrl = modelInfo.getFile_url();
                if (fileUrl != null) {
                    uri = fileUrl.getUri();
                } else {
                    uri = null;
                }

                // Same as ORIGIN but through writeZipToDisk, which spools the stream to temporary
                // files before copying it into the cache.
                path = (String) DiskCache.writeZipToDisk$default(this, hashedKey, modelStream, uri, 0L, null, 24, null).c();
                break;
            }
            default:
                // Any other source type throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }

        return path;
    }

    /**
     * Returns null when no key matches, the cache cannot be opened, the snapshot or its file is
     * missing, readText gives null, or reading throws.
     */
    @Nullable
    public final ModelData findModel(@NotNull String name) {
        DiskLruCache.Companion companion = DiskLruCache.Companion;
        // The name is hashed so it can be compared with fileNameToKey of each stored key; the loop
        // stops at the first match and ignores any later ones.
        String hashedName = companion.hash(name);
        DiskLruCache diskLruCache = this.openDiskCache();
        ModelData model = null;
        String fileName;
        if (diskLruCache != null) {
            Iterable<String> keys = (Iterable<String>) diskLruCache.keys();
            if (keys != null) {
                Iterator<String> iterator = keys.iterator();

                while(true) {
                    if (!iterator.hasNext()) {
                        fileName = null;
                        break;
                    }

                    String it = iterator.next();
                    CacheKeys cacheKeys = CacheKeys.instance;
                    if (Intrinsics.areEqual(cacheKeys.fileNameToKey(it), hashedName)) {
                        fileName = it;
                        break;
                    }
                }
            } else {
                fileName = null;
            }
        } else {
            fileName = null;
        }

        if (fileName != null) {
            DiskLruCache.Snapshot snapshot = null;
            try {
                // openDiskCache hands back the same held cache unless it was closed after the
                // scan, in which case it opens it again.
                DiskLruCache cache = this.openDiskCache();
                if (cache != null) {
                    snapshot = cache.get(fileName);
                } else {
                    snapshot = null;
                }

                if (snapshot == null) {
                    return null;
                }

                // Only value 0 is read, the single value that the DiskCache writes fill.
                DiskSnapshotFile file = snapshot.getFile(0);
                if (file != null) {
                    String text = file.readText();
                    if (text != null) {
                        model = ModelData.ModelDataFactory.create(text);
                    }
                }
            } catch (Exception exception) {
                String message = exception.getMessage();
                Logger2.log$default(Logger2.instance, "DiskLruCache", message == null ? "" : message, (Throwable)null, 4, (Object)null);
                return null;
            } finally {
                // The snapshot is closed once opened, including when reading or parsing throws.
                if (snapshot != null) {
                    snapshot.close();
                }
            }

            return model;
        }

        return null;
    }

    /**
     * Does nothing when the model has no name; otherwise every key whose fileNameToKey equals the
     * hashed name is passed to removeKey, not just the first.
     */
    public final void removeModel(ModelInfo info) {
        String name = info.getName();
        if (name != null) {
            DiskLruCache.Companion companion = DiskLruCache.Companion;
            String hashedName = companion.hash(name);
            DiskLruCache diskLruCache = this.openDiskCache();
            if (diskLruCache != null) {
                Iterable<String> keys = (Iterable<String>) diskLruCache.keys();
                if (keys != null) {
                    Iterator<String> iterator = keys.iterator();

                    while(true) {
                        while(iterator.hasNext()) {
                            String keyName = iterator.next();
                            CacheKeys cacheKeys = CacheKeys.instance;
                            if (Intrinsics.areEqual(cacheKeys.fileNameToKey(keyName), hashedName)) {
                                this.removeKey(keyName);
                            }
                        }

                        return;
                    }
                }
            }
        }

    }
}
