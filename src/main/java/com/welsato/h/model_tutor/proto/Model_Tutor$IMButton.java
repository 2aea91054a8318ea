/*
 * Plain data holder for one button: ten public fields tagged with field ids 1 to 10, and no
 * methods or checks.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tutor$IMButton implements Serializable {
  public static final long serialVersionUID = 0L;
  @RpcFieldTag(id = 1)
  public String content;
  @RpcFieldTag(id = 2)
  public String icon;
  @RpcFieldTag(id = 3)
  public String checkedIcon;
  @RpcFieldTag(id = 4)
  public String disabledIcon;
  @RpcFieldTag(id = 5)
  public String key;
  @RpcFieldTag(id = 6)
  public String value;
  @RpcFieldTag(id = 7)
  public String copyText;
  /**
   * A plain int rather than the enum type, so any number can be stored here.
   */
  @RpcFieldTag(id = 8)
  public int buttonType;
  @RpcFieldTag(id = 9)
  public String url;
  @RpcFieldTag(id = 10)
  public boolean isFinishCurrentPage;
}
