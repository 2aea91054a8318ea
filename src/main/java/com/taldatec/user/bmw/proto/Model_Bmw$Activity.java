/*
 * Gathers an activity's basic record, resource materials, ticket pack, flow and reward list into
 * one serializable object, with the lists marked REPEATED. The children field nests further
 * instances of this same type, so the data forms a tree.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Bmw$Activity implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public Model_Bmw$ActivityBasic activityBasic;

    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$ResourceMaterial> resourceMaterialList;

    @RpcFieldTag(
        id = 3
    )
    public Model_Bmw$TicketPack ticket;

    @RpcFieldTag(
        id = 4
    )
    public Model_Bmw$ActivityFlow flow;

    @RpcFieldTag(
        id = 5,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$ActivityReward> activityRewardList;

    /**
     * Self-referencing list: code that walks it recursively must stop at a null or empty list, and
     * the depth is limited only by the data.
     */
    @RpcFieldTag(
        id = 6,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$Activity> children;
}
