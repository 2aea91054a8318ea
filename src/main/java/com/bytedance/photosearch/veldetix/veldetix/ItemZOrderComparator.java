/*
 * Orders two objects by the selected index of each, ascending, after casting both to MarkState;
 * any other element type throws ClassCastException.
 */
package com.bytedance.photosearch.veldetix.veldetix;

import java.util.Comparator;

import veldetix.anchor.MarkState;

import kotlin.comparisons.ComparisonsKt;

public final class ItemZOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(Integer.valueOf(((MarkState) first).getSelectedIndex()), Integer.valueOf(((MarkState) second).getSelectedIndex()));
    }
}
