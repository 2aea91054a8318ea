/*
 * Bundles a list of Model_Ai_Poem$PoemItemPreview entries with its paging state, query-type and
 * query-key strings, a template string, and a Model_Ai$HighlightTexts title. Payload carries it at
 * tag 20. Its pagination is a PaginationSmallResp, so the page position and total arrive as ints
 * that read 0 when unset.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemPreview;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai$PoemList implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 4)
    public Model_Ai$PaginationSmallResp pagination;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("poem_previews")
    public List<Model_Ai_Poem$PoemItemPreview> poemPreviews;

    @RpcFieldTag(id = 2)
    @SerializedName("poem_query_type")
    public String poemQueryType;

    @RpcFieldTag(id = 3)
    @SerializedName("query_key")
    public String queryKey;

    @RpcFieldTag(id = 1)
    public String template;

    @RpcFieldTag(id = 5)
    public Model_Ai$HighlightTexts title;

}
