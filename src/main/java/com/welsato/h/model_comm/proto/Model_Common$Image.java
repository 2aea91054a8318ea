package com.welsato.h.model_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * An image by its urls. The field the online class callers read; no caller shows its wire tag, so it is
 * numbered 1 (uri, read by the study room, 2).
 */
@RpcKeep
public final class Model_Common$Image implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> urlList;

    /** The image's uri (the study room's student tile shows it as the avatar). */
    @RpcFieldTag(id = 2)
    public String uri;
}
