/*
 * Serializable RPC data holder that wraps one repeated list of component meta parameters under
 * wire tag 1, in the same shape as the output holder.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Bmw$ActivityCompMetaOpt implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$ActivityCompMetaParameter> parameters;

}
