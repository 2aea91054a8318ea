package com.welsato.bde.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * The status of a searched page (ImageSearchPage.status): the values that its callers compare with.
 */
@RpcKeep
public enum Pb_SEARCH_SDK$SearchStatus {
  @SerializedName("1")
  NoAnswer(1),

  @SerializedName("2")
  Exception(2);

  public final int value;

  Pb_SEARCH_SDK$SearchStatus(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }
}
