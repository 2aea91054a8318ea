/*
 * Turns a full-record response into a successful result that holds the response's record map,
 * keyed the same way the response keys it.
 */
package app.survey.manager.record;

import edu.drariza.survey.SurveyFullRecordResponse;
import edu.drariza.survey.SurveyRecord;

import io.reactivex.functions.Function;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;

public final class FullRecordExtractor implements Function<SurveyFullRecordResponse, Result<Map<String, SurveyRecord>>> {
    public static final FullRecordExtractor INSTANCE = new FullRecordExtractor();

    public FullRecordExtractor() {
    }

    @Override
    public final Result<Map<String, SurveyRecord>> apply(@NotNull SurveyFullRecordResponse response) {
        Map<String, SurveyRecord> map = response.full_record;
        // A response without a map yields an empty LinkedHashMap, so callers get a success with no
        // records instead of a null map.
        if (map == null) {
            return (Result<Map<String, SurveyRecord>>) RecordResults.box(new LinkedHashMap<String, SurveyRecord>());
        }
        return (Result<Map<String, SurveyRecord>>) RecordResults.box(map);
    }
}
