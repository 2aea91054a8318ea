package app.room.manager;

import app.classroom.fsm.ChatComponent;
import app.classroom.fsm.field.FsmSubscriber;
import k.p.c.room.entry.RoomRepository;
import app.heartbeat.RoomDataReporter;

import edu.drariza.common.ClientType;

import java.util.Set;

/**
 * Builds LiveRoomManager from four constructor arguments, then sets four more fields through
 * RoomMembersInjector.
 */
public final class RoomRepositoryFactory implements dagger.internal.Factory<LiveRoomManager> {
  public final o.b.a<String> sessionIdProvider;

  public final o.b.a<ClientType> clientTypeProvider;

  public final o.b.a<ChatComponent> dispatcherProvider;

  /**
   * Supplies the FsmSubscriber passed as the fourth constructor argument.
   */
  public final o.b.a<FsmSubscriber> networkClientProvider;

  /**
   * Supplies the RoomEntryRepository written to the repo field.
   */
  public final o.b.a<RoomRepository> recognizerProvider;

  /**
   * Supplies the set written to roomLifecycleListeners.
   */
  public final o.b.a<Set<VoiceResultHandler>> resultListenersProvider;

  /**
   * Supplies the set written to roomLifecyclePriorityListeners.
   */
  public final o.b.a<Set<ResultSink>> sinksProvider;

  /**
   * Supplies the RoomDataReporter written to statisticsManager.
   */
  public final o.b.a<RoomDataReporter> loggerProvider;

  public RoomRepositoryFactory(o.b.a<String> sessionIdProvider,
      o.b.a<ClientType> clientTypeProvider, o.b.a<ChatComponent> dispatcherProvider,
      o.b.a<FsmSubscriber> networkClientProvider, o.b.a<RoomRepository> recognizerProvider,
      o.b.a<Set<VoiceResultHandler>> resultListenersProvider,
      o.b.a<Set<ResultSink>> sinksProvider, o.b.a<RoomDataReporter> loggerProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.clientTypeProvider = clientTypeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkClientProvider = networkClientProvider;
    this.recognizerProvider = recognizerProvider;
    this.resultListenersProvider = resultListenersProvider;
    this.sinksProvider = sinksProvider;
    this.loggerProvider = loggerProvider;
  }

  public static RoomRepositoryFactory create(o.b.a<String> sessionIdProvider,
      o.b.a<ClientType> clientTypeProvider, o.b.a<ChatComponent> dispatcherProvider,
      o.b.a<FsmSubscriber> networkClientProvider, o.b.a<RoomRepository> recognizerProvider,
      o.b.a<Set<VoiceResultHandler>> resultListenersProvider,
      o.b.a<Set<ResultSink>> sinksProvider, o.b.a<RoomDataReporter> loggerProvider) {
    return new RoomRepositoryFactory(sessionIdProvider, clientTypeProvider, dispatcherProvider,
        networkClientProvider, recognizerProvider, resultListenersProvider, sinksProvider, loggerProvider);
  }

  public static LiveRoomManager newInstance(String sessionId, ClientType clientType,
      ChatComponent dispatcher, FsmSubscriber networkClient) {
    return new LiveRoomManager(sessionId, clientType, dispatcher, networkClient);
  }

  @Override
  public LiveRoomManager get() {
    // Every provider is read once per get(), so each call yields a new LiveRoomManager with
    // freshly obtained dependencies.
    LiveRoomManager instance = newInstance(sessionIdProvider.get(), clientTypeProvider.get(), dispatcherProvider.get(), networkClientProvider.get());
    // The four injected fields are still unset while the constructor runs, so the constructor
    // cannot rely on repo, either listener set or statisticsManager.
    RoomMembersInjector.injectRoomHandler(instance, recognizerProvider.get());
    RoomMembersInjector.injectSpeechListeners(instance, resultListenersProvider.get());
    RoomMembersInjector.injectResultSinks(instance, sinksProvider.get());
    RoomMembersInjector.injectStatisticsManager(instance, loggerProvider.get());
    return instance;
  }
}
