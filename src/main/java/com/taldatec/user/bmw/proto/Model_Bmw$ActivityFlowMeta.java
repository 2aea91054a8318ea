/*
 * Describes one flow definition: id, name, description, a repeated list of top-level nodes, an int
 * status, creator, timestamps, app id, a config schema string, an inUse flag and a list of
 * editors.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Bmw$ActivityFlowMeta implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String id;

    @RpcFieldTag(
        id = 2
    )
    public String name;

    @RpcFieldTag(
        id = 3
    )
    public String description;

    /**
     * Top-level nodes only; each ActivityFlowNode can hold its own children, so the full tree
     * needs a recursive walk.
     */
    @RpcFieldTag(
        id = 4,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$ActivityFlowNode> nodes;

    @RpcFieldTag(
        id = 5
    )
    public int status;

    @RpcFieldTag(
        id = 6
    )
    public String creator;

    /**
     * Timestamps here are longs, unlike the String timestamps in ActivityCompMeta, so values
     * cannot be copied between the two without conversion.
     */
    @RpcFieldTag(
        id = 7
    )
    public long createTime;

    @RpcFieldTag(
        id = 8
    )
    public long updateTime;

    /**
     * Spelled appId here but appID in ActivityBasic; the two are separate fields on different
     * types.
     */
    @RpcFieldTag(
        id = 9
    )
    public int appId;

    @RpcFieldTag(
        id = 10
    )
    public String configSchema;

    @RpcFieldTag(
        id = 11
    )
    public boolean inUse;

    @RpcFieldTag(
        id = 12,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> editors;
}
