/*
 * Success step given to SpeechEngineHolder.initEngines. It posts event 200 to the message center,
 * logs the success, notifies the caller's callback if there is one, and ends the init run.
 */
package sdk.speech.core;

import app.callback2.ResultCallback;
import app.model.copy.SpeechFeature;
import app.speech.query.SpeechMessageCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoreInitSuccessAction extends Lambda implements Function0 {
    public final ResultCallback $callback;

    @Override
    public Object invoke() {
        this.invokeSuccess();
        return Unit.INSTANCE;
    }

    public final void invokeSuccess() {
        SpeechMessageCenter.postMessage$default(SpeechSdk.instance.getEventRouter(), 200, null, 2, null);
        SpeechFeature.instance.error("SpeechSDK", "SpeechEngineHolder Init Success");
        ResultCallback callback = this.$callback;
        if (callback != null) {
            callback.onSuccess();
        }

        // The flag is cleared after the callback. An init call made from inside onSuccess still
        // sees the run in progress and is ignored.
        SpeechSdk.setInitializing(SpeechSdk.instance, false);
    }


    public CoreInitSuccessAction(ResultCallback callback) {
        super(0);
        this.$callback = callback;
    }
}
