/*
 * Dagger factory that builds a LiveRoomManager from four constructor values, then fills four more
 * members through RoomMembersInjector. Construction comes first because the injector writes into
 * the created instance. LiveRoomManager is passed where AbsRoomManager is expected. Each get()
 * pulls a fresh value from every provider, so whether values are shared depends on how those
 * providers are bound.
 */
package app.room.manager;

import app.classroom.fsm.ChatComponent;
import app.classroom.fsm.field.FsmSubscriber;
import k.p.c.room.entry.RoomRepository;
import app.heartbeat.RoomDataReporter;

import edu.drariza.common.ClientType;

import java.util.Set;
import javax.inject.Provider;

public final class RoomRepositoryFactory implements dagger.internal.Factory<LiveRoomManager> {
  public final Provider<String> sessionIdProvider;

  public final Provider<ClientType> clientTypeProvider;

  public final Provider<ChatComponent> dispatcherProvider;

  public final Provider<FsmSubscriber> networkClientProvider;

  /**
   * Supplies the k.p.c.room.entry RoomRepository that is stored in the manager's repo field.
   */
  public final Provider<RoomRepository> recognizerProvider;

  /**
   * Its set is stored in roomLifecycleListener.
   */
  public final Provider<Set<VoiceResultHandler>> resultListenersProvider;

  /**
   * Its set is stored in roomLifecyclePriorityListener.
   */
  public final Provider<Set<ResultSink>> sinksProvider;

  /**
   * Supplies the RoomDataReporter that is stored in statisticsManager.
   */
  public final Provider<RoomDataReporter> loggerProvider;

  public RoomRepositoryFactory(Provider<String> sessionIdProvider,
      Provider<ClientType> clientTypeProvider, Provider<ChatComponent> dispatcherProvider,
      Provider<FsmSubscriber> networkClientProvider, Provider<RoomRepository> recognizerProvider,
      Provider<Set<VoiceResultHandler>> resultListenersProvider,
      Provider<Set<ResultSink>> sinksProvider, Provider<RoomDataReporter> loggerProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.clientTypeProvider = clientTypeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkClientProvider = networkClientProvider;
    this.recognizerProvider = recognizerProvider;
    this.resultListenersProvider = resultListenersProvider;
    this.sinksProvider = sinksProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static equivalent of the constructor; it only stores the providers, and no provider is read
   * until get().
   */
  public static RoomRepositoryFactory create(Provider<String> sessionIdProvider,
      Provider<ClientType> clientTypeProvider, Provider<ChatComponent> dispatcherProvider,
      Provider<FsmSubscriber> networkClientProvider, Provider<RoomRepository> recognizerProvider,
      Provider<Set<VoiceResultHandler>> resultListenersProvider,
      Provider<Set<ResultSink>> sinksProvider, Provider<RoomDataReporter> loggerProvider) {
    return new RoomRepositoryFactory(sessionIdProvider, clientTypeProvider, dispatcherProvider,
        networkClientProvider, recognizerProvider, resultListenersProvider, sinksProvider, loggerProvider);
  }

  /**
   * Only constructs the manager; repo, both listener sets and statisticsManager stay unset until
   * get() injects them.
   */
  public static LiveRoomManager newInstance(String sessionId, ClientType clientType,
      ChatComponent dispatcher, FsmSubscriber networkClient) {
    return new LiveRoomManager(sessionId, clientType, dispatcher, networkClient);
  }

  @Override
  public LiveRoomManager get() {
    // Providers are read here in parameter order, then each injected provider is read once, in the
    // order of the injector calls.
    LiveRoomManager instance = newInstance(sessionIdProvider.get(), clientTypeProvider.get(), dispatcherProvider.get(), networkClientProvider.get());
    RoomMembersInjector.injectRoomHandler(instance, recognizerProvider.get());
    RoomMembersInjector.injectSpeechListeners(instance, resultListenersProvider.get());
    RoomMembersInjector.injectResultSinks(instance, sinksProvider.get());
    RoomMembersInjector.injectStatisticsManager(instance, loggerProvider.get());
    return instance;
  }
}
