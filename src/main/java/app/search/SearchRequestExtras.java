/*
 * Adds string key-value pairs to search request protos, either into the request's own extra map or
 * into sdkInfo.searchMetaInfo. Each method creates a missing container on first use, so callers
 * may append in any order. Item and page requests support both targets; pre-item requests support
 * only the sdkInfo one.
 */
package app.search;

import app.request.SdkInfoFactory;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemSearchV2Req;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PageSearchReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PreItemSearchReq;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 存在图片请求时，在其中添加额外数据的file层内核扩展函数
 */
public final class SearchRequestExtras {

    public static final void appendExtraData(@NotNull Pb_SEARCH_SDK$ItemSearchV2Req $this$appendExtraData,
            @NotNull Pair<String, String> data) {
        Intrinsics.checkNotNullParameter($this$appendExtraData, "$this$appendExtraData");
        Intrinsics.checkNotNullParameter(data, "data");
        // A LinkedHashMap keeps keys in the order they were first appended. An existing extra map
        // is reused, never replaced.
        if ($this$appendExtraData.extra == null) {
            $this$appendExtraData.extra = new LinkedHashMap<>();
        }
        Map extra = $this$appendExtraData.extra;
        Intrinsics.checkNotNullExpressionValue(extra, "extra");
        // A repeated key overwrites the earlier value: appending ("k","a") and then ("k","b")
        // leaves k mapped to b, still in its first position.
        extra.put(data.getFirst(), data.getSecond());
    }

    public static final void appendSdkInfoExtraData(@NotNull Pb_SEARCH_SDK$ItemSearchV2Req $this$appendSdkInfoExtraData,
            @NotNull Pair<String, String> data) {
        Intrinsics.checkNotNullParameter($this$appendSdkInfoExtraData, "$this$appendSdkInfoExtraData");
        Intrinsics.checkNotNullParameter(data, "data");
        // SdkInfoFactory builds sdkInfo only when it is absent, so any fields set earlier by
        // another call or by the caller are kept.
        if ($this$appendSdkInfoExtraData.sdkInfo == null) {
            $this$appendSdkInfoExtraData.sdkInfo = SdkInfoFactory.createSdkInfo();
        }
        Map searchMetaInfo = $this$appendSdkInfoExtraData.sdkInfo.searchMetaInfo;
        // Throws if searchMetaInfo is null, whether sdkInfo is fresh or existing; the method never
        // creates that map itself.
        Intrinsics.checkNotNullExpressionValue(searchMetaInfo, "sdkInfo.searchMetaInfo");
        searchMetaInfo.put(data.getFirst(), data.getSecond());
    }

    /**
     * Same steps as the item-request version, applied to a page request's extra map.
     */
    public static final void appendExtraData(@NotNull Pb_SEARCH_SDK$PageSearchReq $this$appendExtraData,
            @NotNull Pair<String, String> data) {
        Intrinsics.checkNotNullParameter($this$appendExtraData, "$this$appendExtraData");
        Intrinsics.checkNotNullParameter(data, "data");
        if ($this$appendExtraData.extra == null) {
            $this$appendExtraData.extra = new LinkedHashMap<>();
        }
        Map extra = $this$appendExtraData.extra;
        Intrinsics.checkNotNullExpressionValue(extra, "extra");
        extra.put(data.getFirst(), data.getSecond());
    }

    /**
     * Page-request counterpart of the sdkInfo append, with the same lazy creation and overwrite
     * rules.
     */
    public static final void appendSdkInfoExtraData(@NotNull Pb_SEARCH_SDK$PageSearchReq $this$appendSdkInfoExtraData,
            @NotNull Pair<String, String> data) {
        Intrinsics.checkNotNullParameter($this$appendSdkInfoExtraData, "$this$appendSdkInfoExtraData");
        Intrinsics.checkNotNullParameter(data, "data");
        if ($this$appendSdkInfoExtraData.sdkInfo == null) {
            $this$appendSdkInfoExtraData.sdkInfo = SdkInfoFactory.createSdkInfo();
        }
        Map searchMetaInfo = $this$appendSdkInfoExtraData.sdkInfo.searchMetaInfo;
        Intrinsics.checkNotNullExpressionValue(searchMetaInfo, "sdkInfo.searchMetaInfo");
        searchMetaInfo.put(data.getFirst(), data.getSecond());
    }

    /**
     * Pre-item requests get only this sdkInfo variant, and its steps match the other two.
     */
    public static final void appendSdkInfoExtraData(@NotNull Pb_SEARCH_SDK$PreItemSearchReq $this$appendSdkInfoExtraData,
            @NotNull Pair<String, String> data) {
        Intrinsics.checkNotNullParameter($this$appendSdkInfoExtraData, "$this$appendSdkInfoExtraData");
        Intrinsics.checkNotNullParameter(data, "data");
        if ($this$appendSdkInfoExtraData.sdkInfo == null) {
            $this$appendSdkInfoExtraData.sdkInfo = SdkInfoFactory.createSdkInfo();
        }
        Map searchMetaInfo = $this$appendSdkInfoExtraData.sdkInfo.searchMetaInfo;
        Intrinsics.checkNotNullExpressionValue(searchMetaInfo, "sdkInfo.searchMetaInfo");
        searchMetaInfo.put(data.getFirst(), data.getSecond());
    }
}
