package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The finger-read word (OCR) answer: the fields OCRResult and OcrQueryService read; each box
 * pairs with the text at the same index. No caller shows the wire tags; they are numbered in
 * declaration order.
 */
@RpcKeep
public final class PB_QuerySdk$BralaRixWordInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @SerializedName("text_type")
    @RpcFieldTag(id = 1)
    public int textType;

    @SerializedName("item_texts")
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<String> itemTexts;

    @SerializedName("item_boxes")
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QuerySdk$IBox> itemBoxes;

    @SerializedName("ocr_result")
    @RpcFieldTag(id = 4)
    public Map<Long, PB_QuerySdk$OcrDictItemResult> ocrResult;

    @SerializedName("service_version")
    @RpcFieldTag(id = 5)
    public String serviceVersion;

    @SerializedName("base_resp")
    @RpcFieldTag(id = 6)
    public PB_Base$BaseResp baseResp;
}
