/*
 * Exposes the English preview words of the inherited items list as previews, recomputed through
 * SoundPreviewsMapper each time items gets a new value.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.fenrozo.business.valnetro.dictionary.viewmodel.base.EnglishListViewModel;

import java.util.List;

import app.dict.mapper.EnglishPreviewWord;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EnglishSameSoundViewModel extends EnglishListViewModel {
    @NotNull
    public final LiveData<List<EnglishPreviewWord>> previews;

    @NotNull
    public final LiveData<List<EnglishPreviewWord>> getPreviews() {
        return this.previews;
    }

    public EnglishSameSoundViewModel() {
        // The superclass items field is already initialized when this constructor body runs, so
        // mapping it here is valid.
        LiveData map = Transformations.map(getItems(), SoundPreviewsMapper.INSTANCE::apply);
        Intrinsics.checkNotNullExpressionValue(map, "Transformations.map(_dat\u2026 it.englishPreviews\n    }");
        this.previews = map;
    }
}
