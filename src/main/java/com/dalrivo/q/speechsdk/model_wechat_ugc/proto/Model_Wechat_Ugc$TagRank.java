/*
 * Carries no data, because no instance fields are declared, and serialVersionUID is pinned to 0.
 */
package com.dalrivo.q.speechsdk.model_wechat_ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Wechat_Ugc$TagRank implements Serializable {

	public static final long serialVersionUID = 0L;
}
