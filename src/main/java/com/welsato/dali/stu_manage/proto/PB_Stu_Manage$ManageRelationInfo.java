package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

/**
 * One parent relation of a managed student. Only the fields that callers read are here; the tags
 * follow their order.
 */
@RpcKeep
public final class PB_Stu_Manage$ManageRelationInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long iD;
    @RpcFieldTag(
            id = 2
    )
    public long daliPassportID;
    @RpcFieldTag(
            id = 3
    )
    public String maskedInvitedMobile;
    @RpcFieldTag(
            id = 4
    )
    public long studentID;
    @RpcFieldTag(
            id = 5
    )
    public int relationName;
    @RpcFieldTag(
            id = 6
    )
    public int relationType;
    @RpcFieldTag(
            id = 7
    )
    public Model_User$UserInfo parentInfo;

    public PB_Stu_Manage$ManageRelationInfo() {
    }
}
