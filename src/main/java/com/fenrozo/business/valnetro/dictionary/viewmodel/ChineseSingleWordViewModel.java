/*
 * Turns the list view model's items into groups of previews for display: groupByPinyin splits
 * every DictionaryList the items LiveData emits into runs of adjacent previews with equal pinyin,
 * and the result is published as groupedPreviews.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.dict.mapper.DictionaryChinesePreview;
import app.dict.mapper.DictionaryList;

import com.fenrozo.business.valnetro.dictionary.viewmodel.base.ChineseListViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChineseSingleWordViewModel extends ChineseListViewModel {
    @NotNull
    public final LiveData<List<List<DictionaryChinesePreview>>> groupedPreviews;

    public ChineseSingleWordViewModel() {
        LiveData data = Transformations.map(getItems(), new Function1<DictionaryList, List<? extends List<? extends DictionaryChinesePreview>>>() {
            @Override
            public final List<List<DictionaryChinesePreview>> invoke(DictionaryList dictionaryList) {
                return groupByPinyin(dictionaryList);
            }
        });
        groupedPreviews = data;
    }

    // Splits the previews into runs of consecutive entries sharing the same pinyin
    public final List<List<DictionaryChinesePreview>> groupByPinyin(DictionaryList dictionaryList) {
        ArrayList<List<DictionaryChinesePreview>> groups = new ArrayList<>();
        ArrayList<DictionaryChinesePreview> group = new ArrayList<>();
        for (DictionaryChinesePreview preview : dictionaryList.getChinesePreviews()) {
            if (group.isEmpty()) {
                group.add(preview);
            } else if (Intrinsics.areEqual(group.get(0).getPinyin(), preview.getPinyin())) {
                group.add(preview);
            } else {
                // A different pinyin closes the run and starts a new one that holds just this
                // preview.
                groups.add(group);
                group = CollectionsKt.arrayListOf(new DictionaryChinesePreview[]{preview});
            }
        }
        // Flushes the last run; an empty preview list yields an empty result.
        if (!group.isEmpty()) {
            groups.add(group);
        }
        return groups;
    }

    @NotNull
    public final LiveData<List<List<DictionaryChinesePreview>>> getGroupedPreviews() {
        return groupedPreviews;
    }
}
