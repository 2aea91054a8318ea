/*
 * Three double scores for an Mdd result; with no Gson annotations the JSON keys are the field
 * names accuracy, fluency and integrity.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$MddProcessedRespScores implements Serializable {
  public static final long serialVersionUID = 0L;

  /**
   * 准确度
   */
  @RpcFieldTag(id = 1)
  public double accuracy;

  /**
   * 流利度
   */
  @RpcFieldTag(id = 2)
  public double fluency;

  /**
   * 完整度
   */
  @RpcFieldTag(id = 3)
  public double integrity;
}
