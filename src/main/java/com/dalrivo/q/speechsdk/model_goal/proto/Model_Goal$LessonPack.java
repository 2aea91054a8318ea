/*
 * An empty Serializable model marked @RpcKeep, with no instance fields and serialVersionUID fixed
 * at 0.
 */
package com.dalrivo.q.speechsdk.model_goal.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Goal$LessonPack implements Serializable {

	public static final long serialVersionUID = 0L;
}
