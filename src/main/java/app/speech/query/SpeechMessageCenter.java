/*
 * Keeps the speech session's state in static fields and carries events as pooled SpeechMessage
 * objects delivered on MessageThread. postMessage obtains a message, lets a callback fill it and
 * posts a MessagePoster, which calls shouldDispatch. interceptMessage then updates the dialog,
 * voice-activity and TTS flags per event number. It decides whether each event passes, is dropped,
 * has its raw data shortened or is swapped for an error event.
 */
package app.speech.query;

import android.os.Handler;
import android.text.TextUtils;

import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$QueryNlpResp;
import com.q.speech.api.model.SpeechAsrText;
import com.q.speech.api.model.SpeechEngineState;
import com.q.speech.api.model.SpeechMessage;
import com.q.speech.api.model.SpeechNluResult;

import app.model.copy.SpeechFeature;
import app.pool.RingBuffer;
import app.sdk.config.LoginSession;
import sdk.speech.core.SpeechSdk;
import sdk.speech.engine.EngineStatus;
import sdk.speech.events.MessageDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * SpeechMessageCenter 既是一个“用于接收事件的过滤器”，又是一个“将事件分发出去”的事件分发器。
 */
public final class SpeechMessageCenter extends MessageDispatcher implements EngineStatus {
    /**
     * Armed by event 3; the first event 11 text that differs from lastText is flagged as first
     * word and clears it.
     */
    public static boolean firstWordPending;
    /**
     * Change this only through setInDialog, so that leaving a dialog also clears reqId;
     * isAvailable reports this flag.
     */
    public static boolean inDialog;
    /**
     * Set by event 16 and cleared by event 3; event 15 logs and ends the dialog if it is still
     * set.
     */
    public static boolean inDialogUp;
    /**
     * Holds the traceTime of event 4 and is zeroed by event 3; event 7 passes only while this is
     * positive.
     */
    public static long dialogStartTime;
    /**
     * Set by event 8 during a dialog; events 9 and 10 pass only while it is set and clear it, and
     * events 2, 7 and 15 may also clear it.
     */
    public static boolean vadActive;
    public static long firstWordTime;
    public static boolean ttsPlaying;

    public static final SpeechMessageCenter instance = new SpeechMessageCenter();
    /**
     * Recycles messages: obtainMessage takes from it, and MessagePoster offers each dispatched
     * message back.
     */
    public static final RingBuffer messagePool = new RingBuffer(10, true);
    /**
     * Bound to MessageThread's looper, so posted messages are filtered and dispatched one at a
     * time on that thread, in posting order.
     */
    public static final Handler handler = new Handler(MessageThread.instance.getLooper());

    /**
     * Stamped onto each message as it runs; setInDialog(false) resets it to an empty string.
     */
    @NotNull
    public static volatile String reqId = "";
    /**
     * Holds the last partial text let through; event 3 resets it, so text repeated from the
     * previous dialog passes again.
     */
    public static String lastText = "";

    /**
     * Mutate this only inside updateEngineState, so that changes raise event 2; StateWriter hands
     * out this same object as message data.
     */
    public static final SpeechEngineState engineState = new SpeechEngineState(false, false);

    public static final String getReqId(SpeechMessageCenter center) {
        return reqId;
    }

    public static final SpeechEngineState getEngineState(SpeechMessageCenter center) {
        return engineState;
    }

    public final void offerMessage(SpeechMessage msg) {
        messagePool.offer(msg);
    }

    /**
     * Returns true when the message should be delivered. interceptMessage always runs first and
     * applies its state changes. accept is consulted only when the message was not intercepted and
     * its event is not 200. If accept throws, the exception is logged and the message is still
     * delivered.
     */
    public final boolean shouldDispatch(SpeechMessage msg) {
        boolean shouldDispatch = true;

        try {
            // 事件200不经过accept过滤
            if (interceptMessage(msg) || msg.getEvent() != 200 && accept(msg)) {
                shouldDispatch = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpeechFeature.instance.error(
                    "SpeechMessageCenter",
                    "dispatchInterceptMessage",
                    "meet exp: " + e + ", msg: " + msg
            );
        }

        return shouldDispatch;
    }

    /**
     * The handle is replaced by null when the mask has the 2 bit set, as in mask 2 or 3; marker is
     * ignored.
     */
    public static void postMessage$default(SpeechMessageCenter center, int event, Function1 handle, int mask, Object marker) {
        center.postMessage(event, (mask & 2) != 0 ? null : handle);
    }

    /**
     * 返回true表示拦截该消息，不再分发。
     */
    public final boolean interceptMessage(SpeechMessage msg) {
        // This stays false everywhere except the event 15 failure path. The catch returns it, so
        // an exception thrown before that point lets the message through.
        boolean intercepted = false;
        try {
            long traceTime = msg.getTraceTime();
            switch (msg.getEvent()) {
                // 引擎状态变化
                case 2:
                    // Only an explicit not-running state ends the dialog; since StateWriter
                    // supplies the live engineState, the value read is the current one.
                    Object objectData = msg.getData();
                    if (!(objectData instanceof SpeechEngineState)) {
                        objectData = null;
                    }

                    SpeechEngineState state = (SpeechEngineState) objectData;
                    if (state != null && !state.isEngineRunning()) {
                        instance.setInDialog(false);
                        vadActive = false;
                    }
                    return false;

                // Passes and ends the dialog only after event 4 has set a start time; event 3 then
                // 7, with no 4, leaves the start time at 0, so the 7 is dropped.
                case 7:
                    if (inDialog && dialogStartTime > 0) {
                        setInDialog(false);
                        vadActive = false;
                        return false;
                    }
                    return true;
                case 4:
                    setInDialog(true);
                    dialogStartTime = traceTime;
                    firstWordTime = 0L;
                    return false;

                case 3:
                    // Resets the per-dialog state; with dialogStartTime at 0, event 7 stays
                    // blocked until event 4 arrives.
                    setInDialog(true);
                    dialogStartTime = 0L;
                    msg.getRawData();
                    inDialogUp = false;
                    firstWordPending = true;
                    lastText = "";
                    return false;

                case 8:
                    if (isAvailable()) {
                        vadActive = true;
                        Object dataLong = msg.getData();
                        if (!(dataLong instanceof Long)) {
                            dataLong = null;
                        }

                        Long startTime = (Long) dataLong;
                        if (startTime != null) {
                            startTime.longValue();
                        }
                        return false;
                    }

                    return true;

                case 9:
                case 10:
                    // Lets one closing event through per event 8: for 8, 9, 10, the 9 passes and
                    // clears vadActive, so the 10 is dropped.
                    if (isAvailable() && vadActive) {
                        vadActive = false;
                        Object dataLong2 = msg.getData();
                        if (!(dataLong2 instanceof Long)) {
                            dataLong2 = null;
                        }

                        Long endTime = (Long) dataLong2;
                        if (endTime != null) {
                            endTime.longValue();
                        }
                        return false;
                    }

                    return true;

                case 11:
                    Object asrTran = msg.getData();
                    if (!(asrTran instanceof SpeechAsrText)) {
                        asrTran = null;
                    }

                    // For partials "he", "he", "hello", the second "he" equals lastText and is
                    // dropped, while the first "he" alone carries the first-word flag.
                    SpeechAsrText partialText = (SpeechAsrText) asrTran;
                    if (partialText == null) {
                        return false;
                    } else {
                        if (firstWordTime == 0L) {
                            firstWordTime = traceTime;
                        }

                        // 文本未变化的中间结果被拦截
                        if (!Intrinsics.areEqual(lastText, partialText.getText())) {
                            partialText.setFirstWord(firstWordPending);
                            if (firstWordPending) {
                                firstWordPending = false;
                            }

                            lastText = partialText.getText();
                            return false;
                        } else {
                            return true;
                        }
                    }

                case 12:
                    // The final text passes when data is missing; a null or empty text is dropped.
                    Object finalTran = msg.getData();
                    if (!(finalTran instanceof SpeechAsrText)) {
                        finalTran = null;
                    }

                    SpeechAsrText asr = (SpeechAsrText) finalTran;
                    if (asr == null) {
                        return false;
                    } else {
                        int firstWordSign = firstWordTime < 0L ? -1 : firstWordTime == 0L ? 0 : 1;
                        return TextUtils.isEmpty(asr.getText());
                    }

                case 16:
                    setInDialog(true);
                    inDialogUp = true;
                    return false;

                // NLU结果
                case 15:
                    // While a dialog is open, vadActive is cleared, and an inDialogUp that is
                    // still set ends the dialog.
                    if (inDialog) {
                        if (inDialogUp) {
                            SpeechFeature.instance.info(
                                    "SpeechMessageCenter",
                                    "interceptMessage",
                                    "isInDialog up should be false in EVENT_NLU_RESULT"
                            );
                            setInDialog(false);
                            inDialogUp = false;
                        }

                        vadActive = false;
                    }

                    Object nlu = msg.getData();
                    if (!(nlu instanceof SpeechNluResult)) {
                        nlu = null;
                    }

                    SpeechNluResult result = (SpeechNluResult) nlu;
                    if (result == null) {
                        return false;
                    } else {
                        PB_QuerySdk$QueryNlpResp nluResp = result.getNluResponse();
                        if (nluResp == null) {
                            return false;
                        } else {
                            // The query counts as failed unless an engine listener exists and
                            // resolveError returns 0.
                            boolean queryFailed = true;
                            LoginSession listener = SpeechSdk.instance.getEngineListener();

                            if (listener != null) {
                                PB_Base$BaseResp baseResp = nluResp.baseResp;
                                // This throws on a null baseResp. The catch then returns false,
                                // because intercepted is not yet set, so the message is still
                                // delivered.
                                Intrinsics.checkExpressionValueIsNotNull(baseResp, "nluResp.baseResp");
                                if (listener.resolveError(baseResp, "queryByVoice") == 0) {
                                    queryFailed = false;
                                }
                            }

                            intercepted = queryFailed;

                            // 失败时改发错误事件，原消息被拦截
                            if (intercepted) {
                                // The replacement event 6 carries the response's error code and
                                // message and is queued on the same handler, where it is filtered
                                // like any other message.
                                instance.postMessage(6, new ErrorAttacher(nluResp));
                                return true;
                            }

                            // Raw data over 409600 characters is replaced by a notice giving its
                            // length; data itself is left untouched.
                            if (msg.getRawData().length() > 409600) {
                                msg.setRawData("rawData is too large to pass (size = " + msg.getRawData().length()
                                        + "), check detail from SpeechMessage.data plz.");
                            }

                            return false;
                        }
                    }

                case 18:
                    setTtsPlaying(true);
                    return false;
                case 20:
                    // An end event passes only while TTS is marked playing: for 18, 20, 22, the 20
                    // passes and clears the flag, so the 22 is dropped.
                    if (ttsPlaying) {
                        setTtsPlaying(false);
                        return false;
                    }

                    return true;

                case 22:
                    if (ttsPlaying) {
                        setTtsPlaying(false);
                        return false;
                    }

                    return true;

                default:
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpeechFeature.instance.error(
                    "SpeechMessageCenter",
                    "interceptMessage",
                    "meet exp: " + e + ", msg: " + msg
            );
            return intercepted;
        }
    }

    public boolean isEngineRunning() {
        return engineState.isEngineRunning();
    }

    /**
     * The handle runs synchronously on the caller's thread to fill the message, and data defaults
     * to an empty string so it is never null. Filtering happens later on MessageThread.
     */
    public final void postMessage(int event, @Nullable Function1<? super SpeechMessage, Unit> handle) {
        SpeechMessage msg = this.obtainMessage(event);
        if (handle != null) {
            handle.invoke(msg);
        }

        if (msg.getData() == null) {
            msg.setData("");
        }

        handler.post(new MessagePoster(msg));
    }

    public boolean isWakeUpEnable() {
        return engineState.isWakeUpEnable();
    }

    @NotNull
    public final SpeechMessage obtainMessage(int event) {
        // take may yield nothing or a non-message, and reset may return null; in each of these
        // cases a new SpeechMessage is built instead.
        Object resMessage = messagePool.take();
        if (!(resMessage instanceof SpeechMessage)) {
            resMessage = null;
        }

        SpeechMessage pooled = (SpeechMessage) resMessage;
        if (pooled != null) {
            SpeechMessage reused = pooled.reset(event);
            if (reused != null) {
                return reused;
            }
        }

        return new SpeechMessage(event);
    }

    public final void setReqId(@NotNull String reqId) {
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        SpeechMessageCenter.reqId = reqId;
    }

    /**
     * Any write of false, even a repeated one, clears reqId.
     */
    public final void setInDialog(boolean newValue) {
        inDialog = newValue;
        if (!inDialog) {
            this.setReqId("");
        }
    }

    /**
     * Snapshots both flags, lets the closure change the shared state, then posts event 2 only if a
     * flag differs. Turning isEngineRunning from false to true posts once; rewriting the same
     * values posts nothing.
     */
    public final void updateEngineState(@NotNull Function1<? super SpeechEngineState, Unit> changeClosure) {
        Intrinsics.checkNotNullParameter(changeClosure, "changeClosure");
        boolean oldIsEngineRunning = engineState.isEngineRunning();
        boolean oldIsWakeUpEnable = engineState.isWakeUpEnable();
        changeClosure.invoke(engineState);
        if (oldIsEngineRunning != engineState.isEngineRunning() || oldIsWakeUpEnable != engineState.isWakeUpEnable()) {
            this.postMessage(2, StateWriter.INSTANCE);
        }

    }

    @Override
    public boolean isAvailable() {
        return inDialog;
    }

    public final void setTtsPlaying(boolean newValue) {
        SpeechFeature.instance.debug(
                "SpeechMessageCenter",
                "ttsPlayingValueChanged",
                "from " + ttsPlaying + " to " + newValue
        );
        ttsPlaying = newValue;
    }

    @Override
    public boolean isBusy() {
        return ttsPlaying;
    }
}
