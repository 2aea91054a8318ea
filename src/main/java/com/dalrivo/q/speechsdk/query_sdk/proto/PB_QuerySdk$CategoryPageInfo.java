/*
 * An empty Serializable model marked @RpcKeep, with no instance fields and serialVersionUID fixed
 * at 0.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$CategoryPageInfo implements Serializable {

	public static final long serialVersionUID = 0L;
}
