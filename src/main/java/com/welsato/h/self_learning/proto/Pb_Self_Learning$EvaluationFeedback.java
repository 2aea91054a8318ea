/*
 * Evaluation feedback message that pairs one integer grade level with a repeated list of
 * evaluation entries; unlike the request and response types around it, it has no base request or
 * base response field.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$EvaluationInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$EvaluationFeedback implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 评价等级
	 */
	@RpcFieldTag(id = 1)
	public int gradeType;

	/**
	 * 评价内容
	 */
	@RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
	public List<Model_Self_Learning$EvaluationInfo> evaluationInfos;
}
