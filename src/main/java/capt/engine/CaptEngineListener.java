/*
 * Turns capt engine messages into calls on an EngineCallback. A start records the session id and
 * signals onStart. A final result is parsed by language, the recording path is built from
 * recordDir and the session id, the parsed data goes out as message 28, and the session id is then
 * cleared. Errors go out as message 6 carrying a SpeechError, and each callback step is skipped
 * while no callback is set.
 */
package capt.engine;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$MddCallbackResp;
import com.q.speech.api.engine.CaptLanguageType;
import com.q.speech.api.model.SpeechCaptResult;
import com.q.speech.api.model.SpeechError;
import com.q.speech.api.model.SpeechMessage;

import app.model.copy.EngineLogger;
import app.speech.engine.base.SpeechMessageSubscriber;
import app.speech.query.SpeechMessageCenter;
import app.util3.JsonUtils;
import sdk.speech.engine.EngineCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class CaptEngineListener extends SpeechMessageSubscriber {
    /**
     * Set from outside; while it is null, buildRecordPath returns an empty string.
     */
    @Nullable
    public String recordDir;
    /**
     * Holds the stdData of the last onEngineStart until the next final result clears it.
     */
    public String sessionId;
    @Nullable
    public EngineCallback callback;
    /**
     * While this is null, or set to a language other than ENG or CHN, onFinalResult sends Unit as
     * the result.
     */
    @Nullable
    public CaptLanguageType language;
    public final SpeechMessageCenter messageCenter;

    public final void setCallback(@Nullable EngineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEngineStart(@NotNull String stdData) {
        super.onEngineStart(stdData);
        EngineLogger.debug(this.getTag(), "onEngineStart", stdData);
        this.sessionId = stdData;
        EngineCallback callback = this.callback;
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Example: recordDir /d/captRec and session abc give /d/captRec/rec_abc.wav. A trailing slash
     * on recordDir is not doubled.
     */
    public final String buildRecordPath(String pcmPath) {
        String ds = "/";
        String dir = this.recordDir;
        if (dir != null) {
            String baseName = "rec_" + pcmPath + ".wav";
            String path = dir + (!StringsKt.endsWith(dir, ds, false) ? ds + baseName : baseName);
            if (path != null) {
                return path;
            }
        }
        return "";
    }


    @Override
    public void onFinalResult(@NotNull String rawData, long costTime) throws JSONException {
        super.onFinalResult(rawData, costTime);
        EngineLogger.debug(this.getTag(), "onFinalResult", rawData);
        CaptLanguageType language = this.language;
        Object result;
        if (language != null) {
            switch (language) {
                case ENG: {
                    // The English payload is a JSON string under mdd_callback_result and is parsed
                    // a second time. If rawData is not a JSON object, the JSONObject constructor
                    // throws before any callback runs.
                    String mddResult = new JSONObject(rawData).optString("mdd_callback_result");
                    result = JsonUtils.instance.fromJson(mddResult, PB_QuerySdk$MddCallbackResp.class);
                    break;
                }
                case CHN:
                    result = JsonUtils.instance.fromJson(rawData, SpeechCaptResult.class);
                    break;
                default:
                    result = Unit.INSTANCE;
                    break;
            }
        } else {
            result = Unit.INSTANCE;
        }

        EngineCallback callback = this.callback;
        if (callback != null) {
            String session = this.sessionId;
            // The path is reported before the result. If no session id is set, for example on a
            // second final result, the name becomes rec_.wav.
            callback.onAudioPath(this.buildRecordPath(session == null ? "" : session));
        }

        EngineCallback resultCallback = this.callback;
        if (resultCallback != null) {
            SpeechMessage message = this.messageCenter.obtainMessage(28);
            message.setData(result);
            Unit unit = Unit.INSTANCE;
            resultCallback.onResult(message);
        }

        // Cleared so a later result without a new start does not reuse this session's file name.
        this.sessionId = null;
    }

    @Override
    public void handleEngineError(int errCode, @NotNull String errMsg, @NotNull String reqId, @NotNull String rawData) {
        super.handleEngineError(errCode, errMsg, reqId, rawData);
        EngineLogger.error(this.getTag(), "onEngineError", rawData);
        EngineCallback callback = this.callback;
        if (callback != null) {
            // Wraps the code, text and request id, while the raw data is only logged.
            SpeechMessage message = this.messageCenter.obtainMessage(6);
            message.setData(new SpeechError(errCode, errMsg, reqId));
            Unit unit = Unit.INSTANCE;
            callback.onError(message);
        }

    }

    @NotNull
    @Override
    public String getTag() {
        return "AILab-CaptEngine";
    }

    public CaptEngineListener(@NotNull SpeechMessageCenter messageCenter) {
        super();
        this.messageCenter = messageCenter;
    }
}
