/*
 * Static holder for a submission flow's hooks: success and failure listeners, an ISubmitTrack
 * object, and a check function from String to Boolean in Kotlin suspend form. Setters replace,
 * runners invoke only when a callback is set, and clearAll resets all four to null.
 */
package app.hooks;

import com.fenrozo.commonbusiness.service.solution.ISubmitTrack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitCallbackRegistry {


    @Nullable
    public static Function0<Unit> failureCallback;
    @Nullable
    public static ISubmitTrack submitTrack;
    @Nullable
    public static Function0<Unit> successCallback;
    /**
     * Shaped as a compiled Kotlin suspend function: the Continuation receives the Boolean result,
     * and the Object return is either the result or Kotlin's suspension marker.
     */
    @Nullable
    public static Function2<? super String,? super Continuation<? super Boolean>,? extends Object> checkCallback;
    @NotNull
    public static final SubmitCallbackRegistry instance = new SubmitCallbackRegistry();

    public final void setFailureCallback(@Nullable
    Function0<Unit> callback) {
        failureCallback = callback;
    }

    public final void setSuccessCallback(@Nullable
    Function0<Unit> callback) {
        successCallback = callback;
    }

    @Nullable
    public final ISubmitTrack getSubmitTrack() {
        return submitTrack;
    }

    public final void runFailure() {
        Function0<Unit> callback = failureCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void runSuccess() {
        Function0<Unit> callback = successCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void setCheckCallback(@Nullable
    Function2<? super String,? super Continuation<? super Boolean>,? extends Object> callback) {
        checkCallback = callback;
    }

    @Nullable
    public final Function2<String,Continuation<? super Boolean>,Object> getCheckCallback() {
        // The double cast through the raw Function2 drops the wildcards so callers can invoke it
        // with a plain String; it is unchecked, so no runtime test of the stored lambda happens
        // here.
        return (Function2<String,Continuation<? super Boolean>,Object>) (Function2) checkCallback;
    }

    public final void setSubmitTrack(@Nullable
    ISubmitTrack track) {
        submitTrack = track;
    }

    public final void clearAll() {
        successCallback = null;
        failureCallback = null;
        checkCallback = null;
        submitTrack = null;
    }
}
