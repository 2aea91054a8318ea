/*
 * Logs the server's reply to a private chat close request with the close action, the current
 * account uid, the request's target uid and the reply's error number.
 */
package room.privatechat.repository;

import edu.drariza.common.ErrNo;
import edu.drariza.stage.PrivateChatAction;
import edu.drariza.stage.PrivateChatRequest;
import edu.drariza.stage.PrivateChatResponse;

import io.reactivex.functions.Consumer;

import classroom.config.ClassroomConfig;
import app.privatechat.PrivateChatLogger;

public final class CloseSuccessConsumer<T> implements Consumer<PrivateChatResponse> {
   public final PrivateChatRequest request;

   public CloseSuccessConsumer(PrivateChatRequest request) {
      this.request = request;
   }

   @Override
   public final void accept(PrivateChatResponse response) {
      PrivateChatLogger logger = PrivateChatLogger.INSTANCE;
      int action = PrivateChatAction.PrivateChatActionClose.getValue();
      String uid = ClassroomConfig.Companion.getInstance().getAccountInfo().getUidProvider().invoke();
      String targetUid = this.request.target_uid;
      ErrNo errNo = response.err_no;
      // No throwable exists on success, so null is passed; the result code comes from err_no.
      PrivateChatLogger.logEvent$default(logger, action, uid, targetUid, errNo, (Throwable)null, 16, null);
   }
}
