/*
 * A course cell: a long id, an int type code and an optional video cell.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$CourseCell implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public long cellId;

  /**
   * Kept as a plain int, so a code that no enum constant names still passes through unchanged.
   */
  @RpcFieldTag(
      id = 2
  )
  public int cellType;

  @RpcFieldTag(
      id = 3
  )
  public Model_Course$VideoCourseCell videoCourseCell;
}
