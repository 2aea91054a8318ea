/*
 * Holds one boolean under RPC field id 1, false when unset, and is nested in TeacherClientConfig
 * as salaryConfig.
 */
package com.welsato.h.model_study_room_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Room_Config$TuitionSalaryConfig implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public boolean showSalary;
}
