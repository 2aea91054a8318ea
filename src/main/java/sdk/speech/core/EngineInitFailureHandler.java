/*
 * Failure step given to SpeechEngineHolder.initEngines. From the error text it posts event 202,
 * logs the error, reports it to the caller's callback and ends the init run.
 */
package sdk.speech.core;

import app.callback2.ResultCallback;
import app.model.copy.SpeechFeature;
import app.speech.query.SpeechMessageCenter;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EngineInitFailureHandler extends Lambda implements Function1 {
    public final ResultCallback $callback;

    public final void handleFailure(@NotNull String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "it");
        SpeechMessageCenter.postMessage$default(SpeechSdk.instance.getEventRouter(), 202, null, 2, null);
        SpeechFeature.instance.error("SpeechSDK", "SpeechEngineHolder Init Failure: " + errorMsg);
        ResultCallback callback = this.$callback;
        if (callback != null) {
            // Code 0 marks a failure in the engine stage; InitFailureHandler reports the earlier
            // core stage with code 1.
            callback.onError(0, errorMsg);
        }

        // The flag is cleared even when no callback was given, so a later init is accepted.
        SpeechSdk.setInitializing(SpeechSdk.instance, false);
    }

    @Override
    public Object invoke(Object error) {
        // The argument is cast to String, so a value of another type throws ClassCastException
        // before any event is posted.
        this.handleFailure((String) error);
        return Unit.INSTANCE;
    }


    public EngineInitFailureHandler(ResultCallback callback) {
        super(1);
        this.$callback = callback;
    }
}
