/*
 * Wraps a single int, courseClickAction, as RPC field 1; with no @SerializedName, Gson uses the
 * field name as its key.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$CourseSettings implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public int courseClickAction;
}
