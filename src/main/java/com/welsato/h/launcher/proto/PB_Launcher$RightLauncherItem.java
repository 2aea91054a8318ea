/*
 * Holds one launcher entry as a serializable RPC message: a schema string, title, icon and
 * background image strings, speech and toast texts, plus an integer business type, each bound to
 * its tag id.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$RightLauncherItem implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String schema;
    @RpcFieldTag(id = 2)
    public String title;
    @RpcFieldTag(id = 3)
    public String iconImage;
    @RpcFieldTag(id = 4)
    public String backgroundImage;
    @RpcFieldTag(id = 5)
    public String tts;
    @RpcFieldTag(id = 6)
    public String toast;
    @RpcFieldTag(id = 7)
    public String toastTts;
    @RpcFieldTag(id = 8)
    public int businessType;
}
