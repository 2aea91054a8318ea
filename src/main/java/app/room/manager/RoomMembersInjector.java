package app.room.manager;

import app.core.classroom.room.entry.RoomEntryRepository;
import app.heartbeat.RoomDataReporter;

import java.util.Set;

/**
 * Field writers applied after LiveRoomManager is constructed; each overwrites its field without
 * checks.
 */
public final class RoomMembersInjector implements l.b<AbsRoomManager> {
  public static void injectRoomHandler(AbsRoomManager instance, RoomEntryRepository repo) {
    instance.repo = repo;
  }

  public static void injectSpeechListeners(AbsRoomManager instance,
      Set<VoiceResultHandler> roomLifecycleListeners) {
    // Stores the set reference exactly as the provider supplied it.
    instance.roomLifecycleListeners = roomLifecycleListeners;
  }

  public static void injectResultSinks(AbsRoomManager instance,
      Set<ResultSink> roomLifecyclePriorityListeners) {
    instance.roomLifecyclePriorityListeners = roomLifecyclePriorityListeners;
  }

  public static void injectStatisticsManager(AbsRoomManager instance,
      RoomDataReporter statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }
}
