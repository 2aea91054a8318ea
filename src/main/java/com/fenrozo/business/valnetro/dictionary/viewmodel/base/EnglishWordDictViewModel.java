/*
 * Turns a dictionary detail response into EnglishDetailArgs for the shared fetch flow. A null or
 * empty englishItems yields null, which fetchDetail reports as Failed. Otherwise each
 * EnglishDetail is wrapped as an EnglishEntry with a null second argument, in the same order, so
 * three details give three entries.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel.base;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetDictionaryDetailResp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.card.core.args.DictionaryArgs.EnglishDetailArgs;
import app.card.core.args.EnglishEntry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class EnglishWordDictViewModel extends BaseDictionaryViewModel<EnglishDetailArgs> {
    @Override
    @Nullable
    public EnglishDetailArgs parseResult(@NotNull PB_QuerySdk$GetDictionaryDetailResp data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Collection<?> englishItems = data.englishItems;
        if (englishItems == null || englishItems.isEmpty()) {
            return null;
        }
        Iterable items = data.englishItems;
        Intrinsics.checkNotNullExpressionValue(items, "data.englishItems");
        // Presized to the item count, since collectionSizeOrDefault returns the size of a
        // Collection and falls back to 10 only for other iterables.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Model_Ai_Dict$EnglishDetail detail = (Model_Ai_Dict$EnglishDetail) it.next();
            arrayList.add(new EnglishEntry(detail, null));
        }
        return new EnglishDetailArgs(0, new ArrayList(arrayList), getLaunchType(), null, 8, null);
    }
}
