/*
 * Bridges a callback-based image load into a suspending call. loadBitmap wraps the caller's
 * continuation in a cancellable one, then starts a prefetch and a sized load through ImageLoader.
 * The load resumes the caller with the decoded Bitmap on success or with null on failure. A null
 * or blank url resumes with null at once, without touching ImageLoader. The return value is either
 * the suspension marker, when the load has not called back yet, or the result itself.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import app.util4.ImageLoader;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class BitmapLoader {
    public static final BitmapLoader INSTANCE = new BitmapLoader();

    public final Object loadBitmap(@Nullable String url, @NotNull Context context, int width, int height,
            @NotNull Continuation<? super Bitmap> completion) {

        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        CancellableContinuation continuation = cancellable;
        // Cancellability is set up before any resume, so this continuation can follow cancellation
        // of the calling coroutine.
        cancellable.initCancellability();

        if (url != null && !StringsKt.isBlank((CharSequence) url)) {
            ImageLoader.INSTANCE.prefetchImage(url);
            final class SuccessCallback extends Lambda implements Function1 {
                public final void onSuccess(@NotNull Bitmap it) {
                    Continuation cont = continuation;
                    kotlin.Result.Companion companion = kotlin.Result.Companion;
                    // The Bitmap is passed as the raw Result value, which is how a successful
                    // Result is represented, so the waiting caller receives it directly.
                    cont.resumeWith(it);
                }

                public SuccessCallback() {
                    super(1);
                }

                @Override
                public Object invoke( Object o) {
                    this.onSuccess((Bitmap) o);
                    return Unit.INSTANCE;
                }
            }

            final class FailureCallback extends Lambda implements Function1 {
                public final void onFailure( @NotNull String it) {
                    Continuation cont = continuation;
                    kotlin.Result.Companion companion = kotlin.Result.Companion;
                    // The error string is dropped, and a failed load resumes the caller with null
                    // rather than with an exception.
                    cont.resumeWith(null);
                }

                public FailureCallback() {
                    super(1);
                }

                @Override
                public Object invoke( Object o) {
                    this.onFailure( (String) o);
                    return Unit.INSTANCE;
                }
            }

            ImageLoader.INSTANCE.loadImage(context, url, width, height, new SuccessCallback(), new FailureCallback());
        } else {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            cancellable.resumeWith(null);
        }

        // If a callback already ran inside loadImage, or the url was blank, getResult returns that
        // value here; otherwise it returns the suspension marker and the caller is resumed later.
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(completion);
        }

        return result;
    }
}
