package com.welsato.h.model_tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$LiteUserInfo;

import java.io.Serializable;

/**
 * The push body of a tutoring ticket: its type (1 teacher pick timeout ... 5 assign success, 6
 * teacher reject, as TuitionTicketDispatcher reads them) and, for an assignment, the teacher and
 * subject. No caller shows the wire tags, so the fields are numbered in declaration order.
 */
@RpcKeep
public final class Model_Tuition_Ticket$TuitionTicketInboxBody implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int type;
    @RpcFieldTag(id = 2)
    public AssignSuccessContent assignSuccessContent;

    /**
     * The teacher a ticket was assigned to and the subject; numbered in declaration order.
     */
    @RpcKeep
    public static final class AssignSuccessContent implements Serializable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public Model_User$LiteUserInfo teacherInfo;
        @RpcFieldTag(id = 2)
        public int subject;
    }
}
