package com.welsato.h.ehs.imagesearch.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The WeChat mini program a share may open instead of the web page: its user name and path, the
 * program type, and the switch that turns it on (MiniProgramShareParser fills it from the
 * "miniprogram"/"wechat" object of a share's extra map).
 */
@RpcKeep
public final class PB_Ehs_ImageSearch$MiniProgramShare implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String userName;
    @RpcFieldTag(id = 2)
    public String path;
    @RpcFieldTag(id = 3)
    public int miniprogramType;
    @SerializedName("switch")
    @RpcFieldTag(id = 4)
    public boolean switch_;
    // Read by the WeChat mini program share (app.share.panel.ShareService); no caller shows its tag, so it is
    // numbered after the others in declaration order.
    @RpcFieldTag(id = 5)
    public String webpageUrl;
}
