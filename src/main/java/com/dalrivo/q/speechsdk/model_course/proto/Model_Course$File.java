/*
 * Describes one file by type, name, link, size and subtitle, all strings except the long size;
 * since no field has @SerializedName, the JSON keys are the field names.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$File implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String fileType;

  @RpcFieldTag(
      id = 2
  )
  public String fileName;

  @RpcFieldTag(
      id = 3
  )
  public String link;

  @RpcFieldTag(
      id = 4
  )
  public long size;

  @RpcFieldTag(
      id = 5
  )
  public String subTitle;
}
