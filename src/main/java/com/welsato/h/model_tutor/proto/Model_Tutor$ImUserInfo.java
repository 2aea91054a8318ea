/*
 * User record with a numeric id plus nickname and icon strings, each tagged with a fixed field id;
 * unset strings stay null.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tutor$ImUserInfo implements Serializable {

  public static final long serialVersionUID = 0L;
  @RpcFieldTag(id = 1)
  public long userId;
  @RpcFieldTag(id = 2)
  public String nickName;

  @RpcFieldTag(id = 3)
  public String icon;
}
