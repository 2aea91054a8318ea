/*
 * Serializable type marked @RpcKeep that declares no instance fields; serialVersionUID is fixed at
 * 0.
 */
package com.taldatec.user.model_ehp_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_EHP_Biz$LiveBannerCard implements Serializable {

	public static final long serialVersionUID = 0L;
}
