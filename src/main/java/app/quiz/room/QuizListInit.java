/*
 * Zero-argument Kotlin function object whose invoke returns a new, empty ArrayList of QuizInfo on
 * every call; being stateless, one shared INSTANCE is enough.
 */
package app.quiz.room;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.quiz.room.model.info.QuizInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuizListInit extends Lambda<List<QuizInfo>> implements Function0<List<QuizInfo>> {

    public static final QuizListInit INSTANCE = new QuizListInit();


    public QuizListInit() {
        super(0);
    }


    @Override
    @NotNull
    public final List<QuizInfo> invoke() {
        return new ArrayList<>();
    }
}
