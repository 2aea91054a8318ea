package com.welsato.h.model_tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user in a study room, with the fields its callers read (the praise popup, the room's student
 * list): the id, the user's info, the medals and the status, the classmate mark, the last entry time and the
 * classmates' encouragement; the callers show no wire tags, so they are
 * numbered in declaration order. An absent medal list reads as empty.
 */
@RpcKeep
public final class Model_Tuition_Room$TuitionRoomUser implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long userId;

    @RpcFieldTag(id = 2)
    public Model_User$UserInfo userInfo;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Room$StudentMedalElem> studentMedalElems = new ArrayList<>();

    @RpcFieldTag(id = 4)
    public Model_Tuition_Room$TuitionRoomUserStatus userStatus;

    /** Whether the user is a classmate (a desk mate) of the current user. */
    @RpcFieldTag(id = 5)
    public boolean isClassmate;

    /** When the user last entered the room, in milliseconds. */
    @RpcFieldTag(id = 6)
    public long lastEnterRoomTimeMsec;

    /** Absent, it reads as no encouragement. */
    @RpcFieldTag(id = 7)
    public Model_Tuition_Room$ClassmateEncourageInfo classmateEncourageInfo = new Model_Tuition_Room$ClassmateEncourageInfo();
}
