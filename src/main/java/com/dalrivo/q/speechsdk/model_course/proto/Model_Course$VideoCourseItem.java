/*
 * A video course item that joins a video item, grade, subject, product spuId, cover, address and
 * settings under RPC ids 1 to 8.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$VideoCourseItem implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public long itemId;

  @RpcFieldTag(
      id = 2
  )
  public Model_Course$VideoItem videoItem;

  /**
   * A single int here, while Model_Course$VideoItem carries a list of grades; this code does not
   * keep the two in step.
   */
  @RpcFieldTag(
      id = 3
  )
  public int grade;

  @RpcFieldTag(
      id = 4
  )
  public Model_Course$Subject subject;

  @RpcFieldTag(
      id = 5
  )
  public long spuId;

  @RpcFieldTag(
      id = 6
  )
  public Model_Common$Image productCover;

  @RpcFieldTag(
      id = 7
  )
  public String address;

  @RpcFieldTag(
      id = 8
  )
  public Model_Course$CourseSettings settings;
}
