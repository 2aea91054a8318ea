package com.fenrozo.commonbusiness.service.dictionary;

import java.util.Set;

import app.voiceassist.container.CardHost;
import app.core.common.voice.processor.AssistantProcessor;
import app.core.feature.word.DetailArgs;

import org.jetbrains.annotations.NotNull;

import p.a0.p0;
import p.h0.d.r_2;

public final class ValneTroServiceNoop implements IValneTroService {

    @NotNull
    @Override
    public Set<AssistantProcessor> getVoiceProcessors() {
        return p0.a();
    }

    @NotNull
    @Override
    public CardHost getChineseWordFragment(@NotNull DetailArgs.ChineseDetailArgs data) {
        r_2.c(data, "data");
        // The shared NULL_HOST placeholder is returned instead of null, honoring @NotNull; the
        // args are passed to r_2.c but otherwise unused.
        return CardHost.NULL_HOST;
    }

    @NotNull
    @Override
    public CardHost getEnglishWordFragment(@NotNull DetailArgs.EnglishDetailArgs data) {
        r_2.c(data, "data");
        return CardHost.NULL_HOST;
    }
}
