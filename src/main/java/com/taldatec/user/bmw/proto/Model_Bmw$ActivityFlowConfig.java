/*
 * Holds a flow's configuration as a map from String keys to ActivityCompConfig, plus a raw
 * configData String and a String version. The map is null on a new instance, and the key scheme is
 * not fixed by this class.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class Model_Bmw$ActivityFlowConfig implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public Map<String, Model_Bmw$ActivityCompConfig> compConfigs;

    @RpcFieldTag(
        id = 2
    )
    public String configData;

    @RpcFieldTag(
        id = 3
    )
    public String version;
}
