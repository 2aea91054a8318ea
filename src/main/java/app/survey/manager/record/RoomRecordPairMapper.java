package app.survey.manager.record;

import edu.drariza.survey.SurveyRecord;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import app.survey.manager.record.SurveyRecordCache.RoomRequest;

import p.l_2;

public final class RoomRecordPairMapper implements Function<l_2<Map<String, SurveyRecord>>, Pair<String, l_2<Map<String, SurveyRecord>>>> {
    public final RoomRequest roomRequest;

    public RoomRecordPairMapper(RoomRequest roomRequest) {
        this.roomRequest = roomRequest;
    }

    @Override
    @NotNull
    public final Pair<String, l_2<Map<String, SurveyRecord>>> apply(@NotNull l_2<Map<String, SurveyRecord>> result) {
        // Pairs the result with the requesting room id. That id becomes the key in surveyRecords
        // and the value emitted on completedRooms.
        Object value = result.a();
        return new Pair<>(this.roomRequest.getRoomId(), l_2.a(value));
    }
}
