package app.signin;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;
import app.signin.repo.SignRecordRepository;

/**
 * Factory for LiveSignIn that holds the four dependency sources given at construction.
 */
public final class LiveSignInFactory implements l.c.d<LiveSignIn> {
  public final o.b.a<String> roomId;
  public final o.b.a<SignRecordRepository> signInRepo;
  public final o.b.a<FsmSubscriber> fsmManager;
  public final o.b.a<ChatBus> messageDispatcher;

  public LiveSignInFactory(o.b.a<String> roomId, o.b.a<SignRecordRepository> signInRepo,
      o.b.a<FsmSubscriber> fsmManager, o.b.a<ChatBus> messageDispatcher) {
    this.roomId = roomId;
    this.signInRepo = signInRepo;
    this.fsmManager = fsmManager;
    this.messageDispatcher = messageDispatcher;
  }

  public static LiveSignInFactory create(o.b.a<String> roomId,
      o.b.a<SignRecordRepository> signInRepo, o.b.a<FsmSubscriber> fsmManager,
      o.b.a<ChatBus> messageDispatcher) {
    return new LiveSignInFactory(roomId, signInRepo, fsmManager, messageDispatcher);
  }

  public static LiveSignIn newInstance(String roomId, SignRecordRepository signInRepo,
      FsmSubscriber fsmManager, ChatBus messageDispatcher) {
    return new LiveSignIn(roomId, signInRepo, fsmManager, messageDispatcher);
  }

  /**
   * Every call builds a new LiveSignIn and calls get() on each of the four fields again. Instances
   * are not shared between calls.
   */
  @Override
  public LiveSignIn get() {
    return newInstance(roomId.get(), signInRepo.get(), fsmManager.get(), messageDispatcher.get());
  }
}
