/*
 * Response holding a page of classes for the class list request, with the offset for the next page
 * and a has-more flag.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$Class;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$GetClassResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     下一个班级offset
     */
    @RpcFieldTag(id = 2)
    public long offset;
    /**
     * The classes and offset fields, tags 3 and 2, sit before hasMore, tag 1, in the source, so
     * match fields by id, not by position. hasMore alone gets the explicit JSON key has_more,
     * while offset and classes take Gson's field naming.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$Class> classes;
    /**
     是否有更多班级
     */
    @RpcFieldTag(id = 1)
    @SerializedName("has_more")
    public boolean hasMore;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
