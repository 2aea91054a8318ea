/*
 * Maps a DictionaryList to its English preview words. EnglishSameSoundViewModel passes it to
 * Transformations.map, so its previews follow every new list value.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel;

import androidx.arch.core.util.Function;

import java.util.List;

import app.dict.mapper.DictionaryList;
import app.dict.mapper.EnglishPreviewWord;

public final class SoundPreviewsMapper implements Function<DictionaryList, List<? extends EnglishPreviewWord>> {
    public static final SoundPreviewsMapper INSTANCE = new SoundPreviewsMapper();

    SoundPreviewsMapper() {
    }

    @Override
    public final List<EnglishPreviewWord> apply(DictionaryList it) {
        return it.getEnglishPreviews();
    }
}
