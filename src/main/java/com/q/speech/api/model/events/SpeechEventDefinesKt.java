/*
 * Defines the integer event codes used by SpeechMessage and a fixed map from 23 of them to dotted
 * tag strings, which SpeechMessage reads to fill its tag. Six event codes have no entry:
 * EVENT_RECORDER_ERROR, EVENT_RECORDING_DATA, EVENT_FAKE_WAKE_UP, both
 * EVENT_WAKEUP_WORD_FROM_SERVICE codes and EVENT_CUSTOM, and messages for them get an empty tag.
 * CODE_ERROR_UNDEFINED_EXCEPTION is an error code rather than an event and is not mapped either.
 */
package com.q.speech.api.model.events;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SpeechEventDefinesKt {
    public static final int CODE_ERROR_UNDEFINED_EXCEPTION = 0;

    public static final int EVENT_ASR_PARTIAL = 11;

    public static final int EVENT_ASR_RESULT = 12;

    public static final int EVENT_ASR_VOLUME = 13;

    public static final int EVENT_CAPT_RESULT = 28;

    public static final int EVENT_CUSTOM = 300;

    public static final int EVENT_DIALOG_END = 7;

    public static final int EVENT_DIALOG_ERROR = 6;

    public static final int EVENT_DIALOG_START = 4;

    public static final int EVENT_ENGINE_STATE_CHANGE = 2;

    public static final int EVENT_FAKE_WAKE_UP = 45;

    public static final int EVENT_HEADSET_CHANGE = 24;

    public static final int EVENT_INIT_FAILURE = 202;

    public static final int EVENT_INIT_SUCCESS = 200;

    public static final int EVENT_INPUT_TEXT_INVOKED = 16;

    public static final int EVENT_NLU_RESULT = 15;

    public static final int EVENT_RECORDER_ERROR = 23;

    public static final int EVENT_RECORDING_DATA = 219;

    public static final int EVENT_RPC_ERROR = 99;

    public static final int EVENT_TTS_ERROR = 20;

    public static final int EVENT_TTS_PLAYER_BEGIN = 21;

    public static final int EVENT_TTS_PLAYER_END = 22;

    public static final int EVENT_TTS_REQUEST_BEGIN = 18;

    public static final int EVENT_TTS_REQUEST_END = 19;

    public static final int EVENT_VAD_BEGIN = 8;

    public static final int EVENT_VAD_END = 9;

    public static final int EVENT_VAD_TIMEOUT = 10;

    public static final int EVENT_WAKEUP_WORD_FROM_SERVICE_FAILURE = 44;

    public static final int EVENT_WAKEUP_WORD_FROM_SERVICE_SUCCESS = 43;

    public static final int EVENT_WAKE_UP = 3;

    @NotNull
    public static final Map<Integer, String> mapOfTag = createMapOfTag();

    // Event code to tag, in insertion order
    private static Map<Integer, String> createMapOfTag() {
        // Keys are unique, so a repeated put for one code would replace the earlier tag; iteration
        // follows the put order below, not numeric order.
        Map<Integer, String> map = new LinkedHashMap<>();
        // A lookup of 12 (EVENT_ASR_RESULT), for example, yields "asr.result".
        map.put(EVENT_INIT_SUCCESS, "init.success");
        map.put(EVENT_INIT_FAILURE, "init.failure");
        map.put(EVENT_ENGINE_STATE_CHANGE, "engine.state");
        map.put(EVENT_WAKE_UP, "local.wakeup");
        map.put(EVENT_DIALOG_START, "dialog.start");
        map.put(EVENT_DIALOG_ERROR, "dialog.error");
        map.put(EVENT_DIALOG_END, "dialog.end");
        map.put(EVENT_VAD_BEGIN, "vad.begin");
        map.put(EVENT_VAD_END, "vad.end");
        map.put(EVENT_VAD_TIMEOUT, "vad.timeout");
        map.put(EVENT_ASR_PARTIAL, "asr.partial");
        map.put(EVENT_ASR_RESULT, "asr.result");
        map.put(EVENT_ASR_VOLUME, "asr.volume");
        map.put(EVENT_NLU_RESULT, "nlu.result");
        map.put(EVENT_INPUT_TEXT_INVOKED, "input.text.invoked");
        map.put(EVENT_TTS_REQUEST_BEGIN, "tts.request.begin");
        map.put(EVENT_TTS_REQUEST_END, "tts.request.end");
        map.put(EVENT_TTS_ERROR, "tts.error");
        map.put(EVENT_TTS_PLAYER_BEGIN, "tts.player.begin");
        map.put(EVENT_TTS_PLAYER_END, "tts.player.end");
        map.put(EVENT_HEADSET_CHANGE, "headset.change");
        map.put(EVENT_CAPT_RESULT, "capt.result");
        map.put(EVENT_RPC_ERROR, "rpc.error");
        return map;
    }

    @NotNull
    public static final Map<Integer, String> getMapOfTag() {
        return mapOfTag;
    }
}
