/*
 * Describes one span by a long start and length, content text and an int type; nothing here checks
 * start or length against any text.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tutor$Span implements Serializable {
  public static final long serialVersionUID = 0L;
  @RpcFieldTag(id = 1)
  public long start;
  @RpcFieldTag(id = 2)
  public long length;
  @RpcFieldTag(id = 3)
  public String content;
  @RpcFieldTag(id = 4)
  public int spanType;

}
