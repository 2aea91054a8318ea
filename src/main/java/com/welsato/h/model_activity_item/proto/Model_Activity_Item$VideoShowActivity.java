/*
 * Carries one Model_Common$Video as RPC field tag 1 and is Java-serializable with a fixed
 * serialVersionUID of 0.
 */
package com.welsato.h.model_activity_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Video;

import java.io.Serializable;

@RpcKeep
public final class Model_Activity_Item$VideoShowActivity implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Model_Common$Video video;
}
