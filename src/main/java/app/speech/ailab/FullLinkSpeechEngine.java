/*
 * Listens to speech SDK callbacks and turns them into SpeechMessage events on the shared
 * SpeechMessageCenter, each built by a Function1 that fills in data and raw payload when the
 * message is posted. The isRecognizing flag is set by a command wakeup and cleared by a normal
 * wakeup. It decides whether dialog begin, end and error callbacks go to the TtsEventTracker or
 * are posted as ordinary dialog messages, while TTS start, finish and audio callbacks always go to
 * the tracker. NLU results are parsed from JSON, adjusted and handed to QueryResponseDispatcher
 * and the message center, and the wake-up engine is told last. The constructor also subscribes to
 * event type 24 on the SDK router to reset the listening engine.
 */
package app.speech.ailab;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$Command;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$QueryNlpResp;
import com.q.speech.api.model.SpeechAsrText;
import com.q.speech.api.model.SpeechDialogState;
import com.q.speech.api.model.SpeechError;
import com.q.speech.api.model.SpeechMessage;
import com.q.speech.api.model.SpeechNluResult;
import com.q.speech.api.model.SpeechWakeUp;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.ObjectRef;

import sdk.speech.events.MessageSubscriber;
import app.util3.JsonUtils;
import sdk.speech.core.SpeechSdk;
import app.speech.engine.base.BaseLabEngine;
import app.speech.engine.base.SpeechMessageSubscriber;
import k.i0.d.e.a.ailabtts.TtsEventTracker;
import app.model.copy.SpeechFeature;
import app.speech.query.QueryResponseDispatcher;
import app.speech.query.SpeechMessageCenter;

/**
 * 引擎生命周期与语音交互监听者
 */
public final class FullLinkSpeechEngine extends SpeechMessageSubscriber {

    /**
     * Wake-up engine that is stopped on engine stop and told through notifyNluDone after each
     * non-null NLU result is dispatched.
     */
    @NotNull
    public final WakeUpEngine engine;
    /**
     * Receives every TTS callback, plus dialog begin, end and error callbacks while isRecognizing
     * is set; it is built over the same message center as this class.
     */
    public final TtsEventTracker nluHandler;
    /**
     * When true, the next onWakeUpResult posts no wake-up message; that call clears the flag
     * again, so one set suppresses one wake-up.
     */
    public boolean suppressWakeup;
    public final SpeechMessageCenter messageCenter;
    /**
     * Last partial text that was posted, used to drop repeated partials; it is cleared when a
     * dialog ends outside command mode.
     */
    public String lastInputText;
    @NotNull
    public String pendingWakeWord;
    /**
     * Chooses whether dialog and error callbacks go to nluHandler (true) or become posted messages
     * (false).
     */
    public boolean isRecognizing;

    static {
        new Companion(null);
    }

    public final MessageSubscriber eventListener;
    /**
     * When true, each ASR audio buffer is reposted as message type 219; it starts false.
     */
    public boolean isAudioForwarding;

    /**
     * Arms or disarms suppression of the next wake-up message.
     */
    public final void setSuppressWakeup(boolean suppress) {
        this.suppressWakeup = suppress;
    }

    @Override
    public void onVadBegin(@NotNull final String rawData, final long time) {
        super.onVadBegin(rawData, time);
        // Posts type 8 carrying the VAD raw payload as raw data and the SDK timestamp as data.
        this.messageCenter.postMessage(8, new Function1<SpeechMessage, Unit>() {
            public final void setVadBegin(SpeechMessage speechMessage) {
                speechMessage.setRawData(rawData);
                speechMessage.setData(time);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(SpeechMessage speechMessage) {
                setVadBegin(speechMessage);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onVadEnd(@NotNull final String rawData, final long time) {
        super.onVadEnd(rawData, time);
        // Posts type 9 with the same payload shape as the VAD begin message.
        this.messageCenter.postMessage(9, new Function1<SpeechMessage, Unit>() {
            public final void setVadEnd(SpeechMessage speechMessage) {
                speechMessage.setRawData(rawData);
                speechMessage.setData(time);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(SpeechMessage speechMessage) {
                setVadEnd(speechMessage);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onEngineStop(@NotNull String stdData) {
        super.onEngineStop(stdData);
        // The wake-up engine is stopped first, then the dialog is closed with an empty request id
        // and reason interrupt.
        this.engine.stopEngine();
        onDialogEnd$default(this, "", "interrupt", null, 4, null);
    }

    @Override
    public void onNluResult(@NotNull String rawData) {
        super.onNluResult(rawData);
        String inputText = "";
        // nlpResp stays null unless every parsing step succeeds; the finally block dispatches
        // regardless, and dispatchNluResult ignores a null response, so malformed rawData posts
        // nothing and the wake-up engine is not notified.
        PB_QuerySdk$QueryNlpResp nlpResp = null;
        // 抛出了异常直接dispatchNluResult()
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // A missing messageData leaves both inputText and nlpJson empty instead of throwing.
            JSONObject messageData = new JSONObject(rawData).optJSONObject("messageData");
            if (messageData != null) {
                inputText = messageData.optString("inputText");
                if (inputText == null) {
                    inputText = "";
                }
            } else {
                inputText = "";
            }
            String nlpJson = messageData != null ? messageData.optString("") : null;
            if (nlpJson == null) {
                nlpJson = "";
            }
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            // The measured span covers only the JSON field extraction; the fromJson conversion
            // below runs after the second timestamp.
            SpeechFeature.instance.warn("AILabSpeechMessageSubscriber", "", "parse duration: " + (elapsedRealtime2 - elapsedRealtime));
            // A conversion failure is caught below, keeping whatever inputText was already read.
            nlpResp = JsonUtils.instance.fromJson(nlpJson, PB_QuerySdk$QueryNlpResp.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dispatchNluResult(inputText, nlpResp, false, null);
        }
    }

    @Override
    public void onPartialResult(@NotNull final String rawData) {
        super.onPartialResult(rawData);
        //逻辑是获取inputText
        Pair inputTextPair = parseInputText$default(this, rawData, false, 2, null);
        final String inputText = (String) inputTextPair.getFirst();
        final String pinyin = (String) inputTextPair.getSecond();
        // Only new non-empty text is posted as type 11; for partials "hi", "hi", "hi there" just
        // two messages go out.
        if (!TextUtils.isEmpty(inputText) && !Intrinsics.areEqual(this.lastInputText, inputText)) {
            this.lastInputText = inputText;
            this.messageCenter.postMessage(11, new Function1<SpeechMessage, Unit>() {
                public final void setPartialAsrText(SpeechMessage speechMessage) {
                    speechMessage.setData(new SpeechAsrText(inputText, pinyin, false, false));
                    speechMessage.setRawData(rawData);
                }

                @Override // kotlin.jvm.functions.Function1
                public Unit invoke(SpeechMessage speechMessage) {
                    setPartialAsrText(speechMessage);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void onTtsFinish(@NotNull String rawData) {
        super.onTtsFinish(rawData);
        this.nluHandler.onTtsFinish(rawData);
    }

    @Override
    public void onTtsStart(@NotNull String rawData) {
        super.onTtsStart(rawData);
        this.nluHandler.onTtsStart(rawData);
    }

    @Override
    public void onCommandWakeup(@NotNull String rawData) {
        super.onCommandWakeup(rawData);
        // Marks the following dialog as a command session, routing its begin, end and error
        // callbacks to nluHandler.
        this.isRecognizing = true;
    }

    /**
     * Stores the word reported by the next non-voice wake-up; pass an empty string to clear it.
     */
    public final void setPendingWakeWord(@NotNull String pendingWakeWord) {
        this.pendingWakeWord = pendingWakeWord;
    }

    @Override
    public void onWakeUpResult(final boolean byVoice, @NotNull final String wakeupWord, @NotNull final String rawData, @NotNull final String sessionId) {
        super.onWakeUpResult(byVoice, wakeupWord, rawData, sessionId);
        // Any normal wake-up leaves command mode, so later dialog callbacks are posted as ordinary
        // messages again.
        this.isRecognizing = false;
        if (Intrinsics.areEqual(SpeechSdk.instance.getSpeechEngine().getEngineName(), "fusion") && this.messageCenter.isBusy()) {
            TtsEventTracker ttsEventTracker = this.nluHandler;
            // A wake-up while the fusion engine is busy cuts the TTS dialog in progress short.
            ttsEventTracker.onDialogCancelled(ttsEventTracker.getReqId());
        }
        SpeechMessageCenter speechMessageCenter = this.messageCenter;
        // The session id becomes the center's request id even when the wake-up message itself is
        // suppressed.
        speechMessageCenter.setReqId(sessionId);
        if (!this.suppressWakeup) {
            final String wakeUpText;
            // Example: byVoice false with pendingWakeWord "hello" reports "hello" and empties the
            // field; a voice wake-up reports rawData and leaves any pending word in place.
            if (!byVoice && !Intrinsics.areEqual(this.pendingWakeWord, "")) {
                wakeUpText = new StringBuilder(this.pendingWakeWord).toString();
                this.pendingWakeWord = "";
            } else {
                wakeUpText = rawData;
            }
            speechMessageCenter.postMessage(3, new Function1<SpeechMessage, Unit>() {
                public final void setWakeUp(SpeechMessage speechMessage) {
                    speechMessage.setData(new SpeechWakeUp(byVoice, wakeupWord, wakeUpText));
                }

                @Override // kotlin.jvm.functions.Function1
                public Unit invoke(SpeechMessage speechMessage) {
                    setWakeUp(speechMessage);
                    return Unit.INSTANCE;
                }
            });
        }
        // Cleared on every path so suppression never outlives the wake-up it was set for.
        this.suppressWakeup = false;
        // Closes the most recently begun Android trace section, which must have been opened on
        // this same thread.
        Trace.endSection();
    }

    @Override
    public void onTtsAudioData(@Nullable byte[] audioData) {
        super.onTtsAudioData(audioData);
        this.nluHandler.onTtsAudioData(audioData);
    }

    @Override
    public void onDialogBegin(@NotNull final String reqId) {
        super.onDialogBegin(reqId);
        // In command mode the tracker owns the dialog; otherwise dialog state 0 labelled normal is
        // posted as type 4, with reqId as raw data.
        if (this.isRecognizing) {
            this.nluHandler.onDialogBegin(reqId);
        } else {
            this.messageCenter.postMessage(4, new Function1<SpeechMessage, Unit>() {
                private void setNormalDialogState(SpeechMessage speechMessage) {
                    speechMessage.setData(new SpeechDialogState(0, "normal"));
                    speechMessage.setRawData(reqId);
                }

                @Override
                public Unit invoke(SpeechMessage speechMessage) {
                    setNormalDialogState(speechMessage);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void onFakeWakeup(@NotNull final String fakeWakeupWord, @NotNull final String rawData) {
        super.onFakeWakeup(fakeWakeupWord, rawData);
        // Fake wake-ups are posted as type 45 and always flagged as by voice.
        this.messageCenter.postMessage(45, new Function1<SpeechMessage, Unit>() {
            public final void setFakeWakeUp(SpeechMessage speechMessage) {
                speechMessage.setData(new SpeechWakeUp(true, fakeWakeupWord, rawData));
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(SpeechMessage speechMessage) {
                setFakeWakeUp(speechMessage);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onFinalResult(@NotNull final String rawData, final long time) throws JSONException {
        super.onFinalResult(rawData, time);
        // Single-element holders let the anonymous functions below read the parsed text and
        // pinyin.
        final ObjectRef inputTextRef = new ObjectRef();
        final ObjectRef pinyinRef = new ObjectRef();
        // Pinyin is requested here, unlike for partial results.
        Pair<String, String> inputTextPair = parseInputText(rawData, true);
        inputTextRef.element = (String) inputTextPair.getFirst();
        pinyinRef.element = (String) inputTextPair.getSecond();
        // Empty final text posts nothing; otherwise a type 9 message carrying the time goes out
        // before the type 12 final text, whose last flag is true where partials use false.
        if (!TextUtils.isEmpty((String) inputTextRef.element)) {
            this.messageCenter.postMessage(9, new Function1<SpeechMessage, Unit>() {
                public final void setFinalTime(SpeechMessage speechMessage) {
                    speechMessage.setData(time);
                }

                @Override // kotlin.jvm.functions.Function1
                public Unit invoke(SpeechMessage speechMessage) {
                    setFinalTime(speechMessage);
                    return Unit.INSTANCE;
                }
            });
            this.messageCenter.postMessage(12, new Function1<SpeechMessage, Unit>() {
                public final void setFinalAsrText(SpeechMessage speechMessage) {
                    speechMessage.setData(new SpeechAsrText((String) inputTextRef.element, (String) pinyinRef.element, false, true));
                    speechMessage.setRawData(rawData);
                }

                @Override // kotlin.jvm.functions.Function1
                public Unit invoke(SpeechMessage speechMessage) {
                    setFinalAsrText(speechMessage);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    //获取InputText
    public static Pair parseInputText$default(FullLinkSpeechEngine fullLinkSpeechEngine, String rawData, boolean withPinyin, int mask, Object marker) {
        // Bit 2 of mask marks withPinyin as not supplied and defaults it to false; the marker
        // argument is ignored.
        if ((mask & 2) != 0) {
            withPinyin = false;
        }
        return fullLinkSpeechEngine.parseInputText(rawData, withPinyin);
    }

    public final Pair<String, String> parseInputText(String rawData, boolean withPinyin) {
        String pinyin;
        String text = "";
        String pinyinText = "";
        try {
            // getJSONObject throws when messageData is absent, and the catch turns that into two
            // empty strings. Example: {"messageData":{"inputText":{"text":"hi","pinyin":"hai"}}}
            // yields (hi, hai) with pinyin requested and (hi, "") without.
            JSONObject inputTextObject = new JSONObject(rawData).getJSONObject("messageData").optJSONObject("inputText");
            if (inputTextObject == null || (text = inputTextObject.optString("text")) == null) {
                text = "";
            }
            if (withPinyin && inputTextObject != null && (pinyin = inputTextObject.optString("pinyin")) != null) {
                pinyinText = pinyin;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Pair<>(text, pinyinText);
    }


    @Override
    public void onDialogEnd(@NotNull final String reqId, @NotNull final String reason, @NotNull final String rawData) {
        super.onDialogEnd(reqId, reason, rawData);
        // Outside command mode lastInputText is reset, so the next dialog's first partial is
        // posted even if it repeats the previous one, and dialog state 1 with the given reason
        // goes out as type 7.
        if (this.isRecognizing) {
            this.nluHandler.onDialogEnd(reqId, reason, rawData);
        } else {
            this.lastInputText = "";
            this.messageCenter.postMessage(7, new Function1<SpeechMessage, Unit>() {
                private void setDialogState(SpeechMessage speechMessage) {
                    speechMessage.setData(new SpeechDialogState(1, reason));
                    speechMessage.setRawData(rawData);
                }

                @Override
                public Unit invoke(SpeechMessage speechMessage) {
                    setDialogState(speechMessage);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void onDialogCancelled(@NotNull String reqId) {
        super.onDialogCancelled(reqId);
        // A cancellation is reported as an interrupt dialog end for the same request id.
        onDialogEnd$default(this, reqId, "interrupt", null, 4, null);
    }

    @Override
    public void onAsrAudioData(@Nullable final byte[] audioData) {
        super.onAsrAudioData(audioData);
        // Audio is reposted only while forwarding is on; otherwise the buffer stops here after the
        // superclass call.
        if (this.isAudioForwarding) {
            this.messageCenter.postMessage(219, new Function1<SpeechMessage, Unit>() {
                public final void setAudioData(SpeechMessage speechMessage) {
                    speechMessage.setData(audioData);
                }

                @Override // kotlin.jvm.functions.Function1
                public Unit invoke(SpeechMessage speechMessage) {
                    setAudioData(speechMessage);
                    return Unit.INSTANCE;
                }
            });
        }

    }

    @Override
    public void handleEngineError(final int errCode, @NotNull final String errMsg, @NotNull final String reqId, @NotNull final String rawData) {
        super.handleEngineError(errCode, errMsg, reqId, rawData);
        // In command mode the tracker handles the error alone; otherwise messages follow in a
        // fixed order: type 10 for code 1014 only, then type 6 with a SpeechError, then a dialog
        // end with reason error.
        if (this.isRecognizing) {
            this.nluHandler.handleEngineError(errCode, errMsg, reqId, rawData);
        } else {
            if (errCode == 1014) {
                this.messageCenter.postMessage(10, new Function1<SpeechMessage, Unit>() {
                    public final void setErrorRawData(SpeechMessage speechMessage) {
                        speechMessage.setRawData(rawData);
                    }

                    @Override // kotlin.jvm.functions.Function1
                    public Unit invoke(SpeechMessage speechMessage) {
                        setErrorRawData(speechMessage);
                        return Unit.INSTANCE;
                    }
                });
            }
            this.messageCenter.postMessage(6, new Function1<SpeechMessage, Unit>() {
                public final void setError(SpeechMessage speechMessage) {
                    speechMessage.setData(new SpeechError(errCode, errMsg, reqId));
                    speechMessage.setRawData(rawData);
                }

                @Override // kotlin.jvm.functions.Function1
                public Unit invoke(SpeechMessage speechMessage) {
                    setError(speechMessage);
                    return Unit.INSTANCE;
                }
            });

            onDialogEnd$default(this, reqId, "error", null, 4, null);
        }
    }

    @Override
    public void onUnhandledMessage(int type, @NotNull String stdData, @Nullable byte[] data, int extra) {
        super.onUnhandledMessage(type, stdData, data, extra);
        // Anything the base class leaves unhandled is forwarded to ExtraMessageHandler, which acts
        // only on type 1999.
        ExtraMessageHandler.INSTANCE.dispatchMessage(type, stdData, data, extra);
    }

    @Override
    @NotNull
    public String getTag() {
        return "FullLink-SpeechEngine";
    }

    public FullLinkSpeechEngine(@NotNull SpeechMessageCenter speechMessageCenter, @NotNull WakeUpEngine wakeUpEngine) {
        this.messageCenter = speechMessageCenter;
        this.engine = wakeUpEngine;
        this.pendingWakeWord = "";
        this.lastInputText = "";
        // Built after messageCenter is assigned, so the tracker posts into the same center as this
        // class.
        this.nluHandler = new TtsEventTracker(this.messageCenter);
        this.eventListener = new MessageSubscriber() {
            @Override
            public void onMessage(int type, @NotNull SpeechMessage speechMessage) {
                WeakReference<BaseLabEngine> listener;
                BaseLabEngine baseLabEngine;
                // Type 24 resets the engine reached through the weak listener reference; if that
                // reference or its target is gone, nothing happens.
                if (type == 24 && (listener = FullLinkSpeechEngine.this.getListener()) != null && (baseLabEngine = listener.get()) != null) {
                    baseLabEngine.resetEngine();
                }
            }
        };
        // Registered for type 24 only, matching the check in onMessage; the listener instance is
        // kept in a field of this object.
        SpeechSdk.instance.getEventRouter().addListener(this.eventListener, new int[]{24});
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void dispatchNluResult(@NotNull final String inputText, @Nullable final PB_QuerySdk$QueryNlpResp tripalRes, final boolean byVoice, @Nullable final Map<String, String> rawExt) {
        // A null response does nothing at all: no dispatch, no message and no notifyNluDone.
        if (tripalRes != null) {
            // 指令列表为空时补上错误指令
            if (tripalRes.nlpResult.skillResult.commandList != null) {
                // The response is changed in place before anyone sees it: an empty command list
                // gets one error command, while a null list becomes an empty list without one.
                if (tripalRes.nlpResult.skillResult.commandList.isEmpty()) {
                    tripalRes.nlpResult.skillResult.commandList.add(ServerErrorReply.INSTANCE.getErrorCommand());
                }
            } else {
                tripalRes.nlpResult.skillResult.commandList = CollectionsKt.listOf(new PB_QuerySdk$Command[0]);
            }
            // Dispatch to QueryResponseDispatcher happens before the type 15 message is posted,
            // and the wake-up engine is told only after both.
            QueryResponseDispatcher.instance.dispatchNlpResult(tripalRes, byVoice);
            this.messageCenter.postMessage(15, new Function1<SpeechMessage, Unit>() {
                public final void setNluResult(SpeechMessage speechMessage) {
                    // The second flag is the inverse of byVoice, so a non-voice result is marked
                    // true; rawExt is set as payload only when non-null.
                    SpeechNluResult nluResult = new SpeechNluResult(inputText, !byVoice, false, kotlin.collections.MapsKt.emptyMap(), tripalRes);
                    if (rawExt != null) {
                        nluResult.setPayload(rawExt);
                    }
                    speechMessage.setData(nluResult);
                    String customResult = tripalRes.customResult;
                    // customResult 为空时改用整个响应的 JSON
                    if (customResult == null || customResult.length() <= 0) {
                        customResult = JsonUtils.instance.toJson(tripalRes);
                    }
                    speechMessage.setRawData(customResult);
                }

                @Override // kotlin.jvm.functions.Function1
                public Unit invoke(SpeechMessage speechMessage) {
                    setNluResult(speechMessage);
                    return Unit.INSTANCE;
                }
            });
            this.engine.notifyNluDone();
        }
    }
}
