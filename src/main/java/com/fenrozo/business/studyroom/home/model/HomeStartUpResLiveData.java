/*
 * Keeps the home start-up data in one app-wide LiveData instance and reads its banner and
 * getJinGangs lists from the current value, each falling back to an empty list when nothing has
 * been posted yet or that list is null.
 */
package com.fenrozo.business.studyroom.home.model;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.model.home.HomeBanner;
import app.model.home.HomeData;
import app.model.home.HomeJinGang;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class HomeStartUpResLiveData extends MutableLiveData<HomeData> {

    @NotNull
    public static final HomeStartUpResLiveData INSTANCE = new HomeStartUpResLiveData();

    @NotNull
    public final List<HomeBanner> getCardList() {
        HomeData value = getValue();
        if (value != null) {
            List<HomeBanner> list = value.getBanners();
            if (list != null) {
                return list;
            }
        }
        // Kotlin's shared empty list is read-only, so callers must not try to add to the result.
        return CollectionsKt.emptyList();
    }

    @NotNull
    public final List<HomeJinGang> getSectionList() {
        HomeData value = getValue();
        if (value != null) {
            List<HomeJinGang> list = value.getJinGangs();
            if (list != null) {
                return list;
            }
        }
        return CollectionsKt.emptyList();
    }
}
