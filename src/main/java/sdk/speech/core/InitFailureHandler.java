/*
 * Failure step given to SdkRegistry.init. It prints and logs the throwable, reports it to the
 * caller's callback as code 1 with the message prefixed, then clears the SDK's initializing flag.
 */
package sdk.speech.core;

import app.callback2.ResultCallback;
import app.model.copy.SpeechFeature;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InitFailureHandler extends Lambda implements Function1 {
    public final ResultCallback $callback;

    @Override
    public Object invoke(Object error) {
        // The cast to Throwable lets null through to handleFailure.
        this.handleFailure((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void handleFailure(@Nullable Throwable t) {
        // A null throwable skips the logging and the callback, so the caller is not told of the
        // failure; the flag is still cleared below.
        if (t != null) {
            t.printStackTrace();
            SpeechFeature.instance.error("SpeechSDK", "QCommonCore Init Failure: " + t.getMessage());
            ResultCallback callback = this.$callback;
            if (callback != null) {
                callback.onError(1, "QCommonCore Init Failure: " + t.getMessage());
            }
        }

        SpeechSdk.setInitializing(SpeechSdk.instance, false);
    }


    public InitFailureHandler(ResultCallback callback) {
        super(1);
        this.$callback = callback;
    }
}
