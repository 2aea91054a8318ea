/*
 * RPC message class with no fields beyond serialVersionUID 0, so it holds no data.
 */
package com.dalrivo.q.speechsdk.model_assignment.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Assignment$TemplateGroup implements Serializable {

	public static final long serialVersionUID = 0L;
}
