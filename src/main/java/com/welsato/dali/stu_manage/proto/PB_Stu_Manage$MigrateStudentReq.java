/*
 * Request carrying a studentID and a newMasterDaliPassportID as RPC fields 1 and 2, plus the
 * shared PB_Base$BaseReq at field 255.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$MigrateStudentReq implements Serializable {
    /**
     * Set explicitly, so Java serialization uses 0 rather than an ID computed from the class
     * layout.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Left unset, both long fields keep Java's default of 0.
     */
    @RpcFieldTag(
            id = 1
    )
    public long studentID;
    @RpcFieldTag(
            id = 2
    )
    public long newMasterDaliPassportID;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Stu_Manage$MigrateStudentReq() {
    }
}
