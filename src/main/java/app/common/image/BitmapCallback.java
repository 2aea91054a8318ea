/*
 * Receives decoded-bitmap results from a Fresco data source and forwards them to two optional
 * Kotlin callbacks: a bitmap goes to onSuccess, and a failure message string goes to onError.
 * Either callback may be null, in which case that outcome is ignored.
 */
package app.common.image;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fresco callback that maps bitmap/error results to Kotlin lambdas.
 */
public final class BitmapCallback extends BaseBitmapDataSubscriber {
    public final Function1<? super Bitmap, Unit> onSuccess;
    public final Function1<? super String, Unit> onError;

    public BitmapCallback(Function1<? super Bitmap, Unit> function1, Function1<? super String, Unit> function12) {
        this.onSuccess = function1;
        this.onError = function12;
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // A null bitmap result invokes neither callback.
        if (bitmap != null) {
            Function1<? super Bitmap, Unit> function1 = this.onSuccess;
            if (function1 != null) {
                // The callback receives the bitmap returned by Bitmap.createBitmap for the
                // delivered one, not the delivered reference itself.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap);
                Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "newBitmap");
                function1.invoke(bitmapCreateBitmap);
            }
        }
    }

    @Override
    public void onFailureImpl(@NotNull DataSource<CloseableReference<CloseableImage>> dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Function1<? super String, Unit> function1 = this.onError;
        if (function1 != null) {
            Throwable failureCause = dataSource.getFailureCause();
            String message = "";
            // The message is never null: no failure cause gives "", and a cause whose getMessage()
            // returns null also gives "".
            if (failureCause != null && (message = failureCause.getMessage()) == null) {
                message = "";
            }
            function1.invoke(message);
        }
    }
}
