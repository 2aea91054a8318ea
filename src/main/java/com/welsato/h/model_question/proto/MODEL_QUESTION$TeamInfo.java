/*
 * Describes a team by its ID, its creator's ID, a member count and a list of
 * MODEL_QUESTION$TeamUserInfo entries.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class MODEL_QUESTION$TeamInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long teamID;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$TeamUserInfo> users;

    /**
     * A long count stored apart from the users list; nothing here checks that it matches
     * users.size().
     */
    @RpcFieldTag(id = 3)
    public long teamMembers;

    @RpcFieldTag(id = 4)
    public long teamCreatorID;
}
