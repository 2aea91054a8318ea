/*
 * Maps a list of Chinese details to display strings, one per detail, each being that detail's
 * pinyin syllables joined by single spaces; ChnWordViewModel applies it to every detail list it
 * publishes.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel;

import androidx.arch.core.util.Function;

import app.dict.mapper.ChineseDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WordTextMapper<I, O> implements Function {
    public static final WordTextMapper INSTANCE = new WordTextMapper<>();

    public final List<String> toWordTexts(List<ChineseDetail> dictionaryChineseDetailList) {
        ArrayList<String> texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dictionaryChineseDetailList, 10));
        Iterator<ChineseDetail> iterator = dictionaryChineseDetailList.iterator();
        while (iterator.hasNext()) {
            texts.add(CollectionsKt.joinToString(iterator.next().getPinyin(), " ", "", "", -1, "...", null));
        }
        return texts;
    }

    @Override
    public Object apply(Object o) {
        // The raw Function interface hands in an Object, which must be a list of ChineseDetail for
        // this cast and the loop to work.
        return toWordTexts((List) o);
    }
}
