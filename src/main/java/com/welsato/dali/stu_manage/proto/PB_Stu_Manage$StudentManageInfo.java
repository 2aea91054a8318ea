/*
 * Record bundling a studentID, a Model_User$UserInfo, two device lists, a list of relation infos,
 * a studentToken and a Model_User$QingbeiAccountInfo at RPC fields 1 to 7. Unlike the request and
 * reply types, it has no BaseReq or BaseResp field.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$QingbeiAccountInfo;
import com.welsato.h.model_user.proto.Model_User$UserDevice;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Stu_Manage$StudentManageInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long studentID;
    @RpcFieldTag(
            id = 2
    )
    public Model_User$UserInfo userInfo;
    /**
     * deviceInfos and thirdPartyDeviceInfos share the element type Model_User$UserDevice and
     * differ only by tag, 3 versus 4, so swapping the tags would silently swap the lists; both
     * start null.
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_User$UserDevice> deviceInfos;
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_User$UserDevice> thirdPartyDeviceInfos;
    @RpcFieldTag(
            id = 5,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Stu_Manage$ManageRelationInfo> relationInfos;
    @RpcFieldTag(
            id = 6
    )
    public String studentToken;

    @RpcFieldTag(
            id = 7
    )
    public Model_User$QingbeiAccountInfo qingbeiAccountInfo;

    public PB_Stu_Manage$StudentManageInfo() {
    }
}
