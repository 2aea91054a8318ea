package app.imageselector.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import k.r.c.b.k_2;
import k.r.i.f.f_2;

/**
 *   图片加载
 */

public final class ImageLoader {
    /**
     * Does nothing when context is null or url is empty, so the callback never fires then. Width
     * and height go into the request only when both are positive.
     */
    public static final void loadImage(Context context, String url, int width, int height, final ImageLoadCallback callback) {
        if (context != null) {
            if (!TextUtils.isEmpty((CharSequence)url)) {
                ImageFileUtils fileUtils = ImageFileUtils.INSTANCE;
                k.r.i.r.d requestBuilder = k.r.i.r.d.b(Uri.parse(fileUtils.transformUrl(url)));
                if (width > 0 && height > 0) {
                    requestBuilder.a(new f_2(width, height));
                }
                k.r.i.r.c imageRequest = requestBuilder.a();
                k.r.f.a.a.c.a().a(imageRequest, context.getApplicationContext()).a(new k.r.i.h.b() {
                    @Override
                    public void a(Bitmap it) {
                        // A null bitmap is dropped, and neither callback method is called for it.
                        if (it != null && callback != null) {
                            Bitmap newBitmap = Bitmap.createBitmap(it);
                            callback.onBitmapLoaded(newBitmap);
                        }
                    }

                    @Override
                    public void e(k.r.d.c<k.r.c.i.a<k.r.i.k.c>> dataSource) {
                        if (callback != null) {
                            Throwable error = dataSource.d();
                            // A missing error is passed on as an empty string.
                            callback.onLoadFailed(error == null ? "" : error.getMessage());
                        }

                    }
                }, k_2.b());
            }
        }
    }

    /**
     * Unlike loadImage, zero sizes pass the check and a size is always set. view must not be null
     * once url is non-empty.
     */
    public static void displayImage(String url, SimpleDraweeView view, int width, int height) {
         if (width>=0&&height>=0&&!TextUtils.isEmpty(url)){
              ImageFileUtils fileUtils = ImageFileUtils.INSTANCE;
              k.r.i.r.d requestBuilder = k.r.i.r.d.b(Uri.parse(fileUtils.transformUrl(url)));
              requestBuilder.a(new f_2(width, height));
              k.r.i.r.c imageRequest = requestBuilder.a();
              k.r.f.c.b controllerBuilder = k.r.f.a.a.c.c();
              controllerBuilder.a_5(view.getController());
              k.r.f.c.b pipelineBuilder = (k.r.f.a.a.e) controllerBuilder;
              pipelineBuilder.b(imageRequest);
              view.setController(((k.r.f.a.a.e) pipelineBuilder).build());
         }

    }
    /**
     * Only argument order separates this overload from the other. The url is parsed as given,
     * without transformUrl. Any exception is printed and then swallowed.
     */
    public static void displayImage(SimpleDraweeView view, String url, int iterations, int blurRadius) {
        try {
            k.r.i.r.d requestBuilder = k.r.i.r.d.b(Uri.parse(url));
            requestBuilder.a(new k.r.i.p.a(iterations, blurRadius));
            k.r.i.r.c imageRequest = requestBuilder.a();

            k.r.f.c.b controllerBuilder = k.r.f.a.a.c.c();
            controllerBuilder.a_5(view.getController());
            k.r.f.c.b pipelineBuilder = (k.r.f.a.a.e) controllerBuilder;
            pipelineBuilder.b(imageRequest);
            view.setController(((k.r.f.a.a.e) pipelineBuilder).build());
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadImage(Context context, String url, ImageLoadCallback callback) {
        // -1 fails the positive-size check, so no size is set.
        loadImage(context, url, -1, -1, callback);
    }
}
