/*
 * Tags a fetch result with the room id of the request that produced it, so that one downstream
 * handler can tell which room's records arrived.
 */
package app.survey.manager.record;

import edu.drariza.survey.SurveyRecord;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import app.survey.manager.record.SurveyRecordCache.RoomRequest;

import kotlin.Result;

public final class RoomRecordPairMapper implements Function<Result<Map<String, SurveyRecord>>, Pair<String, Result<Map<String, SurveyRecord>>>> {
    public final RoomRequest roomRequest;

    public RoomRecordPairMapper(RoomRequest roomRequest) {
        this.roomRequest = roomRequest;
    }

    @Override
    @NotNull
    public final Pair<String, Result<Map<String, SurveyRecord>>> apply(@NotNull Result<Map<String, SurveyRecord>> result) {
        Object value = result;
        // Success and failure results are paired the same way, so listeners hear about failed
        // rooms too.
        return new Pair<>(this.roomRequest.getRoomId(), (Result<Map<String, SurveyRecord>>) value);
    }
}
