/*
 * One node of review content: an int nodeType, slots for text, image, file and audio, and an int
 * comment.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Audio;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$ReviewContentNode implements Serializable {
  public static final long serialVersionUID = 0L;

  /**
   * Nothing here ties a slot to nodeType, so several slots can be filled at once, or none.
   */
  @RpcFieldTag(
      id = 1
  )
  public int nodeType;

  @RpcFieldTag(
      id = 2
  )
  public String text;

  @RpcFieldTag(
      id = 3
  )
  public Model_Common$Image image;

  @RpcFieldTag(
      id = 4
  )
  public Model_Course$File file;

  @RpcFieldTag(
      id = 5
  )
  public Model_Common$Audio audio;

  @RpcFieldTag(
      id = 6
  )
  public int comment;
}
