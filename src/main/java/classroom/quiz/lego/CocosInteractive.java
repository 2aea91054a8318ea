/*
 * Binds the quiz controller to the Cocos engine. It registers under the name "cocos", keeps its
 * state in a LegoBridgeModule tagged "Quiz_Cocos", and polls at the Cocos interval from settings.
 * Two predicates decide which incoming group events and status snapshots apply to this page. Both
 * predicates are built once in the constructor, and the accessor methods return those same
 * instances.
 */
package classroom.quiz.lego;

import app.classroom.settings.ClassroomSettingsManager;
import app.lego.classroom.bridge.LegoBridgeModule;
import app.lego.classroom.bridge.ResettableState;

import edu.drariza.page.GroupInteractiveEvent;
import edu.drariza.page.GroupInteractiveStatusInfo;
import edu.drariza.page.SyncDataType;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CocosInteractive extends BaseLegoQuizController {
    @NotNull
    public final ResettableState bridge;
    @NotNull
    public final Function1<GroupInteractiveEvent, Boolean> eventFilter;
    @NotNull
    public final Function1<GroupInteractiveStatusInfo, Boolean> statusFilter;

    public CocosInteractive() {
        super("cocos");
        // The module gets this controller and is created once, so every state() call returns the
        // same object.
        this.bridge = new LegoBridgeModule(this, "Quiz_Cocos");

        this.eventFilter = new Function1<GroupInteractiveEvent, Boolean>() {
            public final boolean filter(@NotNull GroupInteractiveEvent it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // An event passes only if it is Cocos sync data and another user performed it, so
                // this user's own actions are not applied a second time. Unlike the status filter,
                // events have no sequence check.
                return it.sync_data_type == SyncDataType.SyncDataTypeCocos && !CocosInteractive.this.isCurrentUser(it.operator_id);
            }

            @Override
            public Boolean invoke(GroupInteractiveEvent it) {
                // Wraps the primitive result so the object can serve as a Kotlin Function1.
                return filter(it);
            }
        };

        this.statusFilter = new Function1<GroupInteractiveStatusInfo, Boolean>() {
            public final boolean filter(@NotNull GroupInteractiveStatusInfo it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A snapshot must also be newer than the last one applied. For example, if
                // getStatusSeqId() returns 5, a snapshot with seq_id 5 is dropped and one with
                // seq_id 6 from another user passes.
                return it.sync_data_type == SyncDataType.SyncDataTypeCocos && it.seq_id > CocosInteractive.this.getStatusSeqId() && !CocosInteractive.this.isCurrentUser(it.operator_id);
            }

            @Override
            public Boolean invoke(GroupInteractiveStatusInfo it) {
                return filter(it);
            }
        };
    }

    @Override
    @NotNull
    public ResettableState state() {
        return this.bridge;
    }

    @Override
    @NotNull
    public EngineType getEngineType() {
        return EngineType.COCOS;
    }

    @Override
    public long getPollInterval() {
        // This replaces the base lego poll interval with the Cocos-specific setting.
        return ClassroomSettingsManager.instance.getClassroomCoreSettings().coursewareSettings().cocosPollInterval();
    }

    @Override
    @NotNull
    public Function1<GroupInteractiveEvent, Boolean> eventFilter() {
        return this.eventFilter;
    }

    @Override
    @NotNull
    public Function1<GroupInteractiveStatusInfo, Boolean> statusFilter() {
        return this.statusFilter;
    }


}
