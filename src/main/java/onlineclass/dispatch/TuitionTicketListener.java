/*
 * Receives the tuition-ticket push bodies that TuitionTicketDispatcher forwards for push types 1
 * and 6.
 */
package onlineclass.dispatch;

import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TuitionTicketInboxBody;

import org.jetbrains.annotations.Nullable;

public interface TuitionTicketListener {
    void onTuitionTicketPush(@Nullable Model_Tuition_Ticket$TuitionTicketInboxBody tuitionTicketInboxBody);
}
