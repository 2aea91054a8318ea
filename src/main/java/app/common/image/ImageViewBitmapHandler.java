/*
 * Wraps an optional success callback so that a delivered bitmap is first shown in the given
 * ImageView and then passed to the callback, if any.
 */
package app.common.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageViewBitmapHandler extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final ImageView $imageView;
    public final Function1<? super Bitmap, Unit> $onSuccess;

    public ImageViewBitmapHandler(ImageView imageView, Function1<? super Bitmap, Unit> function1) {
        super(1);
        this.$imageView = imageView;
        this.$onSuccess = function1;
    }

    public final void applyBitmap(@NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // This runs on the executor that loadImage subscribed with. By default that is the
        // UI-thread executor, which Android views require.
        this.$imageView.setImageBitmap(bitmap);
        Function1<? super Bitmap, Unit> function1 = this.$onSuccess;
        // A null callback leaves only the view update.
        Unit result = function1 == null ? null : function1.invoke(bitmap);
    }

    @Override
    public Unit invoke(Bitmap bitmap) {
        applyBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
