/*
 * Wraps a single LiteUserInfo under tag 1, so a contact user is sent as that user record alone,
 * with no status or item id.
 */
package com.taldatec.user.model_contact.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.model_user.proto.Model_User$LiteUserInfo;

import java.io.Serializable;

@RpcKeep
public final  class Model_Contact$ContactUser implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    public Model_User$LiteUserInfo userInfo;
}
