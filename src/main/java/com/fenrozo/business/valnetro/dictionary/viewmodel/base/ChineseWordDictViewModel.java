/*
 * Turns a dictionary detail response into ChineseDetailArgs for the shared fetch flow. A null or
 * empty chineseItems yields null, which fetchDetail reports as Failed.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel.base;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetDictionaryDetailResp;

import java.util.ArrayList;
import java.util.Collection;

import app.card.core.args.DictionaryArgs.ChineseDetailArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChineseWordDictViewModel extends BaseDictionaryViewModel<ChineseDetailArgs> {
    @Override
    @Nullable
    public ChineseDetailArgs parseResult(@NotNull PB_QuerySdk$GetDictionaryDetailResp data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Collection<?> chineseItems = data.chineseItems;
        if (chineseItems == null || chineseItems.isEmpty()) {
            return null;
        }
        // Copies the items into a new list and attaches the current launch type.
        return new ChineseDetailArgs(0, new ArrayList<>(data.chineseItems), getLaunchType(), null, 8, null);
    }
}
