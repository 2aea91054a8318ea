package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

/**
 * version is a String here, unlike the int version on Model_Bmw$ActivityBasic; compConfigs is null
 * unless set.
 */
@RpcKeep
public final class Model_Bmw$ActivityFlowConfig implements Serializable {
    public static final long serialVersionUID = 0L;

    // comp meta key -> comp data
    @RpcFieldTag(id = 1)
    public Map<String, Model_Bmw$ActivityCompConfig> compConfigs;

    // comp meta struct data
    @RpcFieldTag(id = 2)
    public String configData;

    // flow's config version
    @RpcFieldTag(id = 3)
    public String version;

}
