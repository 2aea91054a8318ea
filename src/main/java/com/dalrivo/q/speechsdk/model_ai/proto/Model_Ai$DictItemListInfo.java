/*
 * Declares only serialVersionUID 0 and no fields, so an instance carries no payload data.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$DictItemListInfo implements Serializable {

	public static final long serialVersionUID = 0L;
}
