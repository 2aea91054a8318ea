/*
 * Exposes the Chinese previews of the list view model's items as their own LiveData, so a screen
 * can observe just the preview list.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.dict.mapper.DictionaryChinesePreview;

import com.fenrozo.business.valnetro.dictionary.viewmodel.base.ChineseListViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ChineseMultiWordsListViewModel extends ChineseListViewModel {
    @NotNull
    public final LiveData<List<DictionaryChinesePreview>> previews;

    public ChineseMultiWordsListViewModel() {
        // PreviewExtractor pulls getChinesePreviews from each DictionaryList that the items
        // LiveData emits.
        LiveData data = Transformations.map(getItems(), PreviewExtractor.INSTANCE::apply);
        previews = data;
    }

    @NotNull
    public final LiveData<List<DictionaryChinesePreview>> getPreviews() {
        return previews;
    }
}
