package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityCompConfig implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String data; // comp's config data

    /**
     * Both flags default to false, so an unset config reads as enabled with useNewest off.
     */
    @RpcFieldTag(id = 2)
    public boolean disable; // if this comp is disable

    @RpcFieldTag(id = 3)
    public boolean useNewest; // if use the comp's newest config

}
