package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Bmw$ActivityFlowMeta implements Serializable {
    public static final long serialVersionUID = 0L;

    // FlowMeta id
    @RpcFieldTag(id = 1)
    public String id;

    // FlowMeta name
    @RpcFieldTag(id = 2)
    public String name;

    // FlowMeta desc
    @RpcFieldTag(id = 3)
    public String description;

    // flow nodes
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$ActivityFlowNode> nodes;

    // flow status
    @RpcFieldTag(id = 5)
    public int status;

    // flow creator
    @RpcFieldTag(id = 6)
    public String creator;

    // flow created time
    @RpcFieldTag(id = 7)
    public long createTime;

    // flow updated time
    @RpcFieldTag(id = 8)
    public long updateTime;

    /**
     * Spelled appId here but appID on Model_Bmw$ActivityBasic; both are int and 0 when unset.
     */
    @RpcFieldTag(id = 9)
    public int appId;

    @RpcFieldTag(id = 10)
    public String configSchema;

    // if the flow is in use
    @RpcFieldTag(id = 11)
    public boolean inUse;

    /**
     * Null unless set, and kept apart from the single creator string.
     */
    @RpcFieldTag(id = 12, tag = RpcFieldTag.Label.REPEATED)
    public List<String> editors;
}
