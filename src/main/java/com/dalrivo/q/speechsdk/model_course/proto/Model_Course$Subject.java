/*
 * A subject as an int id and a name string, keyed by field name for Gson and by ids 1 and 2 for
 * RPC.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$Subject implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public int subjectId;

  @RpcFieldTag(
      id = 2
  )
  public String subjectName;
}
