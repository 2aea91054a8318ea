package app.share.impl;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import k.i.f1.a.b.b.b.e;
import k.r.c.i.a;
import k.r.i.h.b;

public class ImageLoaderImpl implements e {
    @Override
    public void a(String url, k.i.f1.a.b.b.a.c callback) {
        // A null or empty url returns at once, and the callback is never called.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        loadImage(Uri.parse(url), new b() {
            @Override
            public void a(Bitmap bitmap) {
                if (callback != null) {
                    callback.onSuccess(bitmap);
                }
            }

            @Override
            public void e(k.r.d.c<a<k.r.i.k.c>> dataSource) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

        });
    }

    /**
     * When subscriber is null, nothing is attached to the data source and no result is delivered.
     */
    public static void loadImage(Uri targetUri, b subscriber) {
        k.r.i.r.d request = k.r.i.r.d.b(targetUri);
        request.b(false);
        request.a(new k.r.i.f.f_2(10000, 10000, 10000.0F));
        k.r.d.c<a<k.r.i.k.c>> dataSource = k.r.f.a.a.c.a().a(request.a(), null);
        if (subscriber != null) {
            dataSource.a(subscriber, k.r.c.b.b.a());
        }
    }
}
