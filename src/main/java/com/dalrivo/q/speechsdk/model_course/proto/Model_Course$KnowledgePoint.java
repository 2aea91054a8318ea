/*
 * A knowledge point as a long id and a name string, tagged as RPC fields 1 and 2.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$KnowledgePoint implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public long pointId;

  @RpcFieldTag(
      id = 2
  )
  public String pointName;
}
