/*
 * Loads images through the Fresco pipeline behind the singleton INSTANCE. Each public path ends in
 * the seven-argument loadImage, which normalizes the URL, builds an ImageRequest with optional
 * resizing, and subscribes a BitmapCallback on the given executor. loadIntoView wraps the caller's
 * callbacks so that the bitmap is first set on an ImageView. The $default methods fill omitted
 * callbacks with null and the executor with the UI-thread immediate executor.
 */
package app.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.util.concurrent.Executor;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Fresco image loading helpers with bitmap and error callbacks.
 */
public final class ImageLoader {
    @NotNull
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    @NotNull
    public final String normalizeUrl(@Nullable String url) {
        if (url == null || url.length() == 0) {
            return "";
        }
        // The scheme checks are case-sensitive, since ignoreCase is passed as false.
        if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false) && StringsKt.startsWith(url, "/", false)) {
            return Intrinsics.stringPlus("file://", url);
        }
        return url;
    }

    /**
     * Default-argument entry for the sized loadImage: mask bit 16 nulls the success callback, bit
     * 32 nulls the error callback, and bit 64 substitutes the UI-thread immediate executor. The
     * last argument is not read.
     */
    public static void loadImage$default(ImageLoader imageLoader, Context context, String str, int i, int i2, Function1 function1, Function1 function12, Executor executor, int i3, Object obj) {
        Function1 function13;
        Function1 function14;
        Executor executor2;
        if ((i3 & 16) != 0) {
            function13 = null;
        } else {
            function13 = function1;
        }
        if ((i3 & 32) != 0) {
            function14 = null;
        } else {
            function14 = function12;
        }
        if ((i3 & 64) != 0) {
            executor2 = UiThreadImmediateExecutorService.getInstance();
            Intrinsics.checkNotNullExpressionValue(executor2, "UiThreadImmediateExecutorService.getInstance()");
        } else {
            executor2 = executor;
        }
        imageLoader.loadImage(context, str, i, i2, function13, function14, executor2);
    }

    /**
     * i and i2 are the width and height handed to ResizeOptions. An empty imageUrl builds no
     * request, so nothing is fetched and neither callback ever runs.
     */
    public final void loadImage(@NotNull Context context, @NotNull String imageUrl, int i, int i2, @Nullable Function1<? super Bitmap, Unit> function1, @Nullable Function1<? super String, Unit> function12, @NotNull Executor executor) {
        ImageRequest imageRequest;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(executor, "executor");
        if (!(imageUrl.length() == 0)) {
            ImageRequestBuilder imageRequestBuilderNewBuilderWithSource = ImageRequestBuilder.newBuilderWithSource(Uri.parse(normalizeUrl(imageUrl)));
            // Resizing applies only when both sizes are positive. The -1 passed by the shorter
            // overload, or any zero, leaves the request without resize options.
            if (i > 0 && i2 > 0) {
                Intrinsics.checkNotNullExpressionValue(imageRequestBuilderNewBuilderWithSource, "imageRequestBuilder");
                imageRequestBuilderNewBuilderWithSource.setResizeOptions(new ResizeOptions(i, i2));
            }
            imageRequest = imageRequestBuilderNewBuilderWithSource.build();
        } else {
            imageRequest = null;
        }
        if (imageRequest != null) {
            // The pipeline is given the application context rather than the caller's context, and
            // the callbacks run on executor.
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context.getApplicationContext()).subscribe(new BitmapCallback(function1, function12), executor);
        }
    }

    /**
     * Same defaulting for the unsized overload, with mask bits 4, 8 and 16 for the success
     * callback, the error callback and the executor.
     */
    public static void loadImage$default(ImageLoader imageLoader, Context context, String str, Function1 function1, Function1 function12, Executor executor, int i, Object obj) {
        Function1 function13;
        Function1 function14;
        Executor executor2;
        if ((i & 4) != 0) {
            function13 = null;
        } else {
            function13 = function1;
        }
        if ((i & 8) != 0) {
            function14 = null;
        } else {
            function14 = function12;
        }
        if ((i & 16) != 0) {
            executor2 = UiThreadImmediateExecutorService.getInstance();
            Intrinsics.checkNotNullExpressionValue(executor2, "UiThreadImmediateExecutorService.getInstance()");
        } else {
            executor2 = executor;
        }
        imageLoader.loadImage(context, str, function13, function14, executor2);
    }

    public final void loadImage(@NotNull Context context, @NotNull String imageUrl, @Nullable Function1<? super Bitmap, Unit> function1, @Nullable Function1<? super String, Unit> function12, @NotNull Executor executor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(executor, "executor");
        // Passing -1 for both sizes turns off resizing in the sized overload.
        loadImage(context, imageUrl, -1, -1, function1, function12, executor);
    }

    /**
     * Default-argument entry for loadIntoView, using bits 16, 32 and 64 as the sized loadImage
     * does.
     */
    public static void loadIntoView$default(ImageLoader imageLoader, String str, ImageView imageView, int i, int i2, Function1 function1, Function1 function12, Executor executor, int i3, Object obj) {
        Function1 function13;
        Function1 function14;
        Executor executor2;
        if ((i3 & 16) != 0) {
            function13 = null;
        } else {
            function13 = function1;
        }
        if ((i3 & 32) != 0) {
            function14 = null;
        } else {
            function14 = function12;
        }
        if ((i3 & 64) != 0) {
            executor2 = UiThreadImmediateExecutorService.getInstance();
            Intrinsics.checkNotNullExpressionValue(executor2, "UiThreadImmediateExecutorService.getInstance()");
        } else {
            executor2 = executor;
        }
        imageLoader.loadIntoView(str, imageView, i, i2, function13, function14, executor2);
    }

    public final void loadIntoView(@NotNull String imageUrl, @NotNull ImageView imageView, int i, int i2, @Nullable Function1<? super Bitmap, Unit> function1, @Nullable Function1<? super String, Unit> function12, @NotNull Executor executor) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
        // Both wrappers are non-null even when function1 or function12 is null, so a loaded bitmap
        // is still set on imageView. Each wrapper then passes the result on to the caller's
        // callback if there is one.
        loadImage(context, imageUrl, i, i2, new ImageViewBitmapHandler(imageView, function1), new ErrorMessageHandler(function12), executor);
    }
}
