/*
 * Has no fields, so an instance carries no data beyond its type.
 */
package com.welsato.h.model_activity_item.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Activity_Item$VideoShowActivityResult implements Serializable {
   public static final long serialVersionUID = 0L;
}
