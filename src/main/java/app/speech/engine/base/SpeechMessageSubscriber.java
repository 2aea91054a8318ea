/*
 * Receives raw engine messages through the callback a, copies their bytes and posts each one to a
 * Handler on MessageThread's looper, so handling runs there in the order messages were posted. On
 * that thread, every message except the two audio types is decoded as UTF-8 text and logged. Each
 * message is then offered to onCustomMessage, and only if that returns false is it dispatched by
 * type code to an overridable hook. Wakeup and error payloads are parsed as JSON here before their
 * hooks see them. engineState and stopRequested tie start, stop and prepareStop together, and the
 * engine to notify is held through a weak reference that may be null or cleared.
 */
package app.speech.engine.base;

import android.os.Handler;
import android.os.SystemClock;

import com.bytedance.speech.speechengine.SpeechEngine;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.BaseLogger;
import app.model.copy.SpeechFeature;
import app.sdk.config.LoginSession;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import sdk.speech.core.SpeechSdk;

public abstract class SpeechMessageSubscriber implements SpeechEngine.a {
   /**
    * Compared with the JSON type field in handleWakeUpResult: 10 marks a real wakeup and
    * commandType's 1 a command wakeup.
    */
   public final int wakeupType = 10;
   public final int commandType = 1;
   /**
    * Starts at -1; onEngineStart sets it to 1 and onEngineStop sets it back to -1.
    */
   public int engineState = -1;
   /**
    * The Handler is created on the first getHandler call; all posts from one subscriber then go
    * through it to the MessageThread looper.
    */
   public final Lazy<Handler> handlerLazy = LazyKt.lazy(HandlerProvider.INSTANCE);
   @Nullable
   public WeakReference<BaseLabEngine> listener;
   /**
    * Read only to label raw-message log lines; a type missing from this table is logged by its
    * number instead.
    */
   public final Map<Integer, String> messageNames = MapsKt.mapOf(new Pair[]{TuplesKt.to(1001, "MESSAGE_TYPE_ENGINE_START"), TuplesKt.to(1002, "MESSAGE_TYPE_ENGINE_STOP"), TuplesKt.to(1003, "MESSAGE_TYPE_ENGINE_ERROR"), TuplesKt.to(1100, "MESSAGE_TYPE_WAKEUP_RESULT"), TuplesKt.to(1201, "MESSAGE_TYPE_PARTIAL_RESULT"), TuplesKt.to(1204, "MESSAGE_TYPE_FINAL_RESULT"), TuplesKt.to(1800, "MESSAGE_TYPE_VAD_BEGIN"), TuplesKt.to(1801, "MESSAGE_TYPE_VAD_END"), TuplesKt.to(1300, "MESSAGE_TYPE_NLU_RESULT"), TuplesKt.to(1400, "MESSAGE_TYPE_TTS_AUDIO_DATA"), TuplesKt.to(1401, "MESSAGE_TYPE_TTS_START_PLAYING"), TuplesKt.to(1402, "MESSAGE_TYPE_TTS_FINISH_PLAYING"), TuplesKt.to(1200, "MESSAGE_TYPE_ASR_AUDIO_DATA"), TuplesKt.to(1500, "MESSAGE_TYPE_DIALOG_BEGIN"), TuplesKt.to(1501, "MESSAGE_TYPE_DIALOG_END"), TuplesKt.to(1502, "MESSAGE_TYPE_CUR_DIALOG_CANCELLED")});
   /**
    * Zero unless changed, and checked before commandType, so if it were set to 1 a type-1 wakeup
    * would reach onWakeUpResult(false) rather than onCommandWakeup.
    */
   public int fakeWakeupType;
   /**
    * Set by prepareStop and consumed by the next onEngineStop.
    */
   public boolean stopRequested;

   static {
      new SpeechMessageSubscriber.Companion((DefaultConstructorMarker)null);
   }

    public final Handler getHandler() {
        return this.handlerLazy.getValue();
    }

    @Nullable
    public final WeakReference<BaseLabEngine> getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable WeakReference<BaseLabEngine> listener) {
        this.listener = listener;
    }

    public final int getEngineState() {
        return this.engineState;
    }

    public final void setEngineState(int engineState) {
        this.engineState = engineState;
    }

    /**
     * Activation 0 goes to onFakeWakeup whatever the type, activation 1 is routed by type, and any
     * other value is only logged. Example: {"type":10,"session_id":"s","words":"w","activation":1}
     * calls onWakeUpResult(true, "w", rawData, "s").
     */
    public final void handleWakeUpResult(String rawData) {
        String sessionId = "";
        String words = "";
        int type = 0;
        int activation;

        try {
            JSONObject jsonObject = new JSONObject(rawData);
            type = jsonObject.getInt("type");
            sessionId = jsonObject.getString("session_id");
            Intrinsics.checkExpressionValueIsNotNull(sessionId, "jsonObject.getString(\"session_id\")");
            words = jsonObject.getString("words");
            Intrinsics.checkExpressionValueIsNotNull(words, "jsonObject.getString(\"words\")");
            activation = jsonObject.getInt("activation");
        } catch (Exception e) {
            e.printStackTrace();
            // an unparsable message counts as neither a wakeup nor a fake wakeup
            activation = -1;
        }

        if(activation != 0) {
            switch(activation) {
                case 1:
                    // An activation-1 message whose type matches none of the three checks is
                    // dropped without any log line.
                    if(type == this.wakeupType) {
                        this.onWakeUpResult(true, words, rawData, sessionId);
                    } else if(type == this.fakeWakeupType) {
                        this.onWakeUpResult(false, words, rawData, sessionId);
                    } else if(type == this.commandType) {
                        this.onCommandWakeup(rawData);
                    }
                    break;
                default:
                    SpeechFeature.logger.info("BaseAILabMessageSubscriber", "onWakeUpResult warning! activation is " + activation + ", wakeUpWord is " + words + ", do nothing");
            }
        } else {
            this.onFakeWakeup(words, rawData);
        }

    }

    /**
     * Fields that are missing or malformed keep their defaults of 0 and empty strings, while
     * values parsed before the failure are kept; an error code of 0 then matches neither branch of
     * the four-argument overload.
     */
    public final void handleEngineError(String rawData) {
        SpeechFeature.logger.error("BaseAILabMessageSubscriber", this.getTag(), "onEngineError", rawData);
        int errCode = 0;
        String errMsg = "";
        String reqId = "";

        try {
            JSONObject jsonObject = new JSONObject(rawData);
            errCode = jsonObject.getInt("err_code");
            errMsg = jsonObject.getString("err_msg");
            Intrinsics.checkExpressionValueIsNotNull(errMsg, "jsonObject.getString(\"err_msg\")");
            reqId = jsonObject.getString("reqid");
            Intrinsics.checkExpressionValueIsNotNull(reqId, "jsonObject.getString(\"reqid\")");
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.handleEngineError(errCode, errMsg, reqId, rawData);
    }

    public void handleEngineError(int errCode, @NotNull String errMsg, @NotNull String reqId, @NotNull String rawData) {
        Intrinsics.checkNotNullParameter(errMsg, "errMsg");
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        // Code 2099 asks the login session to reactivate and does nothing if no session is set;
        // codes from 4012 upward trigger prepareStop, while 4011 itself and all other codes get no
        // reaction. An override that skips the super call loses both reactions.
        if(errCode == 2099) {
            SpeechFeature.logger.info("BaseAILabMessageSubscriber", "onEngineError", "Login Expired", rawData);
            LoginSession sdkApi = SpeechSdk.INSTANCE.getEngineListener();
            if(sdkApi != null) {
                sdkApi.reactivate();
            }
        } else if(errCode > 4011) {
            SpeechFeature.logger.info("BaseAILabMessageSubscriber", "onEngineError", "error greater than 4011, restart", rawData);
            this.prepareStop();
        }

    }

    /**
     * Marks the engine as started and, if the listening engine is still reachable, reports true to
     * it through requestState.
     */
    public void onEngineStart(@NotNull String stdData) {
        Intrinsics.checkNotNullParameter(stdData, "stdData");
        SpeechFeature.logger.warn("BaseAILabMessageSubscriber", this.getTag(), "onEngineStart");
        this.engineState = 1;
        WeakReference<BaseLabEngine> listenerRef = this.listener;
        if(listenerRef != null) {
            BaseLabEngine engine = listenerRef.get();
            if(engine != null) {
                engine.requestState(true);
            }
        }

    }

    /**
     * Reports the stop the same way onEngineStart reports a start; the extra stop work below runs
     * only when prepareStop asked for it.
     */
    public void onEngineStop(@NotNull String stdData) {
        Intrinsics.checkNotNullParameter(stdData, "stdData");
        SpeechFeature.logger.warn("BaseAILabMessageSubscriber", this.getTag(), "onEngineStop");
        this.engineState = -1;
        WeakReference<BaseLabEngine> listenerRef = this.listener;
        if(listenerRef != null) {
            BaseLabEngine engine = listenerRef.get();
            if(engine != null) {
                engine.requestState(false);
            }
        }

        if(this.stopRequested) {
            // The flag is cleared before onStopped runs, so a later stop that prepareStop did not
            // request will not call onStopped again.
            this.stopRequested = false;
            this.onStopped();
            // The reference is read again after onStopped, so a listener swapped inside onStopped
            // is the one whose ready listener gets cleared.
            listenerRef = this.listener;
            if(listenerRef != null) {
                BaseLabEngine engine = listenerRef.get();
                if(engine != null) {
                    engine.setReadyListener(null);
                }
            }
        }

    }

    /**
     * Subclass hook, called from onEngineStop only when a stop was requested through prepareStop.
     */
    public void onStopped() {
    }

    /**
     * Only sets the flag and cancels the engine; onStopped waits until a later 1002 message
     * reaches onEngineStop. With no reachable engine, the flag stays set until the next stop
     * message.
     */
    public void prepareStop() {
        this.stopRequested = true;
        WeakReference<BaseLabEngine> listenerRef = this.listener;
        if(listenerRef != null) {
            BaseLabEngine engine = listenerRef.get();
            if(engine != null) {
                engine.cancel();
            }
        }

    }

    /**
     * From here down the hooks are empty by default; the dispatcher in a calls them, and
     * subclasses override the ones they need.
     */
    public void onWakeUpResult(boolean isWakeup, @NotNull String wakeupWord, @NotNull String rawData, @NotNull String sessionId) {
        Intrinsics.checkNotNullParameter(wakeupWord, "wakeupWord");
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    }

    public void onCommandWakeup(@NotNull String rawData) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
    }

    public void onFakeWakeup(@NotNull String fakeWakeupWord, @NotNull String rawData) {
        Intrinsics.checkNotNullParameter(fakeWakeupWord, "fakeWakeupWord");
        Intrinsics.checkNotNullParameter(rawData, "rawData");
    }

    public void onVadBegin(@NotNull String rawData, long time) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
    }

    public void onVadEnd(@NotNull String rawData, long time) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
    }

    public void onPartialResult(@NotNull String rawData) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
    }

    public void onFinalResult(@NotNull String rawData, long time) throws JSONException {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
    }

    public void onDialogBegin(@NotNull String reqId) {
        Intrinsics.checkNotNullParameter(reqId, "reqId");
    }

    public void onDialogEnd(@NotNull String reqId, @NotNull String reason, @NotNull String rawData) {
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(rawData, "rawData");
    }

    /**
     * Sets rawData to an empty string when bit 4 of the mask is set, and throws if the last
     * argument is non-null. The dispatcher passes mask 4, so message 1501 always reaches
     * onDialogEnd with reason "normal" and an empty rawData.
     */
    public static void onDialogEnd$default(SpeechMessageSubscriber subscriber, String reqId, String reason, String rawData, int mask, Object handler) {
        if(handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDialogEnd");
        } else {
            if((mask & 4) != 0) {
                rawData = "";
            }

            subscriber.onDialogEnd(reqId, reason, rawData);
        }

    }

    public void onNluResult(@NotNull String rawData) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
    }

    public void onTtsStart(@NotNull String rawData) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
    }

    public void onDialogCancelled(@NotNull String reqId) {
        Intrinsics.checkNotNullParameter(reqId, "reqId");
    }

    public void onTtsFinish(@NotNull String rawData) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
    }

    /**
     * Receives the copied bytes without decoding; the array is null when the engine passed no
     * buffer.
     */
    public void onAsrAudioData(@Nullable byte[] data) {
    }

    public void onTtsAudioData(@Nullable byte[] data) {
    }

    /**
     * Appears in the raw-message, start, stop and error log lines.
     */
    @NotNull
    public abstract String getTag();

    @Override
    public void a(final int type, @Nullable byte[] data, final int len) {
        // Taken on the calling thread before posting, so the VAD and final-result times passed to
        // the hooks reflect when a message arrived, not when the handler ran it.
        long now = SystemClock.elapsedRealtime();
        if(data != null) {
            // The copy gives the posted task its own array, separate from the caller's buffer,
            // which the caller may change after a returns; it spans the whole array, not just len
            // bytes.
            byte[] copy = Arrays.copyOf(data, data.length);
            Intrinsics.checkExpressionValueIsNotNull(copy, "java.util.Arrays.copyOf(this, size)");
            data = copy;
        } else {
            data = null;
        }

        final byte[] message = data;
        final long receivedAt = now;
        this.getHandler().post((Runnable)(new Runnable() {
            @Override
            public final void run() {
                try {
                    String stdData = "";
                    // The two audio types skip decoding and logging, so their stdData stays empty
                    // and only the byte array carries the payload.
                    if(type != 1400 && type != 1200) {
                        if(message != null) {
                            stdData = new String(message, kotlin.text.Charsets.UTF_8);
                        }

                        BaseLogger logger = SpeechFeature.logger;
                        String[] logItems = new String[4];
                        logItems[0] = SpeechMessageSubscriber.this.getTag();
                        logItems[1] = "RawMessage";
                        String messageName = SpeechMessageSubscriber.this.messageNames.get(type);
                        if(messageName == null) {
                            messageName = String.valueOf(type);
                        }

                        logItems[2] = messageName;
                        logItems[3] = stdData;
                        logger.debug("BaseAILabMessageSubscriber", logItems);
                    }

                    // By returning true, a subclass can claim any type, including those in the
                    // switch below, and the built-in dispatch is then skipped.
                    if(SpeechMessageSubscriber.this.onCustomMessage(type, stdData, message, len)) {
                        return;
                    }

                    switch(type) {
                        case 1001:
                            SpeechMessageSubscriber.this.onEngineStart(stdData);
                            break;
                        case 1002:
                            SpeechMessageSubscriber.this.onEngineStop(stdData);
                            break;
                        case 1003:
                            SpeechMessageSubscriber.this.handleEngineError(stdData);
                            break;
                        case 1100:
                            SpeechMessageSubscriber.this.handleWakeUpResult(stdData);
                            break;
                        case 1200:
                            SpeechMessageSubscriber.this.onAsrAudioData(message);
                            break;
                        case 1201:
                            SpeechMessageSubscriber.this.onPartialResult(stdData);
                            break;
                        case 1204:
                            SpeechMessageSubscriber.this.onFinalResult(stdData, receivedAt);
                            break;
                        case 1300:
                            SpeechMessageSubscriber.this.onNluResult(stdData);
                            break;
                        case 1400:
                            SpeechMessageSubscriber.this.onTtsAudioData(message);
                            break;
                        case 1401:
                            SpeechMessageSubscriber.this.onTtsStart(stdData);
                            break;
                        case 1402:
                            SpeechMessageSubscriber.this.onTtsFinish(stdData);
                            break;
                        case 1500:
                            SpeechMessageSubscriber.this.onDialogBegin(stdData);
                            break;
                        case 1501:
                            SpeechMessageSubscriber.onDialogEnd$default(SpeechMessageSubscriber.this, stdData, "normal", (String)null, 4, null);
                            break;
                        case 1502:
                            SpeechMessageSubscriber.this.onDialogCancelled(stdData);
                            break;
                        case 1800:
                            SpeechMessageSubscriber.this.onVadBegin(stdData, receivedAt);
                            break;
                        case 1801:
                            SpeechMessageSubscriber.this.onVadEnd(stdData, receivedAt);
                            break;
                        default:
                            // Types not listed in the switch go to onUnhandledMessage, which does
                            // nothing by default.
                            SpeechMessageSubscriber.this.onUnhandledMessage(type, stdData, message, len);
                    }
                } catch (Exception e) {
                    // Catching here stops a failing hook, such as a JSONException from an
                    // onFinalResult override, from escaping into the looper; the message is logged
                    // and dropped.
                    SpeechFeature.logger.error("BaseAILabMessageSubscriber", "Exception", e.getMessage());
                    e.printStackTrace();
                }

            }
        }));
    }

    public void onUnhandledMessage(int type, @NotNull String stdData, @Nullable byte[] data, int len) {
        Intrinsics.checkNotNullParameter(stdData, "stdData");
    }

    /**
     * Returning false by default lets every message reach the switch in a.
     */
    public boolean onCustomMessage(int type, @NotNull String stdData, @Nullable byte[] data, int len) {
        Intrinsics.checkNotNullParameter(stdData, "stdData");
        return false;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
