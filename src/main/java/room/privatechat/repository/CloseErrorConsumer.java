/*
 * Logs a failed private chat close request with the close action, the current account uid, the
 * request's target uid and the error.
 */
package room.privatechat.repository;

import edu.drariza.common.ErrNo;
import edu.drariza.stage.PrivateChatAction;
import edu.drariza.stage.PrivateChatRequest;

import io.reactivex.functions.Consumer;

import classroom.config.ClassroomConfig;
import app.privatechat.PrivateChatLogger;

public final class CloseErrorConsumer<T> implements Consumer<Throwable> {
   public final PrivateChatRequest request;

   public CloseErrorConsumer(PrivateChatRequest request) {
      this.request = request;
   }

   @Override
   public final void accept(Throwable error) {
      PrivateChatLogger logger = PrivateChatLogger.INSTANCE;
      int action = PrivateChatAction.PrivateChatActionClose.getValue();
      String uid = ClassroomConfig.Companion.getInstance().getAccountInfo().getUidProvider().invoke();
      String targetUid = this.request.target_uid;
      // No error number exists on failure, so null is passed and the throwable carries the cause.
      PrivateChatLogger.logEvent$default(logger, action, uid, targetUid, (ErrNo)null, error, 8, null);
   }
}
