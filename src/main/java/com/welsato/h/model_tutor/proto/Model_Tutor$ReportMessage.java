/*
 * Record of a reported message, holding its id, a type number, content text and a user id. The
 * fields are tagged with ids 1 to 4, and the class has no logic.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tutor$ReportMessage implements Serializable {
  public static final long serialVersionUID = 0L;
  @RpcFieldTag(id = 1)
  public long messageId;
  @RpcFieldTag(id = 2)
  public int messageType;
  @RpcFieldTag(id = 3)
  public String messageContent;
  @RpcFieldTag(id = 4)
  public long userId;
}
