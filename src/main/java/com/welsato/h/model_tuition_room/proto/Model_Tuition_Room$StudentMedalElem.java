package com.welsato.h.model_tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One medal of a room user (TuitionRoomUser.studentMedalElems), with the fields the study room's
 * praise popups read: its type (1 to 3 are the named praises) and whether it was got today; the
 * callers show no wire tags, so they are numbered in declaration order.
 */
@RpcKeep
public final class Model_Tuition_Room$StudentMedalElem implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int medalType;

    @RpcFieldTag(id = 2)
    public boolean getToday;
}
