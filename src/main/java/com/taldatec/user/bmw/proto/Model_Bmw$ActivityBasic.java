/*
 * Flat record of one activity's scalar attributes plus two nested lists and a snapshot config,
 * tagged with ids 1 through 23 without gaps. On a new instance the primitive fields read 0 or
 * false and the object fields read null, so an unset status or time cannot be told apart from an
 * explicit zero.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Bmw$ActivityBasic implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String id;

    @RpcFieldTag(
        id = 2
    )
    public String name;

    @RpcFieldTag(
        id = 3
    )
    public int appID;

    @RpcFieldTag(
        id = 4
    )
    public int timeZone;

    /**
     * Times are plain long values; nothing here fixes their unit, and the zone is held apart in
     * the int timeZone field.
     */
    @RpcFieldTag(
        id = 5
    )
    public long startTime;

    @RpcFieldTag(
        id = 6
    )
    public long endTime;

    @RpcFieldTag(
        id = 7
    )
    public int status;

    @RpcFieldTag(
        id = 8
    )
    public long createTime;

    @RpcFieldTag(
        id = 9
    )
    public long updateTime;

    /**
     * On a new instance this repeated field is null rather than an empty list.
     */
    @RpcFieldTag(
        id = 10,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$LaunchStrategy> launchStrategies;

    @RpcFieldTag(
        id = 11
    )
    public int activityType;

    @RpcFieldTag(
        id = 12
    )
    public String versionId;

    @RpcFieldTag(
        id = 13
    )
    public int version;

    @RpcFieldTag(
        id = 14
    )
    public String creator;

    @RpcFieldTag(
        id = 15
    )
    public String updateDescription;

    /**
     * The state fields expired, activate and effectiveStatus are stored independently of status;
     * nothing in this class keeps them consistent.
     */
    @RpcFieldTag(
        id = 16
    )
    public boolean expired;

    @RpcFieldTag(
        id = 17,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$DataBoard> dataBoards;

    @RpcFieldTag(
        id = 18
    )
    public boolean activate;

    @RpcFieldTag(
        id = 19
    )
    public int effectiveStatus;

    @RpcFieldTag(
        id = 20
    )
    public String lastModifier;

    @RpcFieldTag(
        id = 21
    )
    public String activityKey;

    @RpcFieldTag(
        id = 22
    )
    public String description;

    @RpcFieldTag(
        id = 23
    )
    public Model_Bmw$ActivitySnapConfig snapshotConfig;
}
