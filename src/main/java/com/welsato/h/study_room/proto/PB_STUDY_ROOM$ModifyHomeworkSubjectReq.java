/*
 * Sets the subject of one homework, which is named by homeworkId, to an int subject code.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
final public class PB_STUDY_ROOM$ModifyHomeworkSubjectReq implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long homeworkId;
    /**
     * This is a primitive int, so an omitted subject reads as 0, and the class does not limit its
     * range.
     */
    @RpcFieldTag(id = 2)
    public int subject;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
