/*
 * Describes one subscription benefit record: a name, a kind, two ids, several long timestamps, a
 * duration and a validity flag. Gson SerializedName gives most fields snake_case JSON names, while
 * name, kind and isValid keep their Java names, and RpcFieldTag numbers all eleven fields.
 */
package com.welsato.h.model_subscription.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Subscription$SubscribedBenefit implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String name;
    @RpcFieldTag(
            id = 2
    )
    @SerializedName("subscription_id")
    public long subscriptionId;
    /**
     * Held as a raw int, not a SubscriptionKind constant. SubscriptionKind.findByValue can map it,
     * but it returns null for any number other than 0 and 1.
     */
    @RpcFieldTag(
            id = 3
    )
    public int kind;
    @RpcFieldTag(
            id = 4
    )
    @SerializedName("user_id")
    public long userId;
    @RpcFieldTag(
            id = 5
    )
    @SerializedName("started_at_timestamp")
    public long startedAtTimestamp;
    @RpcFieldTag(
            id = 6
    )
    @SerializedName("duration_in_sec")
    public long durationInSec;
    @RpcFieldTag(
            id = 7
    )
    @SerializedName("expired_at_timestamp")
    public long expiredAtTimestamp;
    @RpcFieldTag(
            id = 8
    )
    @SerializedName("created_at_timestamp")
    public long createdAtTimestamp;
    @RpcFieldTag(
            id = 9
    )
    @SerializedName("updated_at_timestamp")
    public long updatedAtTimestamp;
    /**
     * Carried as its own field, and nothing here derives it by comparing expiredAtTimestamp with
     * currentTimestamp.
     */
    @RpcFieldTag(
            id = 10
    )
    public boolean isValid;
    @RpcFieldTag(
            id = 11
    )
    @SerializedName("current_timestamp")
    public long currentTimestamp;
}
