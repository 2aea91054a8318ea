/*
 * Single-field wrapper around the video course item, which is null when the item is absent.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$VideoCourseCell implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public Model_Course$VideoCourseItem item;
}
