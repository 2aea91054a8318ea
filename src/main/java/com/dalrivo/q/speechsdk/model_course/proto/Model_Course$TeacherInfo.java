/*
 * A teacher record with a long id, a name, a picture image and a title; an absent key leaves id at
 * 0 and the object fields null.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$TeacherInfo implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public long id;

  @RpcFieldTag(
      id = 2
  )
  public String name;

  @RpcFieldTag(
      id = 3
  )
  public Model_Common$Image picture;

  @RpcFieldTag(
      id = 4
  )
  public String title;
}
