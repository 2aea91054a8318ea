package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wrapper with a single tap_read_book branch; bralaRixBook is null when that key is absent.
 */
@RpcKeep
public final class PB_QuerySdk$MddResourceTypeDetail implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("tap_read_book")
  @RpcFieldTag(id = 1)
  public PB_QuerySdk$MddResourceTypeDetailBralaRixBook bralaRixBook;
}
