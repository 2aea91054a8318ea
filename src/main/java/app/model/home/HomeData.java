/*
 * Home screen payload that holds a list of HomeBanner and a list of HomeJinGang. Both fields start
 * as empty read-only lists, so the getters never return null. Each setter replaces a whole list
 * and rejects null. equals checks sizes first, then compares elements in order with each element's
 * own equals.
 */
package app.model.home;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeData {
    @NotNull
    public List<HomeBanner> banners;
    @NotNull
    public List<HomeJinGang> jinGangs;

    public HomeData() {
        // Kotlin's emptyList is read-only, so entries must come in through setBanners or
        // setJinGangs, not by adding to these lists.
        List accurate = CollectionsKt.emptyList();
        this.banners = accurate;
        accurate = CollectionsKt.emptyList();
        this.jinGangs = accurate;
    }

    @NotNull
    public final List<HomeBanner> getBanners() {
        return this.banners;
    }

    public final void setBanners(@NotNull List<HomeBanner> banners) {
        Intrinsics.checkNotNullParameter(banners, "<set-?>");
        this.banners = banners;
    }

    @NotNull
    public final List<HomeJinGang> getJinGangs() {
        return this.jinGangs;
    }

    public final void setJinGangs(@NotNull List<HomeJinGang> jinGangs) {
        Intrinsics.checkNotNullParameter(jinGangs, "<set-?>");
        this.jinGangs = jinGangs;
    }

    // Compares both lists element by element.
    @Override
    public boolean equals(@Nullable Object other) {
        // A null argument or any other type returns false before the lists are touched.
        if (!(other instanceof HomeData)) {
            return false;
        }
        HomeData otherData = (HomeData) other;
        if (this.banners.size() != otherData.banners.size()) {
            return false;
        }
        // getLastIndex is size minus 1, so an empty list gives -1 and the loop does not run; two
        // banners give indices 0 and 1.
        int lastBanner = CollectionsKt.getLastIndex(this.banners);
        for (int i = 0; i <= lastBanner; i++) {
            if (!Intrinsics.areEqual(this.banners.get(i), otherData.banners.get(i))) {
                return false;
            }
        }
        // Reached only after every banner matches, so any banner difference returns before
        // jinGangs are looked at.
        if (this.jinGangs.size() != otherData.jinGangs.size()) {
            return false;
        }
        int lastJinGang = CollectionsKt.getLastIndex(this.jinGangs);
        for (int i = 0; i <= lastJinGang; i++) {
            if (!Intrinsics.areEqual(this.jinGangs.get(i), otherData.jinGangs.get(i))) {
                return false;
            }
        }
        return true;
    }
}
