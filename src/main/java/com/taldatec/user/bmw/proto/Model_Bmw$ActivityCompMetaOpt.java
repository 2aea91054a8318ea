/*
 * Wraps one repeated list of ActivityCompMetaParameter under tag 1; ActivityCompMetaOutput has the
 * same shape but is a distinct type.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Bmw$ActivityCompMetaOpt implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$ActivityCompMetaParameter> parameters;
}
