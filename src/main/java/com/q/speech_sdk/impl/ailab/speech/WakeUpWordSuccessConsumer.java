/*
 * Handles a successful wake-word service query. It reads the value of the first returned attribute
 * and passes it to the callback. It falls back to the first built-in wake word whenever no usable
 * value comes back.
 */
package com.q.speech_sdk.impl.ailab.speech;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$Attribute;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DataQueryResp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import sdk.speech.engine.EngineErrorCallback;
import app.model.copy.SpeechFeature;

public final class WakeUpWordSuccessConsumer<T> implements Consumer<PB_QuerySdk$DataQueryResp> {
    public final EngineErrorCallback callback;

    @Override
    public final void accept(PB_QuerySdk$DataQueryResp t) {
        List<PB_QuerySdk$Attribute> attrs;
        // A null response or a null attribute list becomes an empty list, and the next step fills
        // that list with the default.
        if (t == null || (attrs = t.attributes) == null) {
            attrs = new ArrayList<>();
        }
        // 为空时设置默认值
        if (attrs.size() == 0) {
            PB_QuerySdk$Attribute attribute = new PB_QuerySdk$Attribute();
            attribute.value = AILabWakeUpManager.WAKEUP_WORD_0;
            attrs.add(attribute);
        }
        // Only the first attribute is read; any later attributes are ignored.
        PB_QuerySdk$Attribute first = attrs.get(0);
        // A null first entry or null value also falls back to WAKEUP_WORD_0.
        String value = first == null || first.value == null ? AILabWakeUpManager.WAKEUP_WORD_0 : first.value;
        SpeechFeature.instance.warn(AILabWakeUpManager.TAG, "getCurrentWakeUpWordFromService", "wake up word is " + value);
        callback.onSuccess(value);
    }

    public WakeUpWordSuccessConsumer(EngineErrorCallback callback) {
        this.callback = callback;
    }
}
