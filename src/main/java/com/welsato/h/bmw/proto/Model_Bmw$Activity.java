/*
 * Serializable RPC data holder that groups an activity's basic info, flow config, ticket pack,
 * resource materials and rewards, plus nested child activities. The order of fields in the source
 * does not follow tag order, so each field's tag id, not its position, fixes its place on the
 * wire.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * The activity info
 */
@RpcKeep
public final class Model_Bmw$Activity implements Serializable {
    public static final long serialVersionUID = 0L;

    // Basic activity information
    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivityBasic activityBasic;

    // ActivityFlow config
    @RpcFieldTag(id = 4)
    public Model_Bmw$ActivityFlow flow;

    // Item ticket pack
    @RpcFieldTag(id = 3)
    public Model_Bmw$TicketPack ticket;

    // Resource material information
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$ResourceMaterial> resourceMaterialList;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$ActivityReward> activityRewardList;

    /**
     * Recursive list of the same type, so each child is itself a full activity with its own lists
     * and children.
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$Activity> children;

}
