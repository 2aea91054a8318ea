/*
 * Serializable type marked @RpcKeep that declares no instance fields; serialVersionUID is fixed at
 * 0.
 */
package com.taldatec.user.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_User$LiteUserInfo implements Serializable {

	public static final long serialVersionUID = 0L;
}
