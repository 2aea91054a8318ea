/*
 * Describes the resource being assessed as three plain strings (type, reference text and a detail
 * string), each null when its key is missing.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$MddInfo implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("resource_type")
  @RpcFieldTag(id = 1)
  public String resourceType;

  @SerializedName("reference_text")
  @RpcFieldTag(id = 2)
  public String referenceText;

  @SerializedName("resource_type_detail")
  @RpcFieldTag(id = 3)
  public String resourceTypeDetail;
}
