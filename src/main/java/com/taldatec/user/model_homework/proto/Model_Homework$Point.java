/*
 * Serializable type marked @RpcKeep that declares no instance fields; serialVersionUID is fixed at
 * 0.
 */
package com.taldatec.user.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Homework$Point implements Serializable {

	public static final long serialVersionUID = 0L;
}
