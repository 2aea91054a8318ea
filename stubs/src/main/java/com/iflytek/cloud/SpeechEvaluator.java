package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iFlytek speech evaluator (a vendor SDK that no registry serves). There is no
 * speech engine: an evaluation scores nothing and ends in onError (code 20999), which arrives on the
 * main looper after startEvaluating has returned, as the engine's callbacks do; none is running.
 */
public class SpeechEvaluator {
    public static final int ERROR_NO_ENGINE = 20999;
    private final Map<String, String> parameters = new HashMap<>();

    public static SpeechEvaluator createEvaluator(Context context, Object initListener) {
        return new SpeechEvaluator();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new SpeechError(ERROR_NO_ENGINE, "没有语音评测引擎")));
        }
        return 0;
    }

    public boolean isEvaluating() {
        return false;
    }

    public void stopEvaluating() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }
}
