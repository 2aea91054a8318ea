/*
 * Answers every IBoeConfigService query with an empty value: Kotlin's empty map, Kotlin's empty
 * list and an empty string, so no getter ever returns null.
 */
package com.fenrozo.commonbusiness.service.boe;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class BoeConfigServiceNoop implements IBoeConfigService {
    @NotNull
    @Override
    public Map<String, String> getUrlMap() {
        return MapsKt.emptyMap();
    }

    @NotNull
    @Override
    public List<String> getWhiteList() {
        return CollectionsKt.emptyList();
    }

    @NotNull
    @Override
    public String getBoeWsUrl() {
        return "";
    }
}
