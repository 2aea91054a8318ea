/*
 * Sends an event for a user in a study room, naming both by long ids and giving an int event code
 * at tag 3.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
final public class PB_STUDY_ROOM$OrderStudentReq implements Serializable {

    public static final long serialVersionUID = 0L;
    /**
     * studyRoom_Id 编码
     */
    @RpcFieldTag(id = 1)
    public long studyRoomId;

    /**
     * uid 编码
     */
    @RpcFieldTag(id = 2)
    public long uid;

    /**
     * The class defines no event values, and an unset event reads as 0, just like the two ids.
     */
    @RpcFieldTag(id = 3)
    public int event;


    /**
     * 基础请求
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
