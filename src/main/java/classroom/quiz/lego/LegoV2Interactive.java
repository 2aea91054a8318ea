/*
 * Binds the quiz controller to the second lego engine. It registers as "lego_v2", keeps its state
 * in a LegoBridgeModule tagged "Quiz_Lego_V2", and uses the Lego2 cache strategy. It mirrors
 * CocosInteractive except for the sync data type it accepts. It has no poll-interval override, so
 * it uses the base lego interval.
 */
package classroom.quiz.lego;

import app.gecko.LegoVersion;
import app.lego.classroom.bridge.LegoBridgeModule;
import app.lego.classroom.bridge.ResettableState;

import edu.drariza.page.GroupInteractiveEvent;
import edu.drariza.page.GroupInteractiveStatusInfo;
import edu.drariza.page.SyncDataType;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LegoV2Interactive extends BaseLegoQuizController {
    @NotNull
    public final ResettableState bridge;
    @NotNull
    public final Function1<GroupInteractiveEvent, Boolean> eventFilter;
    @NotNull
    public final Function1<GroupInteractiveStatusInfo, Boolean> statusFilter;

    @Override
    @NotNull
    public ResettableState state() {
        return this.bridge;
    }

    @Override
    @NotNull
    public LegoVersion getCacheStrategy() {
        // Overrides the base NoCache strategy, so lego v2 pages use the Lego2 cache.
        return LegoVersion.Lego2;
    }

    @Override
    @NotNull
    public EngineType getEngineType() {
        return EngineType.LEGO_V2;
    }

    public LegoV2Interactive() {
        super("lego_v2");
        // Built once, so state() always returns this same module.
        this.bridge = new LegoBridgeModule(this,"Quiz_Lego_V2");

        this.eventFilter = new Function1<GroupInteractiveEvent, Boolean>() {
            public final boolean filter(@NotNull GroupInteractiveEvent it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Accepts only interactive-type sync data, not Cocos data, and skips events from
                // the current user.
                return it.sync_data_type == SyncDataType.SyncDataTypeInteractive && !LegoV2Interactive.this.isCurrentUser(it.operator_id);
            }

            @Override
            public Boolean invoke(GroupInteractiveEvent it) {
                return filter(it);
            }
        };

        this.statusFilter = new Function1<GroupInteractiveStatusInfo, Boolean>() {
            public final boolean filter(@NotNull GroupInteractiveStatusInfo it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The sequence check matches Cocos. For example, with the last seq 9, a snapshot
                // with seq_id 9 is dropped and one with seq_id 10 passes.
                return it.sync_data_type == SyncDataType.SyncDataTypeInteractive && it.seq_id > LegoV2Interactive.this.getStatusSeqId() && !LegoV2Interactive.this.isCurrentUser(it.operator_id);
            }

            @Override
            public Boolean invoke(GroupInteractiveStatusInfo it) {
                return filter(it);
            }
        };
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
