/*
 * Wraps Fresco's image pipeline in a singleton. URLs are first normalized so that absolute local
 * paths become file URIs, then either evicted from the caches or fetched and decoded. loadImage
 * rejects blank input early, optionally asks for a resized decode, and hands the data source to
 * ImageLoadCallback, whose callbacks run through the UI-thread executor.
 */
package app.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.facebook.common.executors.UiThreadImmediateExecutorService;

public final class ImageLoader {
    @NotNull
    public static final ImageLoader INSTANCE;

    static {
        ImageLoader instance = new ImageLoader();
        INSTANCE = instance;
    }

    public final void prefetchImage(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // An empty URL is ignored. Otherwise the URI's memory and disk cache entries are removed,
        // so the next load must fetch it again; nothing is fetched here.
        if (url.length() == 0) {
            return;
        } else {
            Uri uri = parseUri(url);
            ImagePipeline prefetcher = Fresco.getImagePipeline();
            prefetcher.evictFromMemoryCache(uri);
            prefetcher.evictFromDiskCache(uri);
        }
    }

    @NotNull
    public final Uri parseUri(@Nullable String imageUrl) {
        // A null or empty input reaches Uri.parse as "".
        Uri uri = Uri.parse(normalizeUrl(imageUrl));
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(urlTransform)");
        return uri;
    }

    @NotNull
    public final String normalizeUrl(@Nullable String imageUrl) {
        boolean isEmpty;
        if (imageUrl != null && imageUrl.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            return "";
        } else {
            // 以 "/" 开头的本地路径转换为 file:// 形式
            String result;
            result = StringsKt.startsWith(imageUrl, "http://", false) ? imageUrl : (StringsKt.startsWith(imageUrl, "https://", false) ? imageUrl : (StringsKt.startsWith(imageUrl, "/", false) ? "file://" + imageUrl : imageUrl));
            return result;
        }
    }

    public final void loadImage(@NotNull Context context, @NotNull String imageUrl, int width, int height, @Nullable Function1<? super Bitmap, Unit> onBitmap, @Nullable Function1<? super String, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        if (imageUrl.length() == 0) {
            if (onFailure != null) {
                onFailure.invoke("");
            }

            return;
        } else if (StringsKt.isBlank(imageUrl)) {
            if (onFailure != null) {
                onFailure.invoke("");
            }

            return;
        } else {
            String urlTransform = normalizeUrl(imageUrl);
            Uri uri = Uri.parse(urlTransform);
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
            // The resize hint is set only when both sizes are positive, so 0 or a negative value
            // in either loads the image without one.
            if (width > 0 && height > 0) {
                Intrinsics.checkExpressionValueIsNotNull(imageRequestBuilder, "imageRequestBuilder");
                imageRequestBuilder.setResizeOptions(new ResizeOptions(width, height));
            }

            ImageRequest imageRequest = imageRequestBuilder.build();
            ImagePipeline prefetcher = Fresco.getImagePipeline();
            DataSource<CloseableReference<CloseableImage>> task = prefetcher.fetchDecodedImage(imageRequest, context.getApplicationContext());
            // The UI-thread executor runs the callbacks on the main thread, directly when the
            // result already arrives there, so onBitmap can touch views.
            task.subscribe(new ImageLoadCallback(onFailure, onBitmap), UiThreadImmediateExecutorService.getInstance());
            return;
        }
    }
}
