/*
 * One-argument function that InitSpeechTask passes to SpeechManager.init; invoke copies two
 * dictionary settings onto the given SpeechSwitches and returns Unit.
 */
package com.fenrozo.business.main.init;

import app.lifecycle.core.settings.SettingsAccessor;
import app.speech.SpeechSwitches;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SpeechConfigAction extends Lambda<Unit> implements Function1<SpeechSwitches, Unit> {

    public static final SpeechConfigAction INSTANCE = new SpeechConfigAction();

    public SpeechConfigAction() {
        super(1);
    }

    /**
     * Settings are read on every call: the speech-enable flag sets enabled, and the voice
     * assistant cloud-recommend flag sets active.
     */
    public final void configure(@NotNull SpeechSwitches speechSwitches) {
        speechSwitches.setEnabled(SettingsAccessor.instance.getDictionarySettings().getSpeechEnable());
        speechSwitches.setActive(SettingsAccessor.instance.getDictionarySettings().getVoiceAssistantCloudRecommendEnabled());
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SpeechSwitches speechSwitches) {
        configure(speechSwitches);
        return Unit.INSTANCE;
    }
}
