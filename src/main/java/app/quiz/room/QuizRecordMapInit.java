/*
 * Zero-argument Kotlin function that builds a new, empty LinkedHashMap from String to QuizRecord
 * on each invoke, keeping entries in insertion order; stateless, so INSTANCE is shared.
 */
package app.quiz.room;

import edu.drariza.quiz.QuizRecord;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuizRecordMapInit extends Lambda<Map<String, QuizRecord>> implements Function0<Map<String, QuizRecord>> {

    public static final QuizRecordMapInit INSTANCE = new QuizRecordMapInit();


    public QuizRecordMapInit() {
        super(0);
    }


    @Override
    @NotNull
    public final Map<String, QuizRecord> invoke() {
        return new LinkedHashMap<>();
    }
}
