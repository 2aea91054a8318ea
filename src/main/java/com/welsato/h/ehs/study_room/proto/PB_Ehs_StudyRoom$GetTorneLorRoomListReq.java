/*
 * Room list filter made of three int fields at tags 1 to 3: grade, studyRoomType and roomType.
 * Each reads 0 when unset, so a deliberate 0 looks the same as one never set.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_StudyRoom$GetTorneLorRoomListReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 年级
     */
    @RpcFieldTag(
            id = 1
    )
    public int grade;
    /**
     * 自习室类型
     */
    @RpcFieldTag(
            id = 2
    )
    public int studyRoomType;
    /**
     * 房间类型
     */
    @RpcFieldTag(
            id = 3
    )
    public int roomType;
    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

}
