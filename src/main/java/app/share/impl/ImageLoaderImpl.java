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

public class ImageLoaderImpl implements e {
    @Override
    public void CloseableReference(String url, k.i.f1.a.b.b.a.c callback) {
        // A null or empty url returns at once, and the callback is never called.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        loadImage(Uri.parse(url), new BaseBitmapDataSubscriber() {
            @Override
            public void CloseableReference(Bitmap bitmap) {
                if (callback != null) {
                    callback.onSuccess(bitmap);
                }
            }

            @Override
            public void e(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

        });
    }

    /**
     * When subscriber is null, nothing is attached to the data source and no result is delivered.
     */
    public static void loadImage(Uri targetUri, BaseBitmapDataSubscriber subscriber) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(targetUri);
        request.b(false);
        request.setResizeOptions(new ResizeOptions(10000, 10000, 10000.0F));
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().a(request.build(), null);
        if (subscriber != null) {
            dataSource.a(subscriber, k.r.c.b.b.a());
        }
    }
}
