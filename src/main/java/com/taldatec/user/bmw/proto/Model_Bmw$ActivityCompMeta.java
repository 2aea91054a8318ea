/*
 * Describes one component definition: id, key and name, an int type, a JSON schema string, creator
 * and timestamps, several flags, app ids, and two parameter containers, opt and output. Every
 * field is public and set directly.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Bmw$ActivityCompMeta implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String key;

    @RpcFieldTag(
        id = 2
    )
    public String name;

    /**
     * type is a raw int, so any integer is accepted here without a range check.
     */
    @RpcFieldTag(
        id = 3
    )
    public int type;

    @RpcFieldTag(
        id = 4
    )
    public String jsonSchema;

    @RpcFieldTag(
        id = 5
    )
    public String creator;

    /**
     * Unlike the long timestamps in ActivityBasic and ActivityFlowMeta, createTime and updateTime
     * here are Strings, so their format is whatever the sender wrote.
     */
    @RpcFieldTag(
        id = 6
    )
    public String createTime;

    @RpcFieldTag(
        id = 7
    )
    public String updateTime;

    @RpcFieldTag(
        id = 8
    )
    public boolean inUse;

    @RpcFieldTag(
        id = 9
    )
    public String id;

    /**
     * opt and output wrap the same parameter type in separate containers; either may be null, as
     * may the list inside it.
     */
    @RpcFieldTag(
        id = 10
    )
    public Model_Bmw$ActivityCompMetaOpt opt;

    @RpcFieldTag(
        id = 11
    )
    public Model_Bmw$ActivityCompMetaOutput output;

    @RpcFieldTag(
        id = 12
    )
    public boolean isCommon;

    /**
     * Boxed Integer list, so an element may be null, and unboxing a null element throws
     * NullPointerException.
     */
    @RpcFieldTag(
        id = 13,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> appIds;

    @RpcFieldTag(
        id = 14
    )
    public String compDescription;

    @RpcFieldTag(
        id = 15
    )
    public String docLink;

    @RpcFieldTag(
        id = 16
    )
    public boolean isDeprecated;
}
