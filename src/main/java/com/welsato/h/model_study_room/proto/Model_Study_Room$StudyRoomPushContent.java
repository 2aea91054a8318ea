package com.welsato.h.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The push of a study room: its command and, by command, the tutor-room invitation or status
 * change. No caller shows the wire tags, so the fields are numbered in declaration order.
 */
@RpcKeep
public final class Model_Study_Room$StudyRoomPushContent implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public TutorRoomInvite tutorRoomInvite;
    @RpcFieldTag(id = 2)
    public int cmd;
    @RpcFieldTag(id = 3)
    public TutorRoomStatusChange tutorRoomStatusChange;

    /**
     * The state change of a tutor room that this push can carry; listeners take it as it comes.
     * The dispatcher reads the room id and the user; numbered in declaration order.
     */
    @RpcKeep
    public static final class TutorRoomStatusChange implements Serializable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long tutorRoomId;
        @RpcFieldTag(id = 2)
        public Model_Study_Room$StudyRoomUser user;
    }

    /**
     * A teacher's invitation into a tutor room. No caller shows the wire tags, so the fields are
     * numbered in declaration order.
     */
    @RpcKeep
    public static final class TutorRoomInvite implements Serializable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long studyRoomId;
        @RpcFieldTag(id = 2)
        public long tutorRoomId;
        @RpcFieldTag(id = 3)
        public int tutorRoomReuseTimes;
        @RpcFieldTag(id = 4)
        public int tutorType;
        @RpcFieldTag(id = 5)
        public Model_Study_Room$StudyRoomUser user;
    }
}
