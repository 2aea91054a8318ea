/*
 * Zero-argument Kotlin function that creates a new, empty insertion-ordered LinkedHashMap from
 * String keys to UserQuizRecord values on each invoke; it keeps no state, so one INSTANCE can be
 * reused.
 */
package app.quiz.room;

import edu.drariza.quiz.UserQuizRecord;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserQuizRecordMapInit extends Lambda<Map<String, UserQuizRecord>> implements Function0<Map<String, UserQuizRecord>> {

    public static final UserQuizRecordMapInit INSTANCE = new UserQuizRecordMapInit();


    public UserQuizRecordMapInit() {
        super(0);
    }


    @Override
    @NotNull
    public final Map<String, UserQuizRecord> invoke() {
        return new LinkedHashMap<>();
    }
}
