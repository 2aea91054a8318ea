/*
 * Combines a boolean flag with two repeated SelectOption lists under ids 2 and 3, and is nested in
 * TeacherClientConfig as incentiveConfig.
 */
package com.welsato.h.model_study_room_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Study_Room_Config$TuitionIncentiveConfig implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public boolean showEntrance;
    /**
     * Both lists share the SelectOption type and stay null when unset, and nothing here links a
     * subcategory to its category.
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Study_Room_Config$SelectOption> categories;
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Study_Room_Config$SelectOption> subcategories;
}
