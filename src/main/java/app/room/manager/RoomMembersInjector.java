/*
 * Static setters that write the field-injected members of an AbsRoomManager directly. These are
 * the repo, the set of VoiceResultHandler listeners, the set of ResultSink listeners and the
 * RoomDataReporter. They must run on an already-constructed instance, as RoomRepositoryFactory.get
 * does.
 */
package app.room.manager;

import k.p.c.room.entry.RoomRepository;
import app.heartbeat.RoomDataReporter;

import java.util.Set;

public final class RoomMembersInjector implements l.b<AbsRoomManager> {
  /**
   * The repository here is the RoomRepository type imported from k.p.c.room.entry.
   */
  public static void injectRoomHandler(AbsRoomManager instance, RoomRepository repo) {
    instance.repo = repo;
  }

  public static void injectSpeechListeners(AbsRoomManager instance,
      Set<VoiceResultHandler> roomLifecycleListeners) {
    instance.roomLifecycleListener = roomLifecycleListeners;
  }

  public static void injectResultSinks(AbsRoomManager instance,
      Set<ResultSink> roomLifecyclePriorityListeners) {
    instance.roomLifecyclePriorityListener = roomLifecyclePriorityListeners;
  }

  public static void injectStatisticsManager(AbsRoomManager instance,
      RoomDataReporter statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }
}
