/*
 * Loads a bitmap from a URL through the Fresco image pipeline and reports the result to an
 * ImageLoadCallback. The interface method parses the URL and subscribes a bitmap subscriber that
 * forwards success or failure. The static loadImage builds and starts the request and can be
 * reused with any subscriber.
 */
package app.share.impl;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import k.i.f1.a.b.b.b.e;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.common.executors.CallerThreadExecutor;

import app.lib.share.sdk.main.api.callback.ImageLoadCallback;

public class ImageLoaderImpl implements e {
    @Override
    public void a(String url, ImageLoadCallback callback) {
        // TextUtils.isEmpty also covers null, so an empty or null url returns at once without
        // calling the callback, and the caller gets neither success nor failure.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        loadImage(Uri.parse(url), new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                if (callback != null) {
                    callback.onSuccess(bitmap);
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

        });
    }

    public static void loadImage(Uri targetUri, BaseBitmapDataSubscriber subscriber) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(targetUri);
        request.setProgressiveRenderingEnabled(false);
        // ResizeOptions takes a width, a height and a maximum bitmap size, and all three are set
        // to 10000 here.
        request.setResizeOptions(new ResizeOptions(10000, 10000, 10000.0F));
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request.build(), null);
        if (subscriber != null) {
            // CallerThreadExecutor runs the subscriber on whichever thread delivers the result.
            // With a null subscriber the fetch has already started, but nothing receives the
            // outcome.
            dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
        }
    }
}
