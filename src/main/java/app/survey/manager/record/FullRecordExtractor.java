package app.survey.manager.record;

import edu.drariza.survey.SurveyFullRecordResponse;
import edu.drariza.survey.SurveyRecord;

import io.reactivex.functions.Function;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import p.l_2;

public final class FullRecordExtractor implements Function<SurveyFullRecordResponse, l_2<Map<String, SurveyRecord>>> {
    public static final FullRecordExtractor INSTANCE = new FullRecordExtractor();

    public FullRecordExtractor() {
    }

    @Override
    public final l_2<Map<String, SurveyRecord>> apply(@NotNull SurveyFullRecordResponse response) {
        Map<String, SurveyRecord> map = response.full_record;
        // A missing record map becomes an empty map. The room is then cached as empty, and
        // hasPendingSurvey returns true for it.
        if (map == null) {
            return l_2.a(new LinkedHashMap<String, SurveyRecord>());
        }
        return l_2.a(map);
    }
}
