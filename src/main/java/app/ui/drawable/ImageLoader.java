package app.ui.drawable;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 加载图片的工具类
 */
public final class ImageLoader {

    /**
     * A negative width or height skips loading. Zero is accepted here, unlike in
     * loadImageWithListener. A null or empty url returns without touching the view, so its current
     * image stays.
     */
    public static final void loadImage(@Nullable String url, @NotNull SimpleDraweeView draweeView, int w, int h) {
        Intrinsics.checkNotNullParameter(draweeView, "draweeView");
        if (w >= 0 && h >= 0) {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            Uri uri = Uri.parse(toUriString(url));
            if (uri != null) {
                k.r.i.r.d imageRequestBuilder = k.r.i.r.d.b(uri);
                imageRequestBuilder.a(new k.r.i.f.f_2(w, h));
                k.r.i.r.c imageRequest = imageRequestBuilder.a();
                k.r.f.c.b controllerBuilder = k.r.f.a.a.c.c();
                controllerBuilder.a_5(draweeView.getController());
                k.r.f.c.b pipelineBuilder = (k.r.f.a.a.e) controllerBuilder;
                pipelineBuilder.b(imageRequest);
                k.r.f.c.a draweeController = ((k.r.f.a.a.e) pipelineBuilder).build();
                Intrinsics.checkExpressionValueIsNotNull(draweeController, "Fresco.newDraweeControll\u2026est)\n            .build()");
                draweeView.setController(draweeController);
            }
        }

    }

    /**
     * Width and height must be above 0. The Uri is used as given, without the toUriString
     * conversion.
     */
    public static final void loadImageWithListener(@Nullable Uri url, @NotNull SimpleDraweeView draweeView, int w, int h, @NotNull k.r.f.c.d<k.r.i.k.f_2> controllerListener) {
        Intrinsics.checkNotNullParameter(draweeView, "draweeView");
        Intrinsics.checkNotNullParameter(controllerListener, "controllerListener");
        if (w > 0 && h > 0) {
            if (url == null) {
                return;
            }

            k.r.i.r.d imageRequestBuilder = k.r.i.r.d.b(url);
            imageRequestBuilder.a(new k.r.i.f.f_2(w, h));
            k.r.i.r.c imageRequest = imageRequestBuilder.a();
            k.r.f.c.b controllerBuilder = k.r.f.a.a.c.c();
            controllerBuilder.a_5(draweeView.getController());
            k.r.f.c.b pipelineBuilder = (k.r.f.a.a.e) controllerBuilder;
            pipelineBuilder.b(imageRequest);
            k.r.f.c.b listenerBuilder = (k.r.f.a.a.e) pipelineBuilder;
            listenerBuilder.a(controllerListener);
            k.r.f.c.a draweeController = ((k.r.f.a.a.e) listenerBuilder).build();
            Intrinsics.checkExpressionValueIsNotNull(draweeController, "Fresco.newDraweeControll\u2026istener)\n        .build()");
            draweeView.setController(draweeController);
        }

    }

    @NotNull
    public static final String toUriString(@Nullable String $this$toUriString) {
        if ($this$toUriString == null || $this$toUriString.length() == 0) {
            return "";
        }
        // Plain absolute paths become file:// URIs; http(s) URLs stay as they are.
        return !StringsKt.startsWith($this$toUriString, "http://", false) && !StringsKt.startsWith($this$toUriString, "https://", false)
                && StringsKt.startsWith($this$toUriString, "/", false) ? "file://" + $this$toUriString : $this$toUriString;
    }
}
