/*
 * Holds a Chinese dictionary result list and refetches details from it. applyData fills
 * itemsLiveData from the launch arguments once and plays their SSML if present. refetch reuses the
 * list's dictionary type, query type and query key to request a word's detail, which arrives
 * through the inherited result as ChineseDetailArgs.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel.base;

import androidx.lifecycle.MutableLiveData;

import app.card.feature.voice.AudioPlayer;
import app.dict.mapper.DictionaryList;
import app.card.core.args.DictionaryArgs.ChineseListArgs;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class ChineseListViewModel extends ChineseWordDictViewModel {
    @NotNull
    public final MutableLiveData<DictionaryList> itemsLiveData = new MutableLiveData<>();

    public void applyData(@NotNull ChineseListArgs newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        // Once the list is set, later calls neither replace it nor replay the audio.
        if (this.itemsLiveData.getValue() == null) {
            this.itemsLiveData.setValue(new DictionaryList(newData.getItems()));
            String ssml = newData.getSsml();
            if (ssml != null) {
                AudioPlayer.play$default(ssml, null, null, 3, null);
            }
        }
    }

    @NotNull
    public final MutableLiveData<DictionaryList> getItems() {
        return this.itemsLiveData;
    }

    /**
     * Missing list values become "". Before applyData all three are empty, and only reqWord and
     * wordId identify the request.
     */
    public final void refetch(@NotNull String reqWord, long wordId) {
        Intrinsics.checkNotNullParameter(reqWord, "reqWord");
        DictionaryList value = this.itemsLiveData.getValue();
        String dictType = value == null ? null : value.getDictionaryType();
        if (dictType == null) {
            dictType = "";
        }
        DictionaryList value2 = this.itemsLiveData.getValue();
        String dictionaryQueryType = value2 == null ? null : value2.getDictionaryQueryType();
        if (dictionaryQueryType == null) {
            dictionaryQueryType = "";
        }
        DictionaryList value3 = this.itemsLiveData.getValue();
        String queryKey = value3 == null ? null : value3.getQueryKey();
        if (queryKey == null) {
            queryKey = "";
        }
        fetchDetail(reqWord, dictType, wordId, dictionaryQueryType, queryKey);
    }
}
