/*
 * Backs a list of English words tied to a Chinese query. previews mirrors the English previews of
 * the inherited items list. applyData also pulls the query word out of the list's JSON query key.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.fenrozo.business.valnetro.dictionary.viewmodel.base.EnglishListViewModel;

import java.util.List;

import app.dict.mapper.DictionaryList;
import app.dict.mapper.EnglishPreviewWord;
import app.card.core.args.DictionaryArgs.EnglishListArgs;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EnglishSameCNWordListViewModel extends EnglishListViewModel {
    @NotNull
    public final LiveData<List<EnglishPreviewWord>> previews;

    @NotNull
    public String queryWord = "";

    @NotNull
    public final LiveData<List<EnglishPreviewWord>> getPreviews() {
        return this.previews;
    }

    @NotNull
    public final String getQueryWord() {
        return this.queryWord;
    }

    @Override
    public void applyData(@NotNull EnglishListArgs newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        super.applyData(newData);
        if (StringsKt.isBlank(this.queryWord)) {
            DictionaryList value = getItems().getValue();
            String queryString = value != null ? value.getQueryKey() : null;
            if (queryString == null) {
                queryString = "{}";
            }
            String word;
            try {
                word = new JSONObject(queryString).getJSONObject("args").getString("word");
            } catch (JSONException e) {
                // JSON errors leave the word blank
                word = "";
            }
            Intrinsics.checkNotNullExpressionValue(word, "JSONObject(queryString).\u2026\"args\").getString(\"word\")");
            queryWord = word;
        }
    }

    public EnglishSameCNWordListViewModel() {
        // getItems() is usable here because the superclass field is initialized before this
        // constructor body runs.
        LiveData map = Transformations.map(getItems(), CNPreviewsMapper.INSTANCE::apply);
        Intrinsics.checkNotNullExpressionValue(map, "Transformations.map(_dat\u2026 it.englishPreviews\n    }");
        this.previews = map;
    }
}
