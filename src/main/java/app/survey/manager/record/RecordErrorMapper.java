/*
 * Converts any error from the record fetch into a failed result, so the stream carries a value
 * instead of terminating.
 */
package app.survey.manager.record;

import edu.drariza.survey.SurveyRecord;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;

public final class RecordErrorMapper implements Function<Throwable, Result<Map<String, SurveyRecord>>> {
    public static final RecordErrorMapper INSTANCE = new RecordErrorMapper();

    public RecordErrorMapper() {
    }

    @Override
    public final Result<Map<String, SurveyRecord>> apply(@NotNull Throwable throwable) {
        // The incoming throwable is not kept, and every failure carries the same fixed message.
        return (Result<Map<String, SurveyRecord>>) RecordResults.box(ResultKt.createFailure(new Throwable("GetSurveyRecord error")));
    }
}
