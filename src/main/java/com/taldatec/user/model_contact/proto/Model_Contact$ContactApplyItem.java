/*
 * One contact application entry, holding an item id, the applicant's LiteUserInfo, an int status
 * and a message text.
 */
package com.taldatec.user.model_contact.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.model_user.proto.Model_User$LiteUserInfo;

import java.io.Serializable;

@RpcKeep
public final  class Model_Contact$ContactApplyItem implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    public long itemId;
    @RpcFieldTag(
        id = 2
    )
    public Model_User$LiteUserInfo userInfo;
    /**
     * Stored as a raw int, so any code passes through unchecked, including codes that no enum here
     * defines.
     */
    @RpcFieldTag(
        id = 3
    )
    public int status;
    @RpcFieldTag(
        id = 4
    )
    public String message;
}
