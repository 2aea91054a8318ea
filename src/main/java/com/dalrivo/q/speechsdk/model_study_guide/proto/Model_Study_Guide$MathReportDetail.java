/*
 * A model type with no fields, marked @RpcKeep; its instances hold no state, and serialVersionUID
 * stays 0.
 */
package com.dalrivo.q.speechsdk.model_study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Guide$MathReportDetail implements Serializable {

	public static final long serialVersionUID = 0L;
}
