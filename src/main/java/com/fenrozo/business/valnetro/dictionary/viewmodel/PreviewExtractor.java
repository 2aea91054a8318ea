/*
 * Maps a DictionaryList to its Chinese preview list; ChineseMultiWordsListViewModel uses the
 * shared instance in a LiveData map.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel;

import androidx.arch.core.util.Function;

import app.dict.mapper.DictionaryChinesePreview;
import app.dict.mapper.DictionaryList;

import java.util.List;

public final class PreviewExtractor<I, O> implements Function<DictionaryList, List<? extends DictionaryChinesePreview>> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final PreviewExtractor INSTANCE = new PreviewExtractor<>();

    @Override
    public final List<DictionaryChinesePreview> apply(DictionaryList dictionaryList) {
        return dictionaryList.getChinesePreviews();
    }
}
