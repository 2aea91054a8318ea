package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

// activity basic info model
@RpcKeep
public final class Model_Bmw$ActivityBasic implements Serializable {
    /**
     * Primitive fields default to 0 or false when unset, so a status, version or timeZone of 0
     * reads the same as a missing one. Times are long while appID, timeZone and version are int.
     * Changing a field's Java type under the fixed serialVersionUID breaks reading back objects
     * written before.
     */
    public static final long serialVersionUID = 0L;

    // Activity ID
    @RpcFieldTag(id = 1)
    public String id;

    // Activity name
    @RpcFieldTag(id = 2)
    public String name;

    // App ID
    @RpcFieldTag(id = 3)
    public int appID;

    // Time zone
    @RpcFieldTag(id = 4)
    public int timeZone;

    // Activity start time
    @RpcFieldTag(id = 5)
    public long startTime;

    // Activity end time
    @RpcFieldTag(id = 6)
    public long endTime;

    // Activity status
    @RpcFieldTag(id = 7)
    public int status;

    // Activity created timestamp
    @RpcFieldTag(id = 8)
    public long createTime;

    // Activity updated timestamp
    @RpcFieldTag(id = 9)
    public long updateTime;

    // Launch strategies
    @RpcFieldTag(id = 10, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$LaunchStrategy> launchStrategies;

    // Activity type
    @RpcFieldTag(id = 11)
    public int activityType;

    // Version ID
    @RpcFieldTag(id = 12)
    public String versionId;

    // Version
    @RpcFieldTag(id = 13)
    public int version;

    // Creator
    @RpcFieldTag(id = 14)
    public String creator;

    // Update description
    @RpcFieldTag(id = 15)
    public String updateDescription;

    // Whether it has expired
    @RpcFieldTag(id = 16)
    public boolean expired;

    // Data board
    @RpcFieldTag(id = 17, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$DataBoard> dataBoards;

    // Active status
    @RpcFieldTag(id = 18)
    public boolean activate;

    // Effective status
    @RpcFieldTag(id = 19)
    public int effectiveStatus;

    // Last modifier
    @RpcFieldTag(id = 20)
    public String lastModifier;

    // Activity key
    @RpcFieldTag(id = 21)
    public String activityKey;

    // Activity description
    @RpcFieldTag(id = 22)
    public String description;

    // Activity snapshot
    @RpcFieldTag(id = 23)
    public Model_Bmw$ActivitySnapConfig snapshotConfig;
}
