/*
 * Process-wide image loader that checks three tiers in order: the memory cache on the caller's
 * thread, then the disk cache and the network on a dedicated HandlerThread. load answers a memory
 * hit synchronously; otherwise it posts a LoadTask, which may hand off to DownloadCallback,
 * CacheStoreTask and main-thread notify tasks. The single instance is built lazily through
 * lazyInstance and Companion.getInstance. Its constructor starts the worker thread before anything
 * can post to it.
 */
package app.image.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ImageLoader {
    public HandlerThread handlerThread = new HandlerThread("Orbit ImageLoader Thread");
    public MemoryCache memoryCache;
    public ImageDiskCache diskCache;
    public ImageDownloader downloader;
    public Handler handler;

    public ImageLoader() {
        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not alive.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        memoryCache = new MemoryCache();
        diskCache = new ImageDiskCache();
        downloader = new ImageDownloader();

        // Trimming is the first message queued on the worker thread, so it runs before any
        // LoadTask posted later.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 异步清理磁盘缓存
                diskCache.trimCache();
            }
        });
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * SYNCHRONIZED mode means concurrent first calls to getInstance build only one ImageLoader,
     * through InstanceInitializer.
     */
    public static final Lazy lazyInstance =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceInitializer.INSTANCE);

    public void load(@Nullable String url, @Nullable ImageCallback callback) {
        // An empty url returns without calling the callback at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // memory cache hit

        Ref.ObjectRef<Bitmap> ref = new Ref.ObjectRef<>();
        ref.element = memoryCache.get(url);
        // A hit needs a non-null, non-recycled bitmap; the callback then runs synchronously on the
        // caller's thread, not the main looper.
        if (Intrinsics.areEqual((ref.element != null ? Boolean.valueOf(ref.element.isRecycled()) : null), false)) {
            if (callback != null) {
                callback.onSuccess(ref.element);
            }
            return;
        }

        // The same ref goes to LoadTask, which overwrites it with the disk result for
        // CallbackRunnable to read.
        handler.post(new LoadTask(this, ref, url, callback));
    }

    public ImageLoader(DefaultConstructorMarker marker) {
        this();
    }

    public interface ImageCallback {
        void onSuccess(@Nullable Bitmap bitmap);

        void onFailure(@Nullable Bitmap bitmap);
    }

    public static final class Companion {
        public static final KProperty[] properties;

        static {
            PropertyReference1Impl reference =
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance",
                            "getInstance()Lcom/android/ttcjpaysdk/base/imageloader/ImageLoader;");
            Reflection.property1(reference);
            properties = new KProperty[1];
            properties[0] = reference;
        }

        @NotNull
        public final ImageLoader getInstance() {
            Lazy lazy = ImageLoader.lazyInstance;
            Companion companion = ImageLoader.Companion;
            KProperty property = properties[0];
            return (ImageLoader)lazy.getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
