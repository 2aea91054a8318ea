/*
 * Logs an auth key change, then asks the query client for a user parameter string built with the
 * new key and passes it to the speech engine's playText. An empty string is passed when there is
 * no client or it returns null.
 */
package sdk.speech.core;

import app.sdk.config.QueryCallback;
import app.model.copy.SpeechFeature;
import sdk.speech.engine.TextSender;
import app.query.QueryApi;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AuthKeyListener implements QueryCallback {
    @Override
    public void onAuthKeyChanged(@NotNull String old, @NotNull String neo) {
        Intrinsics.checkNotNullParameter(old, "old");
        Intrinsics.checkNotNullParameter(neo, "new");
        SpeechFeature.instance.debug("SpeechSDK", "onAuthKeyChanged", "old = " + old + ", new = " + neo);
        TextSender sender = SpeechSdk.instance.getSpeechEngine();
        QueryApi api = SpeechSdk.instance.getEngine();
        String userParam;
        // Mask 13 sets bits 0, 2 and 3, so only the second argument, the new key, is used as
        // passed; the false and both nulls give way to their defaults.
        if (api == null || (userParam = QueryApi.DefaultImpls.updateAndGetUserParamString$default(api, false, neo, null, null, 13, null)) == null) {
            userParam = "";
        }
        sender.playText(userParam);
    }
}
