/*
 * Pairs a TextMessage with an int deny reason under field ids 1 and 2; nothing here limits which
 * reason numbers are allowed.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tutor$RejectMessage implements Serializable {
  public static final long serialVersionUID = 0L;
  @RpcFieldTag(id = 1)
  public Model_Tutor$TextMessage textMessage;

  @RpcFieldTag(id = 2)
  public int denyReason;
}
