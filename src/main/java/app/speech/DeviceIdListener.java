/*
 * When the device id is ready, this starts the speech engine through SpeechManager.initQSpeech.
 * The id is checked for null but not otherwise used.
 */
package app.speech;

import app.common.DidListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceIdListener implements DidListener {
    @Override // app.common.DidListener
    public void onDidReady(@NotNull String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        SpeechManager.instance.initQSpeech();
    }
}
