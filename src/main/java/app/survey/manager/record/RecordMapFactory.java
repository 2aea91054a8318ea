/*
 * Creates the empty insertion-ordered outer map of the cache's record store on first read. Keys
 * are room ids, and each value maps survey ids to records.
 */
package app.survey.manager.record;

import edu.drariza.survey.SurveyRecord;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RecordMapFactory extends Lambda<Map<String, Map<String, SurveyRecord>>> implements Function0<Map<String, Map<String, SurveyRecord>>> {
    public static final RecordMapFactory INSTANCE = new RecordMapFactory();

    public RecordMapFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Map<String, Map<String, SurveyRecord>> invoke() {
        return new LinkedHashMap<>();
    }
}
