/*
 * Declares lookups that build a CardHost from Chinese or English detail arguments, plus a non-null
 * set of assistant processors; none of the three may return null.
 */
package com.fenrozo.commonbusiness.service.dictionary;

import java.util.Set;

import app.voiceassist.container.CardHost;
import app.assistant.processor.AssistantProcessor;
import app.card.core.args.DictionaryArgs;

import org.jetbrains.annotations.NotNull;

public interface IValneTroService {

    /**
     * 获取语音助手调度相关的模块
     */
    @NotNull
    Set<AssistantProcessor> getVoiceProcessors();


    @NotNull
    CardHost getChineseWordFragment(@NotNull DictionaryArgs.ChineseDetailArgs args);

    @NotNull
    CardHost getEnglishWordFragment(@NotNull DictionaryArgs.EnglishDetailArgs args);


}
