/*
 * A user linked through a relation: the profile, a numeric relation name and type, a mobile id and
 * the relation name as text. relationName and relationNameString are separate fields, and nothing
 * here keeps them in step.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$RelatedUserInfo implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public Model_User$UserInfo userInfo;
	@RpcFieldTag(id = 2)
	public int relationName;
	@RpcFieldTag(id = 3)
	public int relationType;
	@RpcFieldTag(id = 4)
	public long mobileId;
	@RpcFieldTag(id = 5)
	public String relationNameString;

}
