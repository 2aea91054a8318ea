/*
 * Refers to a course by its long spuId, with a cover image, an address string and the course
 * settings; the three object fields stay null when absent.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$RelatedCourse implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public long spuId;

  @RpcFieldTag(
      id = 2
  )
  public Model_Common$Image cover;

  @RpcFieldTag(
      id = 3
  )
  public String address;

  @RpcFieldTag(
      id = 4
  )
  public Model_Course$CourseSettings settings;
}
