/*
 * Returns a list of web items plus the hasMore flag and newCursor value, alongside the shared base
 * header.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_in_web.proto.Model_In_Web$WebItem;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class pb_in_web$GetNewestItemsResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * Items come first at tag 1, then hasMore at tag 2 and newCursor at tag 3; GetRelatedItemsResp
     * uses the same layout.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_In_Web$WebItem> items;
    @RpcFieldTag(id = 2)
    public boolean hasMore;
    @RpcFieldTag(id = 3)
    public long newCursor;
}
