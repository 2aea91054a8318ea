/*
 * Per-component options: three boolean switches that read false on a new instance and a free-form
 * customOpts String. Tag ids jump from 3 to 10, so ids 4 to 9 are unused in this class.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityCompOpt implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public boolean disable;

    @RpcFieldTag(
        id = 2
    )
    public boolean needOutput;

    @RpcFieldTag(
        id = 3
    )
    public boolean disableWhitelist;

    @RpcFieldTag(
        id = 10
    )
    public String customOpts;
}
