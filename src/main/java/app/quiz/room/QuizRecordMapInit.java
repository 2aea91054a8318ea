package app.quiz.room;

import edu.drariza.quiz.QuizRecord;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import p.h0.d.s_2;

/**
 * Each invoke returns a new empty LinkedHashMap, and iteration follows the order in which quiz
 * records were inserted.
 */
public final class QuizRecordMapInit extends s_2<Map<String, QuizRecord>> implements p.h0.c.a<Map<String, QuizRecord>> {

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
