/*
 * Loads images through the Fresco pipeline, either handing a decoded bitmap to an
 * ImageLoadCallback or attaching a request to a SimpleDraweeView. Every path except the blur
 * variant turns the URL into a Uri with ImageFileUtils.transformUrl. A resize hint is added only
 * when both sizes are positive. View updates pass the view's current controller to the builder
 * before the new request is set.
 */
package app.imageselector.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.common.references.CloseableReference;

/**
 *   图片加载
 */

public final class ImageLoader {
    /**
     * Does nothing when context is null or url is empty. Results are delivered through the
     * UI-thread immediate executor.
     */
    public static final void loadImage(Context context, String url, int width, int height, final ImageLoadCallback callback) {
        if (context != null) {
            if (!TextUtils.isEmpty((CharSequence)url)) {
                ImageFileUtils fileUtils = ImageFileUtils.INSTANCE;
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(fileUtils.transformUrl(url)));
                if (width > 0 && height > 0) {
                    requestBuilder.setResizeOptions(new ResizeOptions(width, height));
                }
                ImageRequest imageRequest = requestBuilder.build();
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context.getApplicationContext()).subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap it) {
                        // A null bitmap or a null callback is dropped, and neither callback method
                        // runs.
                        if (it != null && callback != null) {
                            Bitmap newBitmap = Bitmap.createBitmap(it);
                            callback.onBitmapLoaded(newBitmap);
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        if (callback != null) {
                            // A failure with no cause reaches the callback as an empty string, and
                            // a cause without a message reaches it as null.
                            Throwable error = dataSource.getFailureCause();
                            callback.onLoadFailed(error == null ? "" : error.getMessage());
                        }

                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }
        }
    }

    /**
     * Unlike loadImage, zero sizes pass the check; a size is set only when both are positive. view must not be null
     * once url is non-empty.
     */
    public static void displayImage(String url, SimpleDraweeView view, int width, int height) {
         if (width>=0&&height>=0&&!TextUtils.isEmpty(url)){
              ImageFileUtils fileUtils = ImageFileUtils.INSTANCE;
              ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(fileUtils.transformUrl(url)));
              if (width > 0 && height > 0) {
                  requestBuilder.setResizeOptions(new ResizeOptions(width, height));
              }
              ImageRequest imageRequest = requestBuilder.build();
              AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
              // Passing the view's current controller lets the builder reuse it when the view is
              // bound to a new request.
              controllerBuilder.setOldController(view.getController());
              AbstractDraweeControllerBuilder pipelineBuilder = (PipelineDraweeControllerBuilder) controllerBuilder;
              pipelineBuilder.setImageRequest(imageRequest);
              view.setController(((PipelineDraweeControllerBuilder) pipelineBuilder).build());
         }

    }
    /**
     * Runs an iterative box blur with the given iterations and blurRadius. Unlike the other
     * methods, url is parsed as given, without transformUrl. Any exception, including one from a
     * null view, is printed and swallowed.
     */
    public static void displayImage(SimpleDraweeView view, String url, int iterations, int blurRadius) {
        try {
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            requestBuilder.setPostprocessor(new com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor(iterations, blurRadius));
            ImageRequest imageRequest = requestBuilder.build();

            AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setOldController(view.getController());
            AbstractDraweeControllerBuilder pipelineBuilder = (PipelineDraweeControllerBuilder) controllerBuilder;
            pipelineBuilder.setImageRequest(imageRequest);
            view.setController(((PipelineDraweeControllerBuilder) pipelineBuilder).build());
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passing -1 for both sizes skips the resize hint.
     */
    public static void loadImage(Context context, String url, ImageLoadCallback callback) {
        loadImage(context, url, -1, -1, callback);
    }
}
