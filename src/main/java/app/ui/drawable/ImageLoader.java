/*
 * Loads images into Fresco drawee views. Each method builds an image request, wraps it in a
 * pipeline controller that reuses the view's current controller, and installs that controller on
 * the view. String sources first pass through toUriString, so absolute file paths become file
 * URIs. The listener variant also reports load events to the caller.
 */
package app.ui.drawable;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.drawee.controller.AbstractDraweeController;

/**
 * 加载图片的工具类
 */
public final class ImageLoader {

    public static final void loadImage(@Nullable String url, @NotNull SimpleDraweeView draweeView, int w, int h) {
        Intrinsics.checkNotNullParameter(draweeView, "draweeView");
        // A negative size drops the request entirely, while a zero in either dimension means the
        // image loads without resizing.
        if (w >= 0 && h >= 0) {
            // A null or empty URL returns without touching the view, so any image already shown
            // stays.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            Uri uri = Uri.parse(toUriString(url));
            if (uri != null) {
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                // Resizing needs both sizes positive, e.g. 200 by 200 asks the pipeline to decode
                // near that size instead of at full resolution.
                if (w > 0 && h > 0) {
                    imageRequestBuilder.setResizeOptions(new ResizeOptions(w, h));
                }
                ImageRequest imageRequest = imageRequestBuilder.build();
                AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                // Handing over the old controller lets Fresco reuse it rather than build a fresh
                // one for every load.
                controllerBuilder.setOldController(draweeView.getController());
                AbstractDraweeControllerBuilder pipelineBuilder = (PipelineDraweeControllerBuilder) controllerBuilder;
                pipelineBuilder.setImageRequest(imageRequest);
                AbstractDraweeController draweeController = ((PipelineDraweeControllerBuilder) pipelineBuilder).build();
                Intrinsics.checkExpressionValueIsNotNull(draweeController, "Fresco.newDraweeControll\u2026est)\n            .build()");
                draweeView.setController(draweeController);
            }
        }

    }

    public static final void loadImageWithListener(@Nullable Uri url, @NotNull SimpleDraweeView draweeView, int w, int h, @NotNull ControllerListener<ImageInfo> controllerListener) {
        Intrinsics.checkNotNullParameter(draweeView, "draweeView");
        Intrinsics.checkNotNullParameter(controllerListener, "controllerListener");
        // Unlike loadImage, this method needs both sizes positive. Zero or negative sizes, or a
        // null Uri, leave the view unchanged, and the listener is never called.
        if (w > 0 && h > 0) {
            if (url == null) {
                return;
            }

            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(url);
            imageRequestBuilder.setResizeOptions(new ResizeOptions(w, h));
            ImageRequest imageRequest = imageRequestBuilder.build();
            AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setOldController(draweeView.getController());
            AbstractDraweeControllerBuilder pipelineBuilder = (PipelineDraweeControllerBuilder) controllerBuilder;
            pipelineBuilder.setImageRequest(imageRequest);
            AbstractDraweeControllerBuilder listenerBuilder = (PipelineDraweeControllerBuilder) pipelineBuilder;
            // The listener receives this controller's load callbacks, such as the final image
            // being set or a failure, with ImageInfo for the image.
            listenerBuilder.setControllerListener(controllerListener);
            AbstractDraweeController draweeController = ((PipelineDraweeControllerBuilder) listenerBuilder).build();
            Intrinsics.checkExpressionValueIsNotNull(draweeController, "Fresco.newDraweeControll\u2026istener)\n        .build()");
            draweeView.setController(draweeController);
        }

    }

    @NotNull
    public static final String toUriString(@Nullable String $this$toUriString) {
        // Null or empty input gives an empty string. Strings that start with neither http(s) nor
        // "/", such as content URIs or relative paths, come back unchanged.
        if ($this$toUriString == null || $this$toUriString.length() == 0) {
            return "";
        }
        // Plain absolute paths become file:// URIs; http(s) URLs stay as they are.
        return !StringsKt.startsWith($this$toUriString, "http://", false) && !StringsKt.startsWith($this$toUriString, "https://", false)
                && StringsKt.startsWith($this$toUriString, "/", false) ? "file://" + $this$toUriString : $this$toUriString;
    }
}
