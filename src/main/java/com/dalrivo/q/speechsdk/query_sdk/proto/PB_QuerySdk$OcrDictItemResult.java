/*
 * Carries Ocr dictionary items along with a highlight index for them. The list goes under tag 1
 * and the index under tag 2.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$OcrDictItemResult implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * An int that defaults to 0, so an unset index reads the same as index 0.
     */
    @RpcFieldTag(id = 2)
    @SerializedName("highlight_index")
    public int highlightIndex;
    /**
     * Repeated field that stays null until assigned. Its JSON key is the field name items.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QuerySdk$DictItem> items;

    public PB_QuerySdk$OcrDictItemResult() {
    }
}
