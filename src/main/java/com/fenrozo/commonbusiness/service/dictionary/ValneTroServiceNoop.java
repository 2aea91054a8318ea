/*
 * Implements IValneTroService with empty results: no processors, and CardHost.NULL_HOST for both
 * word lookups after a Kotlin null check on the arguments.
 */
package com.fenrozo.commonbusiness.service.dictionary;

import java.util.Set;

import app.voiceassist.container.CardHost;
import app.assistant.processor.AssistantProcessor;
import app.card.core.args.DictionaryArgs;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ValneTroServiceNoop implements IValneTroService {

    @NotNull
    @Override
    public Set<AssistantProcessor> getVoiceProcessors() {
        return SetsKt.emptySet();
    }

    @NotNull
    @Override
    public CardHost getChineseWordFragment(@NotNull DictionaryArgs.ChineseDetailArgs data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Returning the shared NULL_HOST keeps the non-null contract, so callers get a host object
        // instead of null whatever the arguments are.
        return CardHost.NULL_HOST;
    }

    @NotNull
    @Override
    public CardHost getEnglishWordFragment(@NotNull DictionaryArgs.EnglishDetailArgs data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return CardHost.NULL_HOST;
    }
}
