/*
 * Static setters that place five collaborators into fields of a TuitionRoomManager, one field per
 * method. Parameter names differ from the fields they fill. For example,
 * injectSelfOnStageController stores the controller in messageManager, and injectStageEvent stores
 * the provider in apertureProvider.
 */
package app.tuition.room.manager;

import app.rtc.oner.StageStreamProvider;
import app.room.manager.RoomRepository;

public final class StageModelMembersInjector implements l.b<TuitionRoomManager> {

    public static void injectSelfOnStageController(TuitionRoomManager stageModel,
                                                   SelfOnStageController selfOnStageController) {
        stageModel.messageManager = selfOnStageController;
    }

    public static void injectStageSyncHelper(TuitionRoomManager stageModel,
                                             MicrophoneManager stageSyncHelper) {
        stageModel.microphoneManager = stageSyncHelper;
    }

    /**
     * Assigns the VideoManager to the videoManager field, overwriting any earlier value.
     */
    public static void injectStageStatusRecorder(TuitionRoomManager stageModel,
                                                 VideoManager stageStatusRecorder) {
        stageModel.videoManager = stageStatusRecorder;
    }

    public static void injectStageEvent(TuitionRoomManager stageModel, StageStreamProvider stageEvent) {
        stageModel.apertureProvider = stageEvent;
    }

    public static void injectStageLogger(TuitionRoomManager stageModel,
                                         RoomRepository stageLogger) {
        stageModel.roomManager = stageLogger;
    }
}
