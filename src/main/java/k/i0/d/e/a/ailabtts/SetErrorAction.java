/*
 * Holds the fields of an engine error. When applied to a SpeechMessage, it sets the message data
 * to a SpeechTTSError and the raw data to the captured string. TtsEventTracker posts it as message
 * 20.
 */
package k.i0.d.e.a.ailabtts;

import com.q.speech.api.model.SpeechError;
import com.q.speech.api.model.SpeechMessage;
import com.q.speech.api.model.SpeechTTSError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SetErrorAction extends Lambda<Unit> implements Function1<SpeechMessage, Unit> {
    public final String $contentId;
    public final int $errorCode;
    public final String $errMsg;
    public final String $reqId;
    public final String $rawData;

    public SetErrorAction(String contentId, int errorCode, String errMsg, String reqId, String rawData) {
        super(1);
        this.$contentId = contentId;
        this.$errorCode = errorCode;
        this.$errMsg = errMsg;
        this.$reqId = reqId;
        this.$rawData = rawData;
    }

    @Override
    public Unit invoke(SpeechMessage speechMessage) {
        fillMessage(speechMessage);
        return Unit.INSTANCE;
    }

    public final void fillMessage(@NotNull SpeechMessage speechMessage) {
        Intrinsics.checkNotNullParameter(speechMessage, "it");
        // The content id arrives empty when the error's reqId was not the tracked request, so
        // receivers cannot tie such errors to any content.
        speechMessage.setData(new SpeechTTSError(this.$contentId, new SpeechError(this.$errorCode, this.$errMsg, this.$reqId)));
        speechMessage.setRawData(this.$rawData);
    }
}
