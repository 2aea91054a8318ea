/*
 * A plain serializable school record with a name, a street address and province, city and district
 * names.
 */
package com.dalrivo.q.speechsdk.model_school.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_School$SchoolBase implements Serializable {

    @RpcFieldTag(id = 2)
    public String name;

    @RpcFieldTag(id = 4)
    public String provinceName;

    @RpcFieldTag(id = 3)
    public String address;

    /**
     * This id is an int, unlike the long ids in the other records, so it holds values only up to
     * 2147483647.
     */
    @RpcFieldTag(id = 1)
    public int id;

    @RpcFieldTag(id = 6)
    public String districtName;

    @RpcFieldTag(id = 5)
    public String cityName;

    public static final long serialVersionUID = 0L;
}
