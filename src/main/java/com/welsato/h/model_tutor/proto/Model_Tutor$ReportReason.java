/*
 * Pairs a reason type number with free text. The type is a plain int, so numbers outside
 * ReportReasonType still fit.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tutor$ReportReason implements Serializable {
  public static final long serialVersionUID = 0L;
  @RpcFieldTag(id = 1)
  public int reasonType;
  @RpcFieldTag(id = 2)
  public String reasonContent;
}
