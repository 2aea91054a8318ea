/*
 * Stores streamed data as entries of a DiskLruCache in one directory, checking each write against
 * an expected hash before committing it. openDiskCache opens the underlying cache lazily under a
 * lock and reuses it until it is closed, and every write and removal goes through it.
 * writeStreamToDisk copies a stream straight into entry value 0, while writeZipToDisk first spools
 * the stream to temporary files and copies from those. Both return the entry path and true on
 * commit, or an empty path and false otherwise. The static $default methods fill in omitted
 * trailing arguments from a bit mask.
 */
package app.cache4;

import app.cache4.disk.CacheConfig;
import app.cache4.disk.DiskLruCache;
import app.util.StreamWriter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lib.base.concurrent.ValueHolder;
import lib.base.concurrent.ValueHolderUtil;
import lib.base.concurrent.lock.CacheLock;
import lib.base.io.file.FileUtils;
import lib.base.io.file.ModelInputStream;
import lib.base.io.file.OutputStreamWrapper;
import lib.base.logging.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DiskCache implements CacheEntry {
    @NotNull
    public final String cacheDir;
    public final int appVersion;
    /**
     * Number of values per entry handed to DiskLruCache.open; the writes here only use value index
     * 0.
     */
    public final int valueCount;
    public final long maxSize;

    @Nullable
    public final CacheConfig config;

    /**
     * Holds the opened cache, or null before the first open or after a failed one; openDiskCache
     * reads and replaces it while holding lock.
     */
    public ValueHolder<DiskLruCache> diskCacheHolder;
    /**
     * Serialises openDiskCache so two threads cannot both see no usable cache and each open one
     * for the same directory.
     */
    public final CacheLock lock;

    static {
        // Creates and discards a Companion instance when the class loads; no reference to it is
        // kept.
        new DiskCache.Companion((DefaultConstructorMarker)null);
    }

    /**
     * Fills in defaults for omitted trailing arguments: mask bit 8 sets length to 0 and bit 16
     * sets progress to null, so mask 24 passes neither; a non-null superMarker is rejected.
     */
    public static Pair writeZipToDisk$default(DiskCache cache, String key, ModelInputStream modelStream, String md5, long length, Function2 progress, int mask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: writeInputStreamAsZipToDisk");
        } else {
            if ((mask & 8) != 0) {
                length = 0L;
            }

            if ((mask & 16) != 0) {
                progress = (Function2)null;
            }

            return cache.writeZipToDisk(key, modelStream, md5, length, progress);
        }
    }

    @NotNull
    public final String getCacheDir() {
        return this.cacheDir;
    }

    // Returns the held disk cache, opening a new one under the lock when needed.
    @Nullable
    public final DiskLruCache openDiskCache() {
        CacheLock lock = this.lock;
        lock.lock();

        try {
            DiskLruCache current;
            // A new cache is opened when none is held or the held one reports isClosed; otherwise
            // the held instance is reused.
            if (this.diskCacheHolder.get() == null || (current = this.diskCacheHolder.get()) == null || current.isClosed()) {
                DiskLruCache diskLruCache = null;
                try {
                    diskLruCache = DiskLruCache.Companion.open(this.cacheDir, this.appVersion, this.valueCount, this.maxSize, this.config);
                } catch (Throwable throwable) {
                    Logger2.log$default(Logger2.instance, "DiskLruCacheImpl", "DiskLruCache.open fails, ex: " + throwable, (Throwable)null, 4, (Object)null);
                }

                // Stores the new cache, or null if open threw, in which case this call returns
                // null and the next call tries to open again.
                ValueHolderUtil.set(this.diskCacheHolder, diskLruCache);
            }

            return this.diskCacheHolder.get();
        } finally {
            lock.unlock();
        }
    }

     public DiskCache(@NotNull String cacheDir,
                      int appVersion,
                      int valueCount,
                      long maxSize,
                      @Nullable CacheConfig config) {
        super();
        diskCacheHolder = new ValueHolder<DiskLruCache>(null);
        this.lock = new CacheLock();
        this.cacheDir = cacheDir;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.config = config;
    }

    /**
     * Default-argument constructor: mask bit 2 sets appVersion to 0, bit 4 sets valueCount to 1
     * and bit 16 sets config to null; cacheDir and maxSize are taken as passed.
     */
    public  DiskCache(String cacheDir, int appVersion, int valueCount, long maxSize, CacheConfig config, int mask, DefaultConstructorMarker marker) {
        this(cacheDir,
                (mask & 2) != 0 ? 0 : appVersion,
                (mask & 4) != 0 ? 1 : valueCount,
                maxSize,
                (mask & 16) != 0 ? null : config);
    }

    @NotNull
    public final Pair<String, Boolean> writeZipToDisk(@NotNull String key, @NotNull ModelInputStream modelStream,
                                                      @Nullable String
            md5,
                                                      long length,
                                                      @Nullable Function2<? super Integer, ? super Long, Unit> progress){
        // The stream is first saved to key.tmp and then renamed to key_unzip, so the _unzip file
        // only appears after saveToFile has returned.
        String tmpPath = this.cacheDir + FileUtils.instance.separator() + key + ".tmp";
        String unzipPath = this.cacheDir + FileUtils.instance.separator() + key + "_unzip";
        OutputStreamWrapper outputStream = null;
        DiskLruCache.Editor editor = null;
        Pair<String, Boolean> result = null;
        ModelInputStream inputStream = null;
        try {
            StreamWriter writer = StreamWriter.instance;
            writer.saveToFile(tmpPath, modelStream);
            FileUtils.instance.rename(tmpPath, unzipPath);

            // Reads the spooled copy back; a null stream skips the cache write and leaves result
            // null, which ends in ("", false).
            inputStream = FileUtils.instance.openInput(unzipPath);
            if (inputStream != null) {
                DiskLruCache diskLruCache = this.openDiskCache();
                if (diskLruCache != null) {
                    // A null editor, from a cache that could not be opened or an edit that was
                    // declined, also leaves result null.
                    editor = diskLruCache.edit(key);
                }

                if (editor != null) {
                    outputStream = new OutputStreamWrapper(editor.newOutputStream(0));

                    // Copies the spooled file into entry value 0 and yields the digest compared
                    // below; length and progress are passed through unchanged.
                    String realMd5 = StreamWriter.instance.writeAndHash(inputStream, outputStream, length, progress);
                    // Intrinsics.areEqual is null-safe: a null md5 commits only if writeAndHash
                    // also returned null.
                    if (Intrinsics.areEqual(realMd5, md5)) {
                        editor.commit();
                        // The success path is cacheDir + separator + key, e.g. cacheDir "/c" and
                        // key "ab12" give "/c/ab12" with a "/" separator.
                        result = new Pair<>(this.cacheDir + FileUtils.instance.separator() + key, true);
                    } else {
                        Logger2 logger = Logger2.instance;
                        StringBuilder message = new StringBuilder();
                        message.append("write: ").append(key).append(" md5 not match! expected md: ").append(md5).append(", actual md5: ").append(realMd5);
                        Logger2.log$default(logger, "DiskLruCacheImpl", message.toString(), (Throwable)null, 4, (Object)null);
                        editor.abort();
                    }
                }
            }
        } catch (Exception exception) {
            Logger2.instance.log("DiskLruCacheImpl", "write: " + key + " ioException", (Throwable)exception);

            if (editor != null) {
                try {
                    editor.abort();
                } catch (Exception abortException) {
                    throw new RuntimeException((Throwable)exception);
                }
            }
        } finally {
            // The spooled input is closed on every exit, with close errors ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            // Failed writes clean up quietly; a successful write cleans up below and lets errors through
            if (result == null) {
                try {
                    FileUtils.instance.delete(tmpPath);
                    FileUtils.instance.delete(unzipPath);
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // A hash mismatch, a missing editor, a missing input and a caught exception all end here
        // with an empty path.
        if (result == null) {
            return new Pair<>("", false);
        }

        FileUtils.instance.delete(tmpPath);
        FileUtils.instance.delete(unzipPath);
        outputStream.close();
        return result;
    }

    /**
     * Same mask handling as writeZipToDisk$default: bit 8 zeroes length and bit 16 clears
     * progress.
     */
    public static Pair writeStreamToDisk$default(DiskCache cache, String key, ModelInputStream inputStream, String md5, long length, Function2 progress, int mask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: writeInputStreamToDisk");
        } else {
            if ((mask & 8) != 0) {
                length = 0L;
            }

            if ((mask & 16) != 0) {
                progress = (Function2)null;
            }

            return cache.writeStreamToDisk(key, inputStream, md5, length, progress);
        }
    }

    /**
     * Writes the stream directly into entry value 0 with no temporary files, committing only when
     * the digest from writeAndHash equals md5.
     */
    @NotNull
    public final Pair<String, Boolean> writeStreamToDisk(@NotNull String key,
                                                         @NotNull ModelInputStream inputStream,
                                                         @Nullable String md5,
                                                         long length,
                                                         @Nullable Function2<? super Integer, ? super Long, Unit> progress){
        DiskLruCache.Editor editor = null;

        OutputStreamWrapper outputStream = null;

        try {
            DiskLruCache diskLruCache = this.openDiskCache();
            if (diskLruCache != null) {
                editor = diskLruCache.edit(key);
            }

            // A null editor means the cache could not be opened or edit declined the key; nothing
            // is written and the method falls through to the empty result.
            if (editor == null) {
                Logger2.log$default(Logger2.instance, "DiskLruCacheImpl", "editor in currently editing!, key: " + key, (Throwable)null, 4, (Object)null);
            } else {
                outputStream = new OutputStreamWrapper(editor.newOutputStream(0));

                StreamWriter writer = StreamWriter.instance;
                String realMd5 = writer.writeAndHash(inputStream, outputStream, length, progress);
                if (Intrinsics.areEqual(realMd5, md5)) {
                    editor.commit();
                    // Returning from inside try still runs the finally block, which closes the
                    // entry stream after the commit.
                    return new Pair<>(this.cacheDir + FileUtils.instance.separator() + key, true);
                }

                Logger2 logger = Logger2.instance;
                StringBuilder message = new StringBuilder();
                message.append("write: ").append(key).append(" md5 not match! expected md: ").append(md5).append(", actual md5: ").append(realMd5);
                Logger2.log$default(logger, "DiskLruCacheImpl", message.toString(), (Throwable)null, 4, (Object)null);
                // Aborting discards the bytes just written, so data that fails the hash check is
                // not committed.
                editor.abort();
            }
        } catch (Exception exception) {
            Logger2.instance.log("DiskLruCacheImpl", "write: " + key + " ioException", (Throwable)exception);

            // Same recovery as in writeZipToDisk: abort the editor, and wrap the caught exception
            // if abort itself fails.
            if (editor != null) {
                try {
                    editor.abort();
                } catch (Exception abortException) {
                    throw new RuntimeException((Throwable)exception);
                }
            }

        } finally {
            if (outputStream != null) {
                // closeQuietly closes the entry stream on every exit path without letting close
                // errors escape.
                FileUtils.instance.closeQuietly(outputStream);
            }

        }
        return new Pair<>("", false);
    }


    /**
     * Hashes key with DiskLruCache.Companion.hash and removes the entry under that hashed name;
     * returns false if the cache cannot be opened, if remove reports false, or after logging an
     * exception.
     */
    public boolean removeKey(@NotNull String key) {
        String filename = DiskLruCache.Companion.hash(key);
        boolean removed = false;
        try {
            DiskLruCache diskLruCache = openDiskCache();
            if (diskLruCache != null) {
                removed = diskLruCache.remove(filename);
            }
        } catch (Exception exception) {
            Logger2.instance.log("DiskLruCacheImpl", "remove key:" + key + " exception", exception);
        }
        return removed;
    }

    /**
     * Holds no state; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
