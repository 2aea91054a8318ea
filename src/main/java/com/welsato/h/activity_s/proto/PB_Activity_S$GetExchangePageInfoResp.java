/*
 * Exchange page content: a repeated list of Model_Activity_S$Commodity, a closed flag, and the
 * start and end times of the exchange window as longs, with the response header at tag 255.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$Commodity;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$GetExchangePageInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Source order does not follow tag order: commodities is tag 3 and closed is tag 4, while the
     * two times declared after them are tags 1 and 2. The tag ids, not declaration positions,
     * identify each field.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Activity_S$Commodity> commodities;
    // 兑换商城是否关闭
    @RpcFieldTag(id = 4)
    public boolean closed;
    // 兑换开始时间
    @RpcFieldTag(id = 1)
    public long startTime;
    // 兑换结束时间
    @RpcFieldTag(id = 2)
    public long endTime;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
