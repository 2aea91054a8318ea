package app.survey.manager.record;

import edu.drariza.survey.SurveyRecord;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;

import p.l_2;

public final class RecordErrorMapper implements Function<Throwable, l_2<Map<String, SurveyRecord>>> {
    public static final RecordErrorMapper INSTANCE = new RecordErrorMapper();

    public RecordErrorMapper() {
    }

    @Override
    public final l_2<Map<String, SurveyRecord>> apply(@NotNull Throwable throwable) {
        // The original throwable is discarded. Every failure carries the same fixed message.
        return l_2.a(ResultKt.createFailure(new Throwable("GetSurveyRecord error")));
    }
}
