/*
 * Success step given to SdkRegistry.init. It holds the engine config, application and callback
 * from SpeechSdk.init, attaches an AuthKeyListener to the registry's auth info when there is one,
 * then passes all three to SpeechSdk.onCoreInitialized to start the engines.
 */
package sdk.speech.core;

import android.app.Application;

import com.q.speech.api.QSpeechConfig;

import app.callback2.ResultCallback;
import app.sdk.config.AppAuthInfo;
import app.sdk.prefs.SdkRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitAction extends Lambda implements Function0 {
    public final QSpeechConfig $engineConfigProvider;
    public final Application $application;
    public final ResultCallback $callback;

    @Override
    public Object invoke() {
        this.invokeInit();
        return Unit.INSTANCE;
    }

    public final void invokeInit() {
        AppAuthInfo authInfo = SdkRegistry.instance.getAuthInfo();
        // With no auth info, no key listener is attached in this run, but initialisation still
        // goes on.
        if (authInfo != null) {
            // Each successful run adds a new listener object.
            authInfo.addCallback(new AuthKeyListener());
        }

        SpeechSdk.instance.onCoreInitialized(this.$engineConfigProvider, this.$application, this.$callback);
    }


    public InitAction(QSpeechConfig engineConfigProvider, Application application, ResultCallback callback) {
        super(0);
        this.$engineConfigProvider = engineConfigProvider;
        this.$application = application;
        this.$callback = callback;
    }
}
