/*
 * Single improvement message with an integer type code, an encouragement text and a second string
 * kept under the Tts-suffixed name.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$ImprovementMessage implements Serializable {
    /**
     * Plain int rather than the ImprovementType enum, so whatever number arrives is kept,
     * including values outside 0 to 6.
     */
    @RpcFieldTag(id = 1)
    public int improvementType;

    @RpcFieldTag(id = 2)
    public String improvementEncouragement;

    @RpcFieldTag(id = 3)
    public String improvementEncouragementTts;

    public static final long serialVersionUID = 0L;
}
