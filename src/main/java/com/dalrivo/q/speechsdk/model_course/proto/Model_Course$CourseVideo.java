/*
 * Pairs a video with an image from the common model package as RPC fields 2 and 3; id 1 is not
 * used here, and both fields stay null when absent.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Image;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$CourseVideo implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 2
  )
  public Model_Common$Video video;

  @RpcFieldTag(
      id = 3
  )
  public Model_Common$Image image;
}
