/*
 * Serves as the private chat service for one room. Listener registration, init and release are
 * passed on to the controller. getPrivateChatResponses sends a close request to the private chat
 * API. That request runs through RxUtils.ioToMain, and its result or error is logged.
 */
package room.privatechat.repository;

import com.edu.aperture.private_chat.PrivateChatService;
import com.edu.classroom.base.di.ClassroomScope;

import edu.drariza.stage.PrivateChatAction;
import edu.drariza.stage.PrivateChatRequest;
import edu.drariza.stage.PrivateChatResponse;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import app.privatechat2.PrivateChatController;
import app.privatechat2.PrivateChatHandler;
import app.privatechat2.PrivateChatService2;

import com.edu.classroom.rx.RxUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

@ClassroomScope
public final class PrivateChatRepository implements PrivateChatService2 {
   /**
    * Created on first access; release reads it, so a repository that was never used still creates
    * one just to dispose it.
    */
   public final Lazy<CompositeDisposable> disposables = LazyKt.lazy(DisposablesProvider.INSTANCE);
   public final String roomId;
   public final PrivateChatController provider;

   @Inject
   public PrivateChatRepository(@NotNull String roomId, @NotNull PrivateChatController provider) {
      this.roomId = roomId;
      this.provider = provider;
   }

   @Override
   public void onPrivateChatChanged(@NotNull PrivateChatHandler listener) {
      this.provider.onPrivateChatChanged(listener);
   }

   @Override
   public void onPrivateChatRemoved(@NotNull PrivateChatHandler listener) {
      this.provider.onPrivateChatRemoved(listener);
   }

   @Override
   public void init() {
      this.provider.init();
   }

   @Override
   public void release() {
      this.getDisposables().dispose();
      this.provider.release();
   }

   @Override
   @NotNull
   public Single<PrivateChatResponse> getPrivateChatResponses() {
      String roomId = this.roomId;
      // Builds a close request for this room with no target uid, because mask 4 clears it.
      final PrivateChatRequest request = buildRequest$default(this, roomId, PrivateChatAction.PrivateChatActionClose, null, 4, null);
      // Each call issues a new request. Logging is attached with doOnSuccess and doOnError, so it
      // runs only once the caller subscribes.
      return RxUtils.ioToMain(PrivateChatService.Companion.instance.getPrivateChatApi().act(request)).doOnSuccess(new CloseSuccessConsumer<>(request)).doOnError(new CloseErrorConsumer<>(request));
   }

   // Bit 4 of the mask leaves the target uid at its default, null
   public static PrivateChatRequest buildRequest$default(PrivateChatRepository repository, String roomId, PrivateChatAction action, String targetUid, int mask, Object marker) {
      // Any other mask leaves the given target uid in place.
      if ((mask & 4) != 0) {
         targetUid = null;
      }

      return repository.buildRequest(roomId, action, targetUid);
   }

   public final PrivateChatRequest buildRequest(String roomId, PrivateChatAction action, String targetUid) {
      // target_uid may be null; the builder receives it as given.
      return (new PrivateChatRequest.Builder()).room_id(roomId).action(action).target_uid(targetUid).build();
   }

   public final CompositeDisposable getDisposables() {
      return this.disposables.getValue();
   }
}
