/*
 * Implements the dictionary service contract that supplies card hosts and voice processors. Each
 * of the two card methods passes its argument object unchanged to a fragment factory, one for
 * Chinese word detail and one for English, and returns the host it creates. The processor method
 * builds a set from six processor and handler instances: Chinese and English detail and list
 * processors, the Baike intent handler and the poem command handler.
 */
package com.fenrozo.business.valnetro;

import com.fenrozo.business.valnetro.dictionary.fragment.ChnWordFragment;
import com.fenrozo.business.valnetro.dictionary.fragment.EnglishCardContainerFragment;
import com.fenrozo.commonbusiness.service.dictionary.IValneTroService;

import java.util.Set;

import app.card.core.args.DictionaryArgs.ChineseDetailArgs;
import app.card.core.args.DictionaryArgs.EnglishDetailArgs;
import app.voiceassist.container.CardHost;
import app.assistant.processor.AssistantProcessor;
import k.c0.a.y.c.baike.BaikeIntentHandler;
import dictionary.command.processor.ChineseDetailProcessor;
import dictionary.command.processor.ChineseListProcessor;
import dictionary.command.processor.EnglishDetailProcessor;
import dictionary.command.processor.EnglishListProcessor;
import valnetro.poem.command.PoemCommandHandler;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class ValneTroService implements IValneTroService {
    @Override
    @NotNull
    public CardHost getChineseWordFragment(@NotNull ChineseDetailArgs data) {
        return ChnWordFragment.Companion.newInstance(data);
    }

    @Override
    @NotNull
    public CardHost getEnglishWordFragment(@NotNull EnglishDetailArgs data) {
        return EnglishCardContainerFragment.Companion.newInstance(data);
    }

    @Override
    @NotNull
    public Set<AssistantProcessor> getVoiceProcessors() {
        // Each call creates new processor instances, so two callers never share one processor
        // object.
        return SetsKt.setOf(new AssistantProcessor[]{
            new ChineseDetailProcessor(), new ChineseListProcessor(), new EnglishDetailProcessor(),
                new EnglishListProcessor(), new BaikeIntentHandler(), new PoemCommandHandler()});
    }
}
