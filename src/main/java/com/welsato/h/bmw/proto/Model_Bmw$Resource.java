package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * A resource slot: its meta (whose key names the slot) and the materials put in it. The fields are
 * those that app.startup2.StartUpManager reads.
 */
@RpcKeep
public final class Model_Bmw$Resource implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceMeta meta;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$ResourceMaterial> materialList;
}
