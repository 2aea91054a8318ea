/*
 * Singleton that acts on messages the speech engine left unhandled: only type 1999 whose data is
 * "2" is logged as an error through SpeechFeature, and every other input is ignored.
 */
package app.speech.ailab;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.model.copy.SpeechFeature;

/**
 * 额外消息处理
 */
public final class ExtraMessageHandler {
    public static final ExtraMessageHandler INSTANCE = new ExtraMessageHandler();

    public final void dispatchMessage(int type, @NotNull String stdData, @Nullable byte[] data, int extra) {
        if (type == 1999) {
            onMicDetectInfo(stdData);
        }
    }

    public final void onMicDetectInfo(String stdData) {
        // areEqual tolerates null, so a null stdData just skips the logging.
        if (Intrinsics.areEqual(stdData, "2")) {
            SpeechFeature.instance.error("ExtraMessageHandler", "onMicDetectInfo, stdData = " + stdData);
        }
    }
}
